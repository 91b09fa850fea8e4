/*
 * Builds a bottom-anchored, full-width dialog that lists one tappable text row for each item added
 * through Builder.addItem, each with an optional icon on the left. The Builder collects items and
 * the context in a MenuData until build() runs. build() then styles the window and appends a
 * cancel row when no item already matches the cancel string. It also inflates a layout with an
 * image button that is visible only for some users, and adds a separator or gap after rows.
 * Tapping a row dismisses the dialog before the row's listener runs.
 */
package app.svip

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.quaratia.xiaohuanle.R

import app.media.AppConfig

import zyx.unico.sdk.main.vips.svip.SVipDetailsActivity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions

/**
 * The constructor is private, so instances only come from Builder.build(); a null context throws
 * at the non-null assertion.
 */
class BottomMenuDialog private constructor(context: Context?, themeResId: Int) : Dialog(context!!, themeResId) {
    /**
     * A null resId means the row has no icon, and a null listener means tapping the row only
     * dismisses the dialog.
     */
    class MenuItem(val funName: String, val textColor: Int, val resId: Int?, val listener: DialogInterface.OnClickListener?)
    class MenuData {
        val items = mutableListOf<MenuItem>()
        var context: Context? = null
    }

    class Builder(context: Context?) {
        private val menuData = MenuData()

        init {
            menuData.context = context
        }

        /**
         * The default colour is an opaque near-black ARGB value, and items appear in the order
         * they are added.
         */
        fun addItem(
            text: String,
            textColor: Int = 0xFF0B0A10.toInt(),
            icon: Int? = null,
            listener: DialogInterface.OnClickListener?
        ): Builder {
            val item = MenuItem(text, textColor, icon, listener)
            menuData.items.add(item)
            return this

        }
        fun build(): BottomMenuDialog {
            val dialog = BottomMenuDialog(menuData.context, R.style.Theme_Light_NoTitle_Dialog)
            val window = dialog.window
            if (window != null) {
                window.setWindowAnimations(R.style.BaseDialog_AnimationStyle)
                // Clearing the decor padding lets the MATCH_PARENT width set below reach the
                // window edges.
                window.decorView.setPadding(0, 0, 0, 0)
                val layoutParams = window.attributes
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                window.attributes = layoutParams
                window.setGravity(Gravity.BOTTOM)
            }
            val dialogView = LayoutInflater.from(menuData.context).inflate(
                R.layout.dialog_vvcall, null)

            // Append a cancel entry unless the caller already added one
            val cancelText = Util.getStringRes(R.string.cancel)
            // Rows are matched by text alone. A caller's row whose text equals the cancel string
            // keeps its position and listener, and no extra row is added; otherwise the plain
            // cancel row goes last. Calling build() twice reuses the same list, so the second call
            // finds the cancel row already there.
            val isContainCancel = menuData.items.any { it.funName == cancelText}
            if (!isContainCancel) menuData.items.add(MenuItem(cancelText, 0xFF0B0A10.toInt(), null, null))
            //vvcall
            val svipButton = dialogView.findViewById<ImageView>(R.id.svipButton)
            with(ViewExtensions) {
                svipButton.loadImage(AppConfig.instance.svipCallBgUrl)
            }
            svipButton.visibility =
                if (Util.getSelfUserInfo().gender == 1 && Util.getSelfUserInfo().vipFlag != 2) View.VISIBLE else View.GONE
            with(ViewExtensions) {
                // The click opens the details screen with the source tag "sheet1v1Dialog", then
                // closes this dialog.
                svipButton.setDebouncedClickListener {
                    SVipDetailsActivity.start(it.context, "sheet1v1Dialog")
                    dialog.dismiss()
                }
            }
            //vvcall
            val callLayout = dialogView.findViewById<LinearLayout>(R.id.callLayout)
            val minItemHeight = Util.dpToPx(55)
            val innerHeight = minItemHeight
            // A single params object is built once and assigned to every row, so editing it
            // changes all rows.
            val innerLayoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                innerHeight
            ).apply {
                gravity = Gravity.CENTER
            }
            // Integer division: at 3x density dpToPx(1)=3, giving 3/2+1=2px; at 1x, 0+1=1px. The
            // added pixel keeps the line visible on low-density screens.
            val lineHeight = Util.dpToPx(1) / 2 + 1
            val lineLayoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                lineHeight
            ).apply {
                setMargins(0, 0, 0, 0)
            }
            menuData.items.forEachIndexed { index, bottomMenu ->
                val innerLayout = FrameLayout(menuData.context!!).apply {
                    layoutParams = innerLayoutParams
                    foregroundGravity = Gravity.CENTER
                    setBackgroundResource(R.drawable.ripple_19000000)
                    isClickable = true
                    isFocusable = true
                    addView(TextView(menuData.context!!).apply {
                        layoutParams = FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        ).apply {
                            gravity = Gravity.CENTER
                        }
                        gravity = Gravity.CENTER
                        minHeight = Util.dpToPx(55)
                        text = bottomMenu.funName
                        setTextColor(bottomMenu.textColor)
                        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
                        this.paint.isFakeBoldText = false
                        if (bottomMenu.resId != null) {
                            setCompoundDrawables(Util.findDrawable(bottomMenu.resId), null, null, null)
                            compoundDrawablePadding = Util.dpToPx(6)
                        }
                    })
                    // The dialog is dismissed before the caller's listener runs. The which
                    // argument is always 0, so a shared listener cannot tell rows apart by it.
                    val listener = View.OnClickListener(fun (v: View) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v)
                        dialog.dismiss()
                        bottomMenu.listener?.onClick(dialog, 0)
                        SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    })
                    setOnClickListener(listener)
                }
                callLayout.addView(innerLayout)
                // Thin divider between items, a wider gap before the last one
                if (index <= menuData.items.size - 3) {
                    callLayout.addView(View(menuData.context).apply {
                        layoutParams = lineLayoutParams
                        setBackgroundColor(0xFFF5F5F5.toInt())
                    })
                } else if (index == menuData.items.size - 2) {
                    callLayout.addView(View(menuData.context).apply {
                        layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Util.dpToPx(6))
                        setBackgroundColor(0xFFF5F5F5.toInt())
                    })
                }
            }
            dialog.setContentView(dialogView)
            // The back key and taps outside both close the dialog without calling any row
            // listener.
            dialog.setCanceledOnTouchOutside(true)
            dialog.setCancelable(true)
            return dialog
        }
    }
}
