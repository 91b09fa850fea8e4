package app.ralmebex

import android.graphics.drawable.Drawable
import android.widget.ImageView
import pa.p4.Y0
import pa.v3.D7

class RalmeBexTarget(view: ImageView, val loopCount: Int) : Y0<Drawable?>(view) {

    private var drawable: Drawable? = null

    /**
     * 停止动画并清除引用
     */
    fun stopAndClear() {
        if (drawable is D7) {
            (drawable as D7).stop()
        }
        drawable = null
    }

    override fun setResource(resource: Drawable?) {
        if (resource is D7) {
            resource.f8(loopCount)
            resource.stop()
            try {
                if (!resource.isRunning) {
                    resource.g9()
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                resource.start()
            }
            drawable = resource
        }
        //复用ImageView之前停止旧的动画
        if (view.drawable is D7) {
            (view.drawable as D7).stop()
        }
        this.view.setImageDrawable(resource)
    }
}
