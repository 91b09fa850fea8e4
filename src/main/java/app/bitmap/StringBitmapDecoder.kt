/*
 * Decodes bitmaps from a file whose path is the string passed to decode.
 */
package app.bitmap

import android.graphics.Bitmap
import android.graphics.BitmapFactory

object StringBitmapDecoder : BitmapDecoder<String>() {
    
    override fun decode(data: String, ops: BitmapFactory.Options): Bitmap? {
        return BitmapFactory.decodeFile(data, ops)
    }
    
}
