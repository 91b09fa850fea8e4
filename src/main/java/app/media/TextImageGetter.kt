package app.media

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.Html
import android.widget.TextView
import pa.f4.D7

class TextImageGetter(var mTextView: TextView, private val width: Int, private val height: Int) : Html.ImageGetter {
    override fun getDrawable(source: String): Drawable {
        // The drawable is returned empty at once and gets its bitmap later. A source containing
        // "loadType=circle" gets the circle transform.
        val circle = "loadType=circle" in source
        val drawable = BitmapHolderDrawable()
        com.bumptech.glide.q5.x5(mTextView).w4().s(width, height).a0(source).let { if (circle) it.G(D7()) else it }.S(object : pa.p4.r8<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: pa.q4.w4<in Bitmap>?) {
                drawable.setBitmap(resource)
                drawable.setBounds(0, 0, width, height)
                mTextView.invalidate()
                // Assigning the text back to itself forces a re-layout, so the image span picks up
                // the new bounds.
                mTextView.text = mTextView.text
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        })
        return drawable
    }
}
