/*
 * Turns measured text and message DTOs into CharSequences for a TextView. ellipsize and wrapText
 * measure with Layout.getDesiredWidth against a TextPaint and return the input unchanged when it
 * already fits. wrapText calls findLineBreak repeatedly, each call starting where the last line
 * ended. buildText pairs the content's placeholders, in order, with the entries of params, then
 * hands the result to EmojiSpanHelper. Every colour goes through resolveColor.
 */
package app.media

import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View
import app.live.message.LiveMessageHelper
import app.progress.EmojiSpanHelper
import app.span.UrlDrawableSpan
import zyx.unico.sdk.bean.PaoDaoInfo
import zyx.unico.sdk.tools.Util

/**
 * 文本加工助手——把业务 DTO 对象与文本转成可直接喂给 [android.widget.TextView] 的 Spannable。
 *
 * 职责：
 * 1. 省略号截断 [ellipsize]；
 * 2. 按宽度插入换行 [wrapText]，断行位置由 [findLineBreak] 查找；
 * 3. 拼装 Spannable：样式 span + URL 图片 span + 点击 span + emoji 处理。
 */
object TextFormatter {
    /**
     * 按目标宽度截断文本末尾，附加 `...`。
     *
     * @param source 原始文本（可能含 Span）
     * @param paint 用于测量宽度的 TextPaint
     * @param targetWidth 最大允许宽度（Px）
     * @return 已经附加省略号的文本；若原文本已在宽度内或找不到可放下的前缀，原样返回
     *
     * 实现：从后往前缩短前缀，找到第一个加上 "..." 仍能放下的 [0, i) 前缀。
     */
    fun ellipsize(source: CharSequence, paint: TextPaint, targetWidth: Int): CharSequence {
        // This early exit keeps the loop below from running on text that already fits, and the
        // original object is returned with its spans.
        if (Layout.getDesiredWidth(source, paint) <= targetWidth) return source

        val ellipsizeSymbol = "..."
        // The ellipsis is measured once, so each candidate prefix costs a single measurement. For
        // example, with a target of 100 px and "..." at 12 px, a prefix must measure at most 88
        // px.
        val ellipsizeWordWidth = paint.measureText(ellipsizeSymbol)

        // 从后往前找能放下 [0,i) 再加上 "..." 的最大 i。
        var lastLength = source.length
        while (true) {
            lastLength--
            if (lastLength <= 0) {
                // 没有任何前缀能放下，直接返回原文。
                return source
            }
            val width = Layout.getDesiredWidth(source, 0, lastLength, paint)
            if (width + ellipsizeWordWidth <= targetWidth) break
        }

        val sub = source.subSequence(0, lastLength)
        // This picks how to append while keeping the prefix's spans; non-spannable text becomes a
        // plain String.
        return if (sub is Spannable) {
            if (sub is SpannableStringBuilder) {
                // 已经是可变字符串，就地往末尾拼省略号。
                sub.append(ellipsizeSymbol)
            } else {
                // 只读 Spannable——copy 成 SpannableStringBuilder 再拼，保留原 Span。
                SpannableString.valueOf(SpannableStringBuilder(sub).append(ellipsizeSymbol))
            }
        } else {
            sub.toString() + ellipsizeSymbol
        }
    }

    /**
     * 把超过 [viewWidth] 的长文本插入 `\n` 折成多行。
     *
     * 如果 [source] 已经放得下，直接原样返回；否则循环调用 [findLineBreak] 找到每行的断点并插入换行符。
     *
     * @param viewWidth 单行允许宽度
     * @return 插入换行符后的 [CharSequence]——原文若是 Spannable 会用 [SpannableStringBuilder] 保留 Span
     */
    fun wrapText(source: CharSequence, paint: TextPaint, viewWidth: Int): CharSequence {
        // This is the same fit test as in ellipsize; when it passes, no copy is made and the
        // caller gets source itself.
        if (Layout.getDesiredWidth(source, paint) <= viewWidth) return source

        // 末尾预留约 1/3 字号的余量。
        val maxWidth = (viewWidth - paint.textSize / 3).toInt()

        // Work happens on a copy, so source is never changed. SpannableStringBuilder carries the
        // spans over, and StringBuilder is enough for plain text.
        val sb = if (source is Spannable) SpannableStringBuilder(source) else StringBuilder(source)

        // Example: viewWidth 300 with textSize 30 gives maxWidth 290, the width each findLineBreak
        // call is held to.
        var currentIndex = 0
        while (true) {
            // 返回值到达或超过总长度说明剩余内容已经放得下。
            currentIndex = findLineBreak(sb, currentIndex, maxWidth, paint)
            if (currentIndex >= sb.length) break
            if (sb is SpannableStringBuilder) {
                // After the insert, the character that was at currentIndex-1 moves to
                // currentIndex, so the next findLineBreak call measures from it and that character
                // opens the new line.
                sb.insert(currentIndex - 1, "\n")  // 换行符插在断点的前一位
            } else {
                sb as StringBuilder
                sb.insert(currentIndex - 1, "\n")
            }
        }
        return sb
    }

    /**
     * 从 [startIndex] 开始，找到 [text] 在 [viewWidth] 限宽下能装下的字符边界。
     *
     * 以估算步长前后试探，方向反转时步长减半，直到步长为 0 或到达文本末尾。
     */
    fun findLineBreak(
        text: CharSequence,
        startIndex: Int,
        viewWidth: Int,
        paint: TextPaint
    ): Int {
        val viewWidthF = viewWidth.toFloat()
        // 初始步长：按每个字符占 textSize 宽度估算一行能放下的字符数。
        var step = (viewWidthF / paint.textSize).toInt()
        // Example: a width of 300 and textSize 30 give step 10, so from startIndex 0 the first
        // probe is endIndex 10.
        var endIndex = startIndex + step

        // 边界裁剪：超过文本总长时把 endIndex 拉回末尾，并相应缩小 step。
        if (endIndex - text.length > 0) {
            // Example: length 100, startIndex 95 and step 10 give endIndex 105, which is cut to
            // 100, and step drops to 5. The loop then does not run and 100 is returned.
            step -= (endIndex - text.length)
            endIndex = text.length
        }

        // 0：上一轮"太长"；1：上一轮"放得下"；-1：初始。方向反转时把步长减半。
        var lastStatus = -1
        // Each probe measures [startIndex, endIndex). Trace with step 10 from 0 where 16
        // characters fit: 10 fits, so 20; 20 is too long, so step 5 and 15; 15 fits, so step 2 and
        // 17; 17 is too long, so step 1 and 16; 16 fits, so step becomes 0 and the loop stops at
        // 16.
        while (step != 0 && endIndex < text.length) {
            if (Layout.getDesiredWidth(text, startIndex, endIndex, paint) > viewWidthF) {
                // 太长 → 回退；若上一轮是放得下（方向反转），先把步长减半。
                if (lastStatus == 1) {
                    step /= 2
                }
                endIndex -= step
                lastStatus = 0
            } else {
                if (lastStatus == 0) {
                    step /= 2
                }
                endIndex += step
                lastStatus = 1
            }
        }

        // 最后一轮若是"太长"，再往回退一位。
        if (lastStatus == 0) {
            // When step halves to 0 on a too-long probe, endIndex still sits on that too-long
            // position, so it steps back by one.
            endIndex -= 1
        }
        return endIndex
    }

    /**
     * 构建一条带格式的文本。
     *
     * [PaoDaoInfo.content] 中 `[xx]` 是文字占位、`[xxx]` 是图片占位，按出现顺序与 `params` 列表逐个对应：
     *
     * - 文字 param：用 param 的 content 替换 `[xx]`（4 字符），套上颜色 / 字体样式 / 下划线，有 `click` 时加上 [TextLinkSpan]。
     * - 图片 param：在 `[xxx]`（5 字符）上覆盖 [UrlDrawableSpan]，有 `click` 时加上 [ImageLinkSpan]。
     */
    fun buildText(
        paoDao: PaoDaoInfo,
        targetView: View?,
        defaultColor: String = "#FFFFFF",
        imageSize: Int = Util.dpToPx(17),
        isVerticalCenter: Boolean = false,
    ): Spannable? {
        val text = paoDao.content ?: return null
        val spannable = SpannableStringBuilder(text)
        // 整句颜色：paoDao.color，没有就用 defaultColor 兜底。
        spannable.setSpan(ForegroundColorSpan(resolveColor(null, paoDao.color, defaultColor)), 0, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The whole-text colour and style are set before any param spans, so the narrower spans
        // added later sit over them.
        spannable.setSpan(StyleSpan(paoDao.getTypeFaceStyle()), 0, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        val imgParams = paoDao.params
        imgParams?.let {
            // index is where the next placeholder search starts; it only moves forward, so no
            // placeholder is matched twice.
            var index = 0
            for (iImgParams in it.iterator()) {
                // 按出现顺序逐个扫描，占位符与 params 列表按顺序对应。
                val indexTextX = spannable.indexOf("[xx]", index)
                // The earlier placeholder decides the branch. Example: for "A[xx]B[xxx]" with
                // params p1 and p2, p1 sees [xx] at 1 and [xxx] at 6 and takes the text branch. If
                // p1.content is "Tom", the text becomes "ATomB[xxx]" with index 4, so p2 finds
                // [xxx] at 5.
                val indexImgX = spannable.indexOf("[xxx]", index)

                // 文字 `[xx]` 在前则走文字分支，否则走图片分支。
                val paramsContent = if (
                    indexTextX != -1 &&
                    ((indexTextX < indexImgX) || indexImgX == -1)
                ) {
                    // A null content removes the placeholder without putting any text in its
                    // place.
                    iImgParams.content ?: ""
                } else {
                    // 图片分支：用 UrlDrawableSpan 覆盖占位符。
                    if (indexImgX != -1) {
                        // `[xxx]` 占位占 5 个字符
                        index = indexImgX + 5
                        // 有宽高时按原图宽高比计算宽度，高度固定为 imageSize
                        val width = if (iImgParams.w != null && iImgParams.h != null) {
                            (iImgParams.w.toFloat() / iImgParams.h.toFloat() * imageSize).toInt()
                        } else imageSize

                        // With w 40, h 20 and imageSize 51, the width is 102; without both sizes
                        // the image is square.
                        val drawableSpan = UrlDrawableSpan(
                            targetView = targetView,
                            url = iImgParams.content ?: "",
                            width = width,
                            height = imageSize,
                            verticalCenter = isVerticalCenter,
                        )
                        spannable.setSpan(drawableSpan, indexImgX, indexImgX + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        // 图片 param 也可能挂点击。
                        if (iImgParams.click != null && iImgParams.click.isNotEmpty()) {
                            spannable.setSpan(
                                ImageLinkSpan(iImgParams, paoDao, defaultColor),
                                indexImgX,
                                indexImgX + 5,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                    // This skips the text branch. When neither placeholder is found, the param is
                    // dropped and index stays where it was.
                    continue
                }

                // 文字分支：在 `[xx]` 原地用 param.content 替换掉占位符。
                val start = indexTextX
                // replace shifts every later character by the content length minus 4, so index is
                // taken from end below.
                spannable.replace(start, indexTextX + 4, paramsContent)  // `[xx]` 本身占 4 字符

                val end = start + paramsContent.length
                // Searching resumes after the inserted content, so a placeholder inside a param's
                // own content is never matched.
                index = end

                // 颜色优先级：param.color > paoDao.color > defaultColor。
                spannable.setSpan(ForegroundColorSpan(resolveColor(iImgParams.color, paoDao.color, defaultColor)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannable.setSpan(StyleSpan(iImgParams.getTypeFaceStyle()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // 不可点击时才单独加 UnderlineSpan；可点击的由 TextLinkSpan 自己画下划线。
                iImgParams.underline?.let { underline ->
                    if (underline == 1 && (iImgParams.click == null || iImgParams.click.isEmpty())) {
                        spannable.setSpan(UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
                if (iImgParams.click != null && iImgParams.click.isNotEmpty()) {
                    spannable.setSpan(TextLinkSpan(iImgParams, paoDao, defaultColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }
        return EmojiSpanHelper.replaceEmojis(
            spannable = spannable,
            context = Util.appContext
        )
    }

    /**
     * 颜色解析优先级：param 自身色 > paoDao 顶层色 > 调用方兜底色。
     */
    private fun resolveColor(paramColor: String?, textColor: String?, defaultColor: String): Int {
        if (paramColor != null && paramColor.isNotEmpty()) return Util.parseColor(paramColor)
        if (textColor != null && textColor.isNotEmpty()) return Util.parseColor(textColor)
        return Util.parseColor(defaultColor)
    }

    /**
     * 文字链接 span：绑定到 `[xx]` 文字占位所在区间，点击后交给 [LiveMessageHelper] 处理。
     *
     * [color] 首次使用时解析并缓存。
     */
    class TextLinkSpan(
        private val paoDao: PaoDaoInfo,
        private val textDao: PaoDaoInfo,
        private val defaultColor: String
    ) : ClickableSpan() {
        /**
         * Here paoDao is the param that buildText passed and textDao is the outer info, so the
         * colour order is the param's colour, then the outer colour, then defaultColor.
         */
        private val color: Int by lazy { resolveColor(paoDao.color, textDao.color, defaultColor) }

        override fun onClick(widget: View) {
            Util.runSafely { LiveMessageHelper.handleLinkClick(paoDao.click, widget) }
        }

        override fun updateDrawState(ds: TextPaint) {
            // super applies ClickableSpan's link colour and underline; both are overwritten right
            // after.
            super.updateDrawState(ds)
            // The underline appears only when the param's underline is exactly 1, the same rule
            // buildText uses for non-clickable text.
            ds.isUnderlineText = paoDao.underline != null && paoDao.underline == 1
            ds.color = color
        }
    }

    /** 与 [TextLinkSpan] 对称，绑定到 `[xxx]` 图片占位所在区间。 */
    class ImageLinkSpan(
        private val paoDao: PaoDaoInfo,
        private val textDao: PaoDaoInfo,
        private val defaultColor: String
    ) : ClickableSpan() {
        private val color: Int by lazy { resolveColor(paoDao.color, textDao.color, defaultColor) }

        override fun onClick(widget: View) {
            Util.runSafely { LiveMessageHelper.handleLinkClick(paoDao.click, widget) }
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = paoDao.underline != null && paoDao.underline == 1
            ds.color = color
        }
    }
}
