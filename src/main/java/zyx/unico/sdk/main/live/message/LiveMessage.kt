/*
 * Parses the fields shared by every live-room message from one JSON object at construction time.
 * Subclasses override the two text builders, which return null by default to mean no text.
 * Property initializers run in declaration order, so gson must stay declared before sender and
 * target, which use it while being built.
 */
package zyx.unico.sdk.main.live.message

import android.content.Context
import android.view.View
import com.google.gson.Gson
import org.json.JSONObject

/** Base of the live-room chat messages: room, sender and target parsed from the message JSON. */
open class LiveMessage(data: JSONObject) {

    val gson = Gson()

    /**
     * optString gives an empty string when roomId is absent.
     */
    val roomId: String = data.optString("roomId")

    /**
     * Null when the message has no "sender" object.
     */
    val sender: UserInfo? = data.optJSONObject("sender")?.let { gson.fromJson(it.toString(), UserInfo::class.java) }

    val target: UserInfo? = data.optJSONObject("target")?.let { gson.fromJson(it.toString(), UserInfo::class.java) }

    open fun createPreviewText(context: Context, targetView: View?): CharSequence? = null

    open fun createDescription(context: Context, targetView: View?): CharSequence? = null

    /**
     * Every parameter has a default, so Kotlin also generates a no-argument constructor; Gson can
     * use it, and fields absent from the JSON keep these defaults.
     */
    class UserInfo(
        var memberId: Int = 0,
        var nickName: String? = null,
        var avatar: String? = null,
        var gender: Int = 0,
        var age: Int = 0,
        var memberLevel: Int = 0,
        var financeLevel: Int = 0,
        var roomRole: Int = 0,
        var cpNickName: String? = null,
        var cpName: String? = null,
        var cpLevel: Int? = null
    )
}
