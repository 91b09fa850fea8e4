/*
 * Glide target that shows a drawable in an ImageView. An animated GIF gets the fixed loop count
 * and restarts from its first frame, and the target keeps a reference to it so stopAndClear can
 * stop it later.
 */
package app.ralmebex

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.load.resource.gif.GifDrawable

class RalmeBexTarget(view: ImageView, val loopCount: Int) : ImageViewTarget<Drawable?>(view) {

    private var drawable: Drawable? = null

    /**
     * 停止动画并清除引用
     */
    fun stopAndClear() {
        if (drawable is GifDrawable) {
            (drawable as GifDrawable).stop()
        }
        drawable = null
    }

    override fun setResource(resource: Drawable?) {
        if (resource is GifDrawable) {
            resource.setLoopCount(loopCount)
            // Calling stop first makes isRunning false, so startFromFirstFrame runs every time. If
            // that call throws, a plain start() is the fallback.
            resource.stop()
            try {
                if (!resource.isRunning) {
                    resource.startFromFirstFrame()
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                resource.start()
            }
            drawable = resource
        }
        //复用ImageView之前停止旧的动画
        if (view.drawable is GifDrawable) {
            (view.drawable as GifDrawable).stop()
        }
        // Any GIF already shown in the reused view is stopped above before the new resource
        // replaces it.
        this.view.setImageDrawable(resource)
    }
}
