/*
 * Turns a notice's template text into a styled Spannable for a TextView. The whole text is first
 * colored with the notice color. Then each entry of params fills the next placeholder in order.
 * The result is built once per bean and cached, and later calls only point its image spans at the
 * view being shown.
 */
package zyx.unico.sdk.bean

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import app.media.TextFormatter
import app.span.UrlDrawableSpan
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import zyx.unico.sdk.tools.Util

data class TVDataBean(
    @SerializedName("color")
    val color: String?,
    @SerializedName("content")
    val content: String,
    @SerializedName("lockShow")
    val lockShow: Int,
    @SerializedName("params")
    val params: List<Param>?,
    @SerializedName("profilePicture")
    val profilePicture: String,
    @SerializedName("showTime")
    val showTime: Long,
) {
    data class Param(
        @SerializedName("color")
        val color: String?,
        @SerializedName("content")
        val content: String?
    )

    /**
     * Filled on the first getFormattedContent call and reused after that, so the ellipsizing
     * always reflects the first view's paint.
     */
    @Expose
    private var formattedContent: CharSequence? = null

    private fun buildSpannedContent(targetView: TextView): Spannable {
        val spannableString = SpannableStringBuilder(content)
        // A null color falls back to white, and parseColor turns an unparsable string into
        // transparent.
        val globalColor = parseColor(color ?: "#FFFFFF")
        spannableString.setSpan(
            ForegroundColorSpan(globalColor),
            0,
            spannableString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Each param fills the next placeholder: [xx] becomes colored text, [xxx] an image
        var startIndex = 0
        // With null params the text keeps only the global color. A param that finds no placeholder
        // at or after startIndex is skipped.
        params?.forEach { param ->
            val xxStart = spannableString.indexOf("[xx]", startIndex)
            val xxxStart = spannableString.indexOf("[xxx]", startIndex)

            // Takes whichever placeholder comes first. "[xx]" can't match inside "[xxx]", because
            // the third character differs.
            if (xxStart != -1 && (xxxStart == -1 || xxStart < xxxStart)) {
                val replacement = param.content ?: ""

                // Caps the inserted text at six times the font size in pixels.
                val ellipsized = TextFormatter.ellipsize(
                    replacement,
                    targetView.paint,
                    (targetView.paint.textSize * 6).toInt()
                )

                // Example: in "Hi [xx] sent [xxx]", "[xx]" at 3 becomes "Bob" and startIndex
                // becomes 6. The next param then finds "[xxx]" at 12.
                spannableString.replace(xxStart, xxStart + 4, ellipsized)
                startIndex = xxStart + ellipsized.length

                // Apply color
                val color = param.color ?: this.color ?: "#FFFFFF"
                spannableString.setSpan(
                    ForegroundColorSpan(parseColor(color)),
                    xxStart,
                    xxStart + ellipsized.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } else if (xxxStart != -1) {
                // The "[xxx]" text stays in the string, and the 12dp image span covers its five
                // characters.
                startIndex = xxxStart + 5
                val imageUrl = param.content ?: ""
                spannableString.setSpan(
                    UrlDrawableSpan(
                        targetView,
                        imageUrl,
                        Util.dpToPx(12),
                        Util.dpToPx(12)
                    ),
                    xxxStart,
                    startIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        return spannableString
    }

    /**
     * A recycled view gets the cached text, with each UrlDrawableSpan retargeted so its image
     * draws in the current view.
     */
    fun getFormattedContent(targetView: TextView): CharSequence {
        if (formattedContent == null) {
            formattedContent = buildSpannedContent(targetView)
        } else {
            // update image view for reuse view
            (formattedContent as Spannable).getSpans(
                0,
                formattedContent!!.length,
                UrlDrawableSpan::class.java
            )?.forEach { span ->
                span.updateTargetView(targetView)
            }
        }
        return formattedContent!!
    }

    /**
     * Color.parseColor throws on bad input, and that case maps to transparent.
     */
    private fun parseColor(color: String): Int {
        return try {
            Color.parseColor(color)
        } catch (_: Throwable) {
            Color.TRANSPARENT
        }
    }
}
