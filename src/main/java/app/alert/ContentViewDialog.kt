/*
 * Records whichever view becomes the dialog's content so callers and subclasses can read it back
 * through contentView. Each setContentView overload stores the view after passing it to Dialog.
 */
package app.alert

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

open class ContentViewDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {

    // Expose a public property to access the currently set content view
    private var _contentView: View? = null
    val contentView: View?
        get() = _contentView

    override fun setContentView(layoutResID: Int) {
        // Inflating with a null parent drops the root's XML layout params. The call then routes
        // through setContentView(View), so the view is recorded.
        val view = LayoutInflater.from(context).inflate(layoutResID, null)
        setContentView(view)
    }

    override fun setContentView(view: View) {
        super.setContentView(view)
        _contentView = view
    }

    override fun setContentView(view: View, params: ViewGroup.LayoutParams?) {
        super.setContentView(view, params)
        _contentView = view
    }
}
