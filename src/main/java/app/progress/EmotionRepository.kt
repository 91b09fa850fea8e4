/*
 * Holds the fixed table of emotion code points and asset file names, plus a bitmap cache keyed by
 * each bean's emotionString that fills on first use. EmojiSpanHelper builds its lookup table from
 * the list and scans the list in containsEmotion. loadBitmap serves EmojiSpanHelper.replaceEmojis
 * and EmotionViewHolder.bind, and reads assets through EmojiSpanHelper.loadAssetBitmap only on a
 * miss. Both members live in the companion named BitmapCache, so callers reach them as
 * EmotionRepository.BitmapCache without creating an instance.
 */
package app.progress

import android.graphics.Bitmap
import zyx.unico.sdk.bean.EmotionBean

/**
 * Has no instance state; everything is in the companion.
 */
class EmotionRepository {
    companion object BitmapCache {
        /**
         * Filled only by loadBitmap and never emptied, so it holds at most one bitmap per distinct
         * emotionString, and beans sharing an emotionString share one bitmap.
         */
        private val bitmapMap: HashMap<String, Bitmap> = HashMap()
        /**
         * Entries are not sorted by code point, and containsEmotion scans them in this order.
         * Their code points run from 0x1F170 to 0x1F6C0, exactly the range replaceEmojis filters
         * on, so an entry outside it would never become a span unless that check is widened.
         */
        val emotions: List<EmotionBean> = listOf(
            EmotionBean(0x1F601,"1.webp"),
            EmotionBean(0x1F602,"2.webp"),
            EmotionBean(0x1F603,"3.webp"),
            EmotionBean(0x1F604,"4.webp"),
            EmotionBean(0x1F605,"5.webp"),
            EmotionBean(0x1F606,"6.webp"),
            EmotionBean(0x1F607,"7.webp"),
            EmotionBean(0x1F608,"8.webp"),
            EmotionBean(0x1F609,"9.webp"),
            EmotionBean(0x1F60A,"10.webp"),
            EmotionBean(0x1F60B,"11.webp"),
            EmotionBean(0x1F60C,"12.webp"),
            EmotionBean(0x1F60D,"13.webp"),
            EmotionBean(0x1F60E,"14.webp"),
            EmotionBean(0x1F60F,"15.webp"),
            EmotionBean(0x1F612,"16.webp"),
            EmotionBean(0x1F613,"17.webp"),
            EmotionBean(0x1F614,"18.webp"),
            EmotionBean(0x1F616,"19.webp"),
            EmotionBean(0x1F618,"20.webp"),
            EmotionBean(0x1F61A,"21.webp"),
            EmotionBean(0x1F61C,"22.webp"),
            EmotionBean(0x1F61D,"23.webp"),
            EmotionBean(0x1F61E,"24.webp"),
            EmotionBean(0x1F620,"25.webp"),
            EmotionBean(0x1F621,"26.webp"),
            EmotionBean(0x1F622,"27.webp"),
            EmotionBean(0x1F623,"28.webp"),
            EmotionBean(0x1F624,"29.webp"),
            EmotionBean(0x1F625,"30.webp"),
            EmotionBean(0x1F628,"31.webp"),
            EmotionBean(0x1F629,"32.webp"),
            EmotionBean(0x1F62A,"33.webp"),
            EmotionBean(0x1F62B,"34.webp"),
            EmotionBean(0x1F62D,"35.webp"),
            EmotionBean(0x1F630,"36.webp"),
            EmotionBean(0x1F631,"37.webp"),
            EmotionBean(0x1F632,"38.webp"),
            EmotionBean(0x1F633,"39.webp"),
            EmotionBean(0x1F635,"40.webp"),
            EmotionBean(0x1F637,"41.webp"),
            EmotionBean(0x1F638,"42.webp"),
            EmotionBean(0x1F639,"43.webp"),
            EmotionBean(0x1F63A,"44.webp"),
            EmotionBean(0x1F63B,"45.webp"),
            EmotionBean(0x1F63C,"46.webp"),
            EmotionBean(0x1F63D,"47.webp"),
            EmotionBean(0x1F63E,"48.webp"),
            EmotionBean(0x1F63F,"49.webp"),
            EmotionBean(0x1F640,"50.webp"),
            EmotionBean(0x1F645,"51.webp"),
            EmotionBean(0x1F646,"52.webp"),
            EmotionBean(0x1F647,"53.webp"),
            EmotionBean(0x1F648,"54.webp"),
            EmotionBean(0x1F649,"55.webp"),
            EmotionBean(0x1F64A,"56.webp"),
            EmotionBean(0x1F64B,"57.webp"),
            EmotionBean(0x1F64C,"58.webp"),
            EmotionBean(0x1F64D,"59.webp"),
            EmotionBean(0x1F64E,"60.webp"),
            EmotionBean(0x1F64F,"61.webp"),
            EmotionBean(0x1F23A,"62.webp"),
            EmotionBean(0x1F250,"63.webp"),
            EmotionBean(0x1F31C,"64.webp"),
            EmotionBean(0x1F681,"65.webp"),
            EmotionBean(0x1F682,"66.webp"),
            EmotionBean(0x1F686,"67.webp"),
            EmotionBean(0x1F688,"68.webp"),
            EmotionBean(0x1F68A,"69.webp"),
            EmotionBean(0x1F68D,"70.webp"),
            EmotionBean(0x1F68E,"71.webp"),
            EmotionBean(0x1F690,"72.webp"),
            EmotionBean(0x1F694,"73.webp"),
            EmotionBean(0x1F696,"74.webp"),
            EmotionBean(0x1F698,"75.webp"),
            EmotionBean(0x1F69B,"76.webp"),
            EmotionBean(0x1F69C,"77.webp"),
            EmotionBean(0x1F69D,"78.webp"),
            EmotionBean(0x1F69E,"79.webp"),
            EmotionBean(0x1F69F,"80.webp"),
            EmotionBean(0x1F6A0,"81.webp"),
            EmotionBean(0x1F6A1,"82.webp"),
            EmotionBean(0x1F6A3,"83.webp"),
            EmotionBean(0x1F6A6,"84.webp"),
            EmotionBean(0x1F6AE,"85.webp"),
            EmotionBean(0x1F239,"86.webp"),
            EmotionBean(0x1F238,"87.webp"),
            EmotionBean(0x1F237,"88.webp"),
            EmotionBean(0x1F236,"89.webp"),
            EmotionBean(0x1F680,"90.webp"),
            EmotionBean(0x1F683,"91.webp"),
            EmotionBean(0x1F684,"92.webp"),
            EmotionBean(0x1F685,"93.webp"),
            EmotionBean(0x1F687,"94.webp"),
            EmotionBean(0x1F689,"95.webp"),
            EmotionBean(0x1F68C,"96.webp"),
            EmotionBean(0x1F68F,"97.webp"),
            EmotionBean(0x1F691,"98.webp"),
            EmotionBean(0x1F692,"99.webp"),
            EmotionBean(0x1F693,"100.webp"),
            EmotionBean(0x1F695,"101.webp"),
            EmotionBean(0x1F697,"102.webp"),
            EmotionBean(0x1F699,"103.webp"),
            EmotionBean(0x1F69A,"104.webp"),
            EmotionBean(0x1F6A2,"105.webp"),
            EmotionBean(0x1F6A4,"106.webp"),
            EmotionBean(0x1F6A5,"107.webp"),
            EmotionBean(0x1F6A7,"108.webp"),
            EmotionBean(0x1F6A8,"109.webp"),
            EmotionBean(0x1F6A9,"110.webp"),
            EmotionBean(0x1F6AA,"111.webp"),
            EmotionBean(0x1F6AB,"112.webp"),
            EmotionBean(0x1F6AC,"113.webp"),
            EmotionBean(0x1F6AD,"114.webp"),
            EmotionBean(0x1F6B2,"115.webp"),
            EmotionBean(0x1F6B6,"116.webp"),
            EmotionBean(0x1F6B9,"117.webp"),
            EmotionBean(0x1F6BB,"118.webp"),
            EmotionBean(0x1F6BC,"119.webp"),
            EmotionBean(0x1F6BD,"120.webp"),
            EmotionBean(0x1F6BE,"121.webp"),
            EmotionBean(0x1F6C0,"123.webp"),
            EmotionBean(0x1F235,"124.webp"),
            EmotionBean(0x1F170,"125.webp"),
            EmotionBean(0x1F171,"126.webp"),
            EmotionBean(0x1F17E,"127.webp"),
            EmotionBean(0x1F18E,"128.webp"),
            EmotionBean(0x1F191,"129.webp"),
            EmotionBean(0x1F192,"130.webp"),
            EmotionBean(0x1F193,"131.webp"),
            EmotionBean(0x1F194,"132.webp"),
            EmotionBean(0x1F195,"133.webp"),
            EmotionBean(0x1F196,"134.webp"),
            EmotionBean(0x1F197,"135.webp"),
            EmotionBean(0x1F198,"136.webp"),
            EmotionBean(0x1F199,"137.webp"),
            EmotionBean(0x1F19A,"138.webp"),
            EmotionBean(0x1F201,"139.webp"),
            EmotionBean(0x1F202,"140.webp"),
            EmotionBean(0x1F21A,"141.webp"),
            EmotionBean(0x1F22F,"142.webp"),
            EmotionBean(0x1F232,"143.webp"),
            EmotionBean(0x1F233,"144.webp"),
            EmotionBean(0x1F234,"145.webp")
        )

        /**
         * Returns the cached bitmap for the bean, loading and storing it on first request. It runs
         * on the calling thread, so the first call for each emotion reads and decodes the asset
         * there.
         */
        fun loadBitmap(emotionBean: EmotionBean): Bitmap? {
            // Keyed by emotionString, the same key EmojiSpanHelper's lookup table uses, not by the
            // asset name.
            var bitmap = EmotionRepository.bitmapMap[emotionBean.emotionString]
            if (bitmap == null) {
                // Opens emoji/<emotionName> from the assets; a missing or undecodable file gives
                // null.
                bitmap = EmojiSpanHelper.loadAssetBitmap(emotionBean.emotionName)
                if (bitmap != null) {
                    EmotionRepository.bitmapMap[emotionBean.emotionString] = bitmap
                } else {
                    // Failures are not cached, so each later call for this bean tries the asset
                    // again.
                    return null
                }
            }
            return bitmap
        }
    }
}
