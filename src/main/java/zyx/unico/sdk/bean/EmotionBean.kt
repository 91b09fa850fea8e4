/*
 * Maps a Unicode code point to a name; by default, emotionString is the text for that code point,
 * which is two chars for code points above 0xFFFF.
 */
package zyx.unico.sdk.bean

class EmotionBean(
    val emotionInt: Int,
    val emotionName: String,
    val emotionString: String = String(Character.toChars(emotionInt))
)
