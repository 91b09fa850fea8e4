/*
 * Holds text content with a hex color, optional styled segments (color, underline flag, click
 * value) and bubble settings.
 */
package zyx.unico.sdk.bean

class ZqContent(val content: String, val color: String = "#323333", var params: MutableList<Params> = mutableListOf<Params>(), var selfBubbleUrl9 : String? = "#ffffff", var selfBubbleTextColor : String? = "") {
    class Params(val color: String = "#323333", val underline: Int = 1, val content: String, val click: String? = null)
}
