package app.badge

import android.text.TextPaint

/**
 * 文本省略号处理工具类
 * 功能：根据给定的显示宽度，对指定的文本进行智能截取并添加省略号（"..."）
 * 当文本长度超过给定宽度时，自动进行截断并在末尾添加省略号标记
 */
object TextEllipsizer {

    val instance get() = this

    /**
     * 递归截取文本以适应指定宽度
     * @param textPaint 用于计算文本宽度的画笔对象
     * @param targetWidth 目标显示宽度（像素）
     * @param text 要处理的原始文本
     * @param isInEllipsis 文本是否已被截断（截断后需追加省略号）
     * @return 经过处理后的文本（可能包含省略号）
     */
    private fun truncateToWidth(
        textPaint: TextPaint,
        targetWidth: Int,
        text: CharSequence,
        isInEllipsis: Boolean
    ): CharSequence {
        // 边界检查：空字符串直接返回
        if (text.isEmpty()) {
            // Text trimmed all the way down to empty also ends here, so it is returned with no
            // ellipsis.
            return text
        }

        // 计算当前文本（含待追加的省略号）的显示宽度（像素）
        val measuredTextWidth = textPaint.measureText(text, 0, text.length) +
            if (isInEllipsis) textPaint.measureText("...") else 0f

        // 判断当前宽度是否在目标宽度内
        return if (targetWidth > measuredTextWidth) {
            // 文本未超过设定宽度
            if (isInEllipsis) {
                // 文本已被截断，在末尾追加省略号
                "${text}..."
            } else {
                // 文本完整显示，直接返回
                text
            }
        } else {
            // 文本超过设定宽度，需要截取
            // 移除最后一个字符，然后递归检查
            truncateToWidth(textPaint, targetWidth, text.subSequence(0, text.length - 1), true)
        }
    }

    /**
     * 对文本进行省略号处理
     * @param maxWidth 最大显示宽度（像素）
     * @param text 需要处理的原始文本
     * @param textPaint 用于计算文本宽度的画笔对象
     * @return 处理后的文本，可能包含省略号
     */
    fun ellipsize(
        maxWidth: Int,
        text: CharSequence,
        textPaint: TextPaint
    ): CharSequence {
        return truncateToWidth(textPaint, maxWidth, text, false)
    }

    /** Text cut to [maxLength] characters, with "..." added when it was longer. */
    fun ellipsize(text: String, maxLength: Int): String =
        if (text.length > maxLength) "${text.substring(0, maxLength)}..." else text
}
