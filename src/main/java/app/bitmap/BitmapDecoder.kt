/*
 * Gives each image source a two-pass sampled decode: subclasses supply the BitmapFactory call, and
 * decodeSampled reads the bounds first, then decodes again with a sample size.
 */
package app.bitmap

import android.graphics.Bitmap
import android.graphics.BitmapFactory

abstract class BitmapDecoder<T> {
    
    abstract fun decode(data: T, ops: BitmapFactory.Options): Bitmap?
    
    fun decodeSampled(data: T, reqWidth: Int, reqHeight: Int): Bitmap? {
        val options = BitmapFactory.Options()
        // With no positive target size, the first pass is a full decode and is returned as it is.
        options.inJustDecodeBounds = reqWidth > 0 && reqHeight > 0
        options.inPreferredConfig = Bitmap.Config.RGB_565
        val bitmap = decode(data, options)
        if (!options.inJustDecodeBounds) return bitmap
        
        options.inSampleSize = BitmapSampler.calculateInSampleSize(options, reqWidth, reqHeight)
        options.inJustDecodeBounds = false
        return decode(data, options)
    }
}
