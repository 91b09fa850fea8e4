/*
 * Picks a power-of-two BitmapFactory sample size from the bounds already read into the options.
 */
package app.bitmap

import android.graphics.BitmapFactory

object BitmapSampler {
    
    fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
        val (actualHeight: Int, actualWidth: Int) = options.outHeight to options.outWidth
        // 初始化缩放倍数
        var inSampleSize = 1
        if (reqHeight > 0 && reqWidth > 0 && (actualHeight > reqHeight || actualWidth > reqWidth)) {
            val halfHeight: Int = actualHeight / 2
            val halfWidth: Int = actualWidth / 2
            // 不断计算缩放倍数直到计算过的缩放倍数大于目标值小于实际值
            while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2
            }
        }
        return inSampleSize
    }
    
}
