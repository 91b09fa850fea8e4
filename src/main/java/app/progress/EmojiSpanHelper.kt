/*
 * Replaces emoji characters in a Spannable with EmotionSpan images from bundled assets.
 * replaceEmojis looks each character up in a table built from EmotionRepository's list. It gets
 * the bitmap from EmotionRepository.BitmapCache.loadBitmap, which calls loadAssetBitmap here on a
 * cache miss. The Spannable is changed in place and returned.
 */
package app.progress

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.Spannable
import zyx.unico.sdk.basic.App
import zyx.unico.sdk.bean.EmotionBean
import zyx.unico.sdk.bean.isEmotionDrawable

object EmojiSpanHelper {

    val instance get() = this
    /**
     * Built once from the list; a later bean with the same emotionString replaces an earlier one.
     */
    val emotionsByString: HashMap<String, EmotionBean> = HashMap<String, EmotionBean>().apply {
        EmotionRepository.BitmapCache.emotions.forEach {
            put(it.emotionString, it)
        }
    }

    fun replaceEmojis(
        spannable: Spannable,
        context: Context,
        startIndex: Int = 0,
        length: Int = 0,
        scale: Float = 1f
    ): Spannable {
        // Length 0 scans to the end. Otherwise the end is exclusive and must not pass the text
        // length, e.g. startIndex 3 and length 4 scan indexes 3 to 6.
        val textLength = if (length == 0) spannable.length else startIndex + length
        val text = spannable.toString()
        var i = startIndex

        while (i < textLength) {
            val codePoint = text.codePointAt(i)
            // A surrogate pair gives two chars, so the span and the step below cover the whole
            // character.
            val emojiString = String(Character.toChars(codePoint))
            // Only code points within the span of the emotion table
            if (codePoint in 0x1F170..0x1F6C0) {
                val spans = spannable.getSpans(i, i + emojiString.length, EmotionSpan::class.java)
                // An unknown character or a bitmap that fails to load leaves the text as plain
                // characters.
                if (spans.isEmpty()) {
                    val emotionBean = emotionsByString[emojiString]
                    emotionBean?.let { bean ->
                        val bitmap = EmotionRepository.BitmapCache.loadBitmap(bean)
                        if (bitmap != null) {
                            spannable.setSpan(
                                EmotionSpan(context, bean.emotionInt, bitmap, scale),
                                i,
                                i + emojiString.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                } else if (spans[0].emotionCode != codePoint) {
                    // The character under this span changed, so the old image is replaced; a span
                    // with the same code is kept, so repeated calls don't stack spans.
                    spannable.removeSpan(spans[0])
                    val emotionBean = emotionsByString[emojiString]
                    emotionBean?.let { bean ->
                        val bitmap = EmotionRepository.BitmapCache.loadBitmap(bean)
                        if (bitmap != null) {
                            spannable.setSpan(
                                EmotionSpan(context, bean.emotionInt, bitmap, scale),
                                i,
                                i + emojiString.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                }
            }
            i += emojiString.length
        }
        return spannable
    }

    /**
     * Open or decode failures are printed, not thrown, and give null.
     */
    fun loadAssetBitmap(assetsFileName: String): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            val inputStream = App.getInstance().assets.open("emoji/$assetsFileName")
            bitmap = BitmapFactory.decodeStream(inputStream)
            inputStream.close()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return bitmap
    }

    /**
     * Stops at the first bean whose isEmotionDrawable accepts the text; returns false if none
     * does.
     */
    fun containsEmotion(text: String): Boolean {
        EmotionRepository.BitmapCache.emotions.forEach {
            if (it.isEmotionDrawable(text)) return true
        }
        return false
    }

}
