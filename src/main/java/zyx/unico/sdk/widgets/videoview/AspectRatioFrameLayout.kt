/*
 * This layout resizes itself to a target width-to-height ratio. After the normal measure pass,
 * onMeasure compares aspectRatio with the measured ratio. Depending on resizeMode, it changes one
 * dimension and measures again with exact specs. Each property requests a new layout only when its
 * value actually changes.
 */
package zyx.unico.sdk.widgets.videoview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.videoplayer.ResizeMode

class AspectRatioFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var resizeMode: ResizeMode = ResizeMode.RESIZE_MODE_ZOOM
        set(mode) {
            if (field == mode) return
            field = mode
            requestLayout()
        }

    var aspectRatio = 0f
        set(value) {
            if (field != value) {
                field = value
                requestLayout()
            }
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // A ratio of zero or less keeps the default measurement.
        if (aspectRatio <= 0f) return

        var width = measuredWidth
        var height = measuredHeight
        val viewAspectRatio = width / height.toFloat()
        // Example: a measured size of 1000x500 (ratio 2) with aspectRatio 1.5 gives 1.5/2 - 1 =
        // -0.25. A negative value means the target is narrower than the view.
        val aspectDeformation = aspectRatio / viewAspectRatio - 1

        // If the ratios differ by 1% or less, the measured size is kept.
        if (Math.abs(aspectDeformation) <= .01f) return
        when (resizeMode) {
            ResizeMode.RESIZE_MODE_FIXED_WIDTH -> height = (width / aspectRatio).toInt()
            ResizeMode.RESIZE_MODE_FIXED_HEIGHT -> width = (height * aspectRatio).toInt()
            // ZOOM enlarges one dimension so the content covers the view. In the example, height
            // becomes 1000/1.5 = 666, which exceeds the measured 500.
            ResizeMode.RESIZE_MODE_ZOOM -> {
                if (aspectDeformation > 0) width = (height * aspectRatio).toInt()
                else height = (width / aspectRatio).toInt()
            }
            // FIT shrinks one dimension so the content fits inside the view. In the example, width
            // becomes 500*1.5 = 750.
            ResizeMode.RESIZE_MODE_FIT -> {
                if (aspectDeformation > 0) height = (width / aspectRatio).toInt()
                else width = (height * aspectRatio).toInt()
            }
            // FILL keeps the measured size, which is then re-applied as exact specs.
            ResizeMode.RESIZE_MODE_FILL -> {}
        }
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        )
    }
}
