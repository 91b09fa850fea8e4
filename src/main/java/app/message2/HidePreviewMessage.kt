/*
 * Hide-preview signal; isHide is false when "extras" or its "hide" key is absent.
 */
package app.message2

import org.json.JSONObject

class HidePreviewMessage(
    data: JSONObject
) : BaseMessage(data) {
    val isHide = data.optJSONObject("extras")?.optBoolean("hide", false) ?: false
}
