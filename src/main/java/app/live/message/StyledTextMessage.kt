/*
 * Renders a room message whose text and segments come from the JSON extra object, parsed once into
 * StyleExtra. Two texts are built the same way: buildSpannable uses text, color and segments for
 * the description, and buildAltSpannable uses altText, altColor and altSegments for refreshSpans.
 * Each segment fills the next placeholder in order: [xx] is replaced by the segment text, coloured
 * or clickable, while [xxx] stays and is covered by a 12dp image. Both results are cached, and on
 * reuse only their image spans get the new target view.
 */
package app.live.message

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import app.push.overlay.StyleExtra
import app.span.UrlDrawableSpan
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import org.json.JSONObject
import zyx.unico.sdk.main.live.message.LiveMessage
import zyx.unico.sdk.tools.Util

/**
 * 样式文本消息
 *
 * 特征：使用 [xx] / [xxx] 作为占位符，展示内容由 extra 提供
 */
class StyledTextMessage(data: JSONObject) : LiveMessage(data) {

    /**
     * 原始数据
     */
    val rawData: JSONObject = data

    /** 占位符，短 */
    private val placeholderShort = "[xx]"

    /** 占位符，长 */
    private val placeholderLong = "[xxx]"

    /** 缓存富文本，避免重复构建与重复解析 */
    private var cachedText: CharSequence? = null

    /** 缓存 altText 富文本，避免重复构建与重复解析 */
    private var cachedSpans: CharSequence? = null

    /** 默认颜色 */
    private val defaultColor = "#FFFFFF"

    /** 解析后的样式扩展数据 */
    private val parsedExtra: StyleExtra = gson.fromJson(
        data.optJSONObject("extra")?.toString() ?: "{}",
        StyleExtra::class.java
    )

    /** 获取解析后的样式扩展数据 */
    fun getExtra(): StyleExtra = parsedExtra

    /** 创建 altText 富文本 */
    fun buildAltSpannable(targetView: View?): Spannable? {
        // With no altText there is nothing to build, so refreshSpans leaves cachedSpans null and
        // tries again next time.
        val altText = parsedExtra.altText ?: return null
        val fullSpannable = SpannableStringBuilder(altText)

        // 1️⃣ 基础前景色（全部覆盖一次）
        val baseColor = parseColor(parsedExtra.altColor ?: defaultColor)
        // The base colour covers the whole original text; segment spans set later sit on top of it
        // for their own ranges.
        fullSpannable.setSpan(
            ForegroundColorSpan(baseColor),
            0,
            fullSpannable.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // searchStart moves past each handled placeholder, so every segment takes exactly one
        // placeholder, left to right, and text a segment inserts is never searched again.
        var searchStart = 0
        // Segments beyond the last placeholder find nothing and change nothing; placeholders
        // beyond the last segment stay as literal text.
        parsedExtra.altSegments.forEach { seg ->
            val indexShortX = fullSpannable.indexOf(
                placeholderShort,
                searchStart
            )
            val indexLongX = fullSpannable.indexOf(
                placeholderLong,
                searchStart
            )

            when {
                // The earlier placeholder wins, and "[xxx]" never contains "[xx]". Example:
                // "送出[xx]给[xxx]" with segments "礼物" and an image source. The first replaces index
                // 2 to 6, giving "送出礼物给[xxx]", and searchStart becomes 4. The second finds [xxx]
                // at 5 and covers 5 to 10 with the image.
                indexShortX != -1 && (indexShortX < indexLongX || indexLongX == -1) -> {
                    // ===== [xx] =====
                    val replacement = seg.text ?: ""
                    // 4 is the length of "[xx]"; a null segment text removes the placeholder and
                    // leaves an empty styled range.
                    fullSpannable.replace(indexShortX, indexShortX + 4, replacement)

                    val end = indexShortX + replacement.length
                    searchStart = end

                    // Without a clickLabel the segment is plain coloured text, the colour falling
                    // back from the segment to altColor to white.
                    if (seg.clickLabel.isNullOrEmpty()) {
                        val color = seg.color
                            ?: parsedExtra.altColor
                            ?: defaultColor

                        fullSpannable.setSpan(
                            ForegroundColorSpan(parseColor(color)),
                            indexShortX,
                            end,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    } else {
                        // Clicks reach this span only if the TextView showing it uses a movement
                        // method such as LinkMovementMethod.
                        val clickSpan = object : ClickableSpan() {
                            // The colour is parsed on the first draw and reused on every redraw.
                            private val colorLazy = lazy {
                                parseColor(
                                    seg.color
                                        ?: parsedExtra.altColor
                                        ?: defaultColor
                                )
                            }

                            // handleLinkClick gets the segment's clickLabel inside
                            // Util.runOnMainThread; the analytics tracking call follows outside
                            // that block.
                            override fun onClick(widget: View) {
                                Util.runOnMainThread {
                                    LiveMessageHelper.handleLinkClick(seg.clickLabel, view = widget)
                                }
                                // ✅ 埋点：段落点击
                                SensorsDataAutoTrackHelper.trackViewOnClick(widget)
                            }

                            // Removes the default link underline and swaps the link colour for the
                            // segment colour.
                            override fun updateDrawState(ds: TextPaint) {
                                super.updateDrawState(ds)
                                ds.isUnderlineText = false
                                ds.color = colorLazy.value
                            }
                        }

                        fullSpannable.setSpan(
                            clickSpan,
                            indexShortX,
                            end,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }

                // Image placeholders are not replaced: the five characters of "[xxx]" stay and the
                // span draws over them, so indices after them do not shift.
                indexLongX != -1 -> {
                    // ===== [xxx] 图片 =====
                    val start = indexLongX
                    val end = start + 5
                    searchStart = end

                    // The segment text is the image source, drawn 12dp square through Util.dpToPx.
                    val src = seg.text ?: ""
                    fullSpannable.setSpan(
                        UrlDrawableSpan(targetView, src, Util.dpToPx(12), Util.dpToPx(12)),
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }

        return fullSpannable
    }

    /**
     * 创建富文本
     */
    fun buildSpannable(targetView: View?): Spannable? {
        // Same placeholder logic as buildAltSpannable, but it reads text, color and segments and
        // feeds createDescription.
        val fullText = parsedExtra.text ?: return null
        val fullSpannable = SpannableStringBuilder(fullText)

        // 1️⃣ 创建一个 ForegroundColorSpan，基础颜色（覆盖整行）
        val baseColor = parseColor(parsedExtra.color ?: defaultColor)
        fullSpannable.setSpan(
            ForegroundColorSpan(baseColor),
            0,
            fullSpannable.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // 2️⃣ 全文扫描 [xx] / [xxx]
        var searchStart = 0
        parsedExtra.segments.forEach { seg ->
            val indexShortX =
                fullSpannable.indexOf(placeholderShort, searchStart)
            val indexLongX =
                fullSpannable.indexOf(placeholderLong, searchStart)

            when {
                // 优先匹配 [xx]
                indexShortX != -1 && (indexShortX < indexLongX || indexLongX == -1) -> {
                    // 替换为普通文本
                    val replacement = seg.text ?: ""
                    fullSpannable.replace(indexShortX, indexShortX + 4, replacement)

                    val start = indexShortX
                    val end = start + replacement.length
                    searchStart = end

                    if (seg.clickLabel.isNullOrEmpty()) {
                        // 普通文本，设置颜色为 seg.color > parsedExtra.color > default
                        val color = (seg.color ?: parsedExtra.color ?: defaultColor)
                        fullSpannable.setSpan(
                            ForegroundColorSpan(parseColor(color)),
                            start,
                            end,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    } else {
                        // 可点击链接
                        val clickSpan = object : ClickableSpan() {
                            val colorLazy =
                                lazy { parseColor(seg.color ?: parsedExtra.color ?: defaultColor) }
                            override fun onClick(widget: View) {
                                Util.runOnMainThread {
                                    LiveMessageHelper.handleLinkClick(seg.clickLabel, widget)
                                }
                                // ✅ 埋点：段落点击
                                SensorsDataAutoTrackHelper.trackViewOnClick(widget)
                            }
                            override fun updateDrawState(ds: TextPaint) {
                                super.updateDrawState(ds)
                                ds.isUnderlineText = false
                                ds.color = colorLazy.value
                            }
                        }
                        fullSpannable.setSpan(
                            clickSpan,
                            start,
                            end,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
                indexLongX != -1 -> {
                    // [xxx] 使用 span 插入图片，不改变原文位置
                    val start = indexLongX
                    val end = start + 5
                    searchStart = end

                    fullSpannable.setSpan(
                        UrlDrawableSpan(
                            targetView,
                            seg.text ?: "",
                            Util.dpToPx(12),
                            Util.dpToPx(12)
                        ),
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }

        return fullSpannable
    }

    /**
     * The first call builds and caches the text. Later calls return the same Spannable after
     * passing targetView to every UrlDrawableSpan in it, so the images follow the view now showing
     * it. If buildSpannable returns null, the next call builds again.
     */
    override fun createDescription(context: Context, targetView: View?): CharSequence? {
        // 直接返回最终 Spannable，已缓存时重新加载图片
        if (cachedText == null) {
            cachedText = buildSpannable(targetView)
        } else {
            (cachedText as Spannable).getSpans(
                0,
                cachedText!!.length,
                UrlDrawableSpan::class.java
            )?.forEach { span ->
                span.updateTargetView(targetView)
            }
        }
        return cachedText
    }

    /** altText 富文本，已缓存时重新加载图片 */
    fun refreshSpans(context: Context, targetView: View?): CharSequence? {
        // Same caching and image refresh as createDescription, applied to the alt text held in
        // cachedSpans.
        cachedSpans = if (cachedSpans == null) {
            buildAltSpannable(targetView)
        } else {
            (cachedSpans as Spannable).getSpans(
                0,
                cachedSpans!!.length,
                UrlDrawableSpan::class.java
            )?.forEach { span ->
                span.updateTargetView(targetView)
            }
            cachedSpans
        }
        return cachedSpans
    }

    /**
     * Any string Color.parseColor rejects gives 0, a fully transparent colour, instead of an
     * exception; "#FFFFFF" gives 0xFFFFFFFF.
     */
    fun parseColor(colorStr: String?): Int = runCatching {
        Color.parseColor(colorStr)
    }.getOrDefault(0)
}
