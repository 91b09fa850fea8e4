package app.core

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.Size
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import image.ImageUrlProcessor

/** Loads images through Glide, asking the current URL processor for sized or blurred copies. */
object ImageLoader {

    var currentProcessor: ImageUrlProcessor = WebpUrlProcessor
        private set

    fun setProcessor(processor: ImageUrlProcessor) {
        currentProcessor = processor
    }

    fun with(view: View) = Request(Glide.with(view))

    fun loadImage(view: ImageView, url: String?, blurRadius: Int) = with(view).load(url).blur(blurRadius).into(view)

    class Request(private val glide: RequestManager) {
        private var url: String? = null
        private var size: Size? = null
        private var placeholder = 0
        private var blurRadius = 0
        private var onLoaded: (() -> Unit)? = null

        fun load(url: String?) = apply { this.url = url }

        fun size(size: Size) = apply { this.size = size }

        fun placeholder(res: Int) = apply { placeholder = res }

        fun blur(radius: Int) = apply { blurRadius = radius }

        fun listener(onLoaded: () -> Unit) = apply { this.onLoaded = onLoaded }

        private fun requestUrl(): String? {
            val source = url ?: return null
            if (size == null && blurRadius <= 0) return source
            // A negative blur radius asks for the resized copy without blurring.
            return currentProcessor.process(
                source, size?.width ?: -1, size?.height ?: -1,
                if (blurRadius > 0) blurRadius else -1, ImageUrlProcessor.ScaleType.BASED_ON_WIDTH_HEIGHT
            )
        }

        fun into(view: ImageView) {
            var request = glide.load(requestUrl())
            size?.let { request = request.override(it.width, it.height) }
            if (placeholder != 0) request = request.placeholder(placeholder)
            onLoaded?.let { callback ->
                request = request.listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean) = false

                    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        callback()
                        return false
                    }
                })
            }
            request.into(view)
        }

        fun loadTo(view: ImageView) = into(view)

        /** Loads the image (or a video's first frame) as a bitmap; null when it fails. */
        fun into(callback: (Bitmap?) -> Unit) {
            var request = glide.asBitmap().load(requestUrl())
            size?.let { request = request.override(it.width, it.height) }
            request.into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) = callback(resource)

                override fun onLoadFailed(errorDrawable: Drawable?) = callback(null)

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
        }
    }
}
