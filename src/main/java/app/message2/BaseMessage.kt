/*
 * Base for messages parsed from a JSON payload: subclasses read their own fields and override
 * createContent when they render text, and supportedTypes lists the accepted type strings.
 */
package app.message2

import android.content.Context
import android.view.View
import com.google.gson.Gson
import org.json.JSONObject
import zyx.unico.sdk.bean.T1v1UserInfo

open class BaseMessage(
    data: JSONObject
) {
    val gson: Gson = Gson()

    /**
     * Null when the payload has no "user" object; otherwise that object is turned back into text
     * and mapped by Gson.
     */
    val user: T1v1UserInfo? = data.optJSONObject("user")?.run {
        gson.fromJson(toString(), T1v1UserInfo::class.java)
    }

    open fun createContent(context: Context, targetView: View?): CharSequence? {
        return null
    }

    companion object {
        val supportedTypes: List<String> by lazy {
            listOf(
                "app:forbiddenStream",
                "app:text",
                "app:gift",
                "inviteRemind",
                "peerMessage",
                "app:1v1targetBadNetwork",
                "app:1v1mute",
            )
        }
    }

}
