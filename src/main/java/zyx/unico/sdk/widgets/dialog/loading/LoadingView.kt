/*
 * Image view showing the loading animation list, which runs only while the view is attached to a
 * window.
 */
package zyx.unico.sdk.widgets.dialog.loading

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Animatable
import android.util.AttributeSet
import android.widget.ImageView
import com.quaratia.xiaohuanle.R

@SuppressLint("AppCompatCustomView")
class LoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ImageView(context, attrs) {

    init {
        setImageResource(R.drawable.animlist_loading)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The as? cast gives null when the current drawable is not Animatable, and then nothing is
        // started.
        val anim = drawable as? Animatable
        anim?.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        val anim = drawable as? Animatable
        anim?.stop()
    }

}
