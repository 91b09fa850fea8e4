/*
 * Parses a member state message from JSON into member ids and a forbidden timestamp; it produces
 * no display content.
 */
package app.message2

import android.content.Context
import android.view.View
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

class MemberStateInfo(data: JSONObject): BaseMessage(data) {
    private class MemberIdListType: TypeToken<List<Int>>()

    val memberIds: List<Int>?
    val forbiddenTimestamp: Long

    init {
        val jsonArray = data.optJSONArray("memberIds")
        // A missing memberIds array becomes an empty list, and an absent timestamp reads as 0.
        val jsonArrayString = jsonArray?.toString()?: "[]"
        memberIds = gson.fromJson(jsonArrayString, MemberIdListType().type)
        forbiddenTimestamp = data.optLong("forbiddenTimestamp")
    }

    override fun createContent(context: Context, targetView: View?): CharSequence? {
        return null
    }
}
