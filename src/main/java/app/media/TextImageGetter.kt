/*
 * Supplies images for HTML rendered into a TextView. getDrawable returns an empty
 * BitmapHolderDrawable at once, then Glide fetches the source scaled to width by height and puts
 * the bitmap into that same drawable. The image is circle-cropped when the URL contains
 * loadType=circle.
 */
package app.media

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.Html
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class TextImageGetter(var mTextView: TextView, private val width: Int, private val height: Int) : Html.ImageGetter {
    override fun getDrawable(source: String): Drawable {
        val circle = "loadType=circle" in source
        val drawable = BitmapHolderDrawable()
        Glide.with(mTextView).asBitmap().override(width, height).load(source).let { if (circle) it.transform(CircleCrop()) else it }.into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                drawable.setBitmap(resource)
                drawable.setBounds(0, 0, width, height)
                mTextView.invalidate()
                // Setting the same text again makes the TextView lay out its image spans anew, now
                // that the drawable has its bitmap and bounds.
                mTextView.text = mTextView.text
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        })
        return drawable
    }
}
