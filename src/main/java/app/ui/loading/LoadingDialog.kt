/*
 * Shows a modal loading spinner. Builder collects options into a DialogParams, and build() picks a
 * theme, sizes the window to wrap its content and inflates the layout. It then hands the params,
 * including the found ImageView, to the dialog. show() and dismiss() start and stop that
 * ImageView's drawable when it is Animatable, so the dialog must come from build() for the
 * animation to run.
 */
package app.ui.loading

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.Animatable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.quaratia.xiaohuanle.R

class LoadingDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {

    class Builder(context: Context) {
        private val params = DialogParams()

        init {
            params.mContext = context
        }

        fun setCancelable(cancelable: Boolean): Builder {
            params.cancelable = cancelable
            return this
        }

        fun build(): LoadingDialog {
            // shadow keeps its default false here, so the NoShadow theme is chosen.
            val theme = if (params.shadow) R.style.Theme_Light_NoTitle_Dialog else R.style.Theme_Light_NoTitle_NoShadow_Dialog
            val dialog = LoadingDialog(params.mContext, theme)
            val window = dialog.window
            if (window != null) {
                val attrs = window.attributes
                attrs.width = ViewGroup.LayoutParams.WRAP_CONTENT
                attrs.height = ViewGroup.LayoutParams.WRAP_CONTENT
                // Reassigning the attributes is what makes the window apply the changed size.
                window.attributes = attrs
            }
            val contentView = LayoutInflater.from(params.mContext).inflate(R.layout.dialog_simple_loading, null)
            val loadingView = contentView.findViewById<ImageView>(io.rong.imkit.R.id.loading)
            params.loadingView = loadingView
            // Without this, params stays null and show() and dismiss() skip the animation.
            dialog.params = params
            dialog.setContentView(contentView)
            // One flag drives both back-key and outside-touch cancelling, and it defaults to true.
            dialog.setCanceledOnTouchOutside(params.cancelable)
            dialog.setCancelable(params.cancelable)
            return dialog
        }
    }

    private class DialogParams {
        lateinit var mContext: Context
        var shadow: Boolean = false
        var cancelable: Boolean = true
        lateinit var loadingView: ImageView
    }

    private var params: DialogParams? = null

    override fun show() {
        // Any Throwable from showing or starting the animation is caught and dropped, so show()
        // never throws to its caller; dismiss() does the same.
        try {
            super.show()
            // 开始动画
            val drawable = params?.loadingView?.drawable
            if (drawable is Animatable) {
                drawable.start()
            }
        } catch (e: Throwable) {
        }
    }

    override fun dismiss() {
        try {
            super.dismiss()
            // 停止动画
            val drawable = params?.loadingView?.drawable
            if (drawable is Animatable) {
                drawable.stop()
            }
        } catch (e: Throwable) {
        }
    }
}
