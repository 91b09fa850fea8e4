/*
 * Base dialog fragment whose dialog sits at the bottom of the screen at full width. onCreateDialog
 * picks a theme from getNoTitle and getDimEnabled, caches the dialog window and styles it.
 * onViewCreated makes the root view focusable and routes back key-up events to onBackPressed.
 * onResume then requests focus so that listener receives keys. show(manager) refuses to show when
 * the manager is missing or has saved its state.
 */
package zyx.unico.sdk.basic

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.annotation.CallSuper
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.tools.Util

open class PureBaseDialogFragment : DialogFragment() {

    private var dimEnabled = false

    private var noTitle: Boolean = false

    /**
     * Cached in onCreateDialog and cleared in onDestroyView, so it is null before the dialog
     * exists and after the view is gone.
     */
    private var window: Window? = null

    open fun getWindow(): Window? = window

    open fun getNoTitle(): Boolean = noTitle

    private val simpleName: String by lazy { javaClass.simpleName }

    fun getSimpleName2(): String = simpleName

    open fun getDimEnabled(): Boolean = dimEnabled

    open fun getCancelOnTouchOutside(): Boolean = true

    /**
     * Return true to consume a back press; false lets the dialog's own back handling proceed.
     */
    open fun onBackPressed(): Boolean = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val defaultStyle = if (getDimEnabled()) R.style.dialog3 else R.style.dialog_dim_false
        // With both getters at their false defaults, the theme is dialog_dim_false. noTitle alone
        // picks the NoShadow theme, and noTitle with dim picks the plain NoTitle theme.
        val theme = when {
            getNoTitle() && getDimEnabled() -> R.style.Theme_Light_NoTitle_Dialog
            getNoTitle() -> R.style.Theme_Light_NoTitle_NoShadow_Dialog
            else -> defaultStyle
        }

        return Dialog(requireActivity(), theme).also { dialog ->
            dialog.setCanceledOnTouchOutside(getCancelOnTouchOutside())

            this.window = dialog.window

            dialog.window?.let { applyDialogWindowStyle(it) }
        }
    }

    open fun applyDialogWindowStyle(win: Window) {
        win.setWindowAnimations(R.style.BaseDialog_AnimationStyle)
        // Zeroing the decor padding keeps the content from being inset inside the full-width
        // window.
        win.decorView.setPadding(0, 0, 0, 0)
        win.attributes = win.attributes.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        win.setGravity(Gravity.BOTTOM)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        view?.setOnKeyListener(null)
        window = null
    }

    override fun onResume() {
        super.onResume()
        // The root view is focusable in touch mode from onViewCreated, so taking focus here lets
        // its key listener receive the back key.
        view?.requestFocus()
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.apply {
            isFocusableInTouchMode = true
            setOnKeyListener { _, keyCode, event -> handleBackKey(keyCode, event) }
        }
    }

    private fun handleBackKey(keyCode: Int, event: KeyEvent?): Boolean {
        // Only key-up is handled, so key-down and other keys pass through to the dialog unchanged.
        return if (event?.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed()
        } else false
    }

    open fun show(manager: FragmentManager?) {
        when {
            manager == null -> Util.logDebug(
                "${getSimpleName2()} fragmentManager is detach after parent destroy")
            // Showing after the manager has saved its state would throw, so the request is only
            // logged and dropped.
            manager.isStateSaved -> Util.logDebug(
                "${getSimpleName2()} dialog fragment show when fragmentManager isStateSaved")
            else -> show(manager, getSimpleName2())
        }
    }
}
