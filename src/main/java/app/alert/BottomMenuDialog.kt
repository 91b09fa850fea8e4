/*
 * Builds a bottom-anchored action sheet: the Builder collects rows in order through addItem and
 * addSpannableItem, and build turns them into a full-width dialog whose content is a vertical list
 * of tappable text rows. The MenuParams item list is the only state the Builder holds. build
 * itself appends to that list when no row carries the cancel string, so a second build call finds
 * and reuses that row. Each row dismisses the dialog and then forwards the tap to its listener;
 * rows without a listener, such as the added cancel row, only dismiss.
 */
package app.alert

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.text.SpannableString
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import app.span.SpannableBuilder
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.tools.Util

class BottomMenuDialog(context: Context?, themeResId: Int) : Dialog(context!!, themeResId) {
    class Builder(context: Context?) {
        private val params = MenuParams()

        init {
            params.context = context
        }

        /**
         * Rows appear in the order they are added; icon is a drawable resource id placed left of
         * the text, and a null listener makes the row only close the dialog.
         */
        fun addItem(text: String, textColor: Int = 0xFF0b0a10.toInt(), icon: Int? = null, listener: DialogInterface.OnClickListener?) = apply {
            params.items.add(MenuItem(text, textColor, icon, null,  listener))
        }

        /**
         * Same as addItem, but appendSpannableString is shown right after the plain text; an empty
         * one is ignored and the row shows the text alone.
         */
        fun addSpannableItem(text: String, textColor: Int = 0xFF0b0a10.toInt(), icon: Int? = null,  appendSpannableString: SpannableString, listener: DialogInterface.OnClickListener?) = apply {
            params.items.add(MenuItem(text, textColor, icon, appendSpannableString, listener))
        }

        fun build(): BottomMenuDialog{
            val dialog = BottomMenuDialog(params.context, R.style.Theme_Light_NoTitle_Dialog)
            // Full width, content height and bottom gravity pin the window to the screen's bottom
            // edge; zero decor padding lets it reach both sides.
            dialog.window?.also {
                it.setWindowAnimations(R.style.BaseDialog_AnimationStyle)
                it.decorView.setPadding(0, 0, 0, 0)
                val lp = it.attributes
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                it.attributes = lp
                it.setGravity(Gravity.BOTTOM)
            }
            // Append a cancel entry unless one was already added
            val cancelText = Util.getStringRes(R.string.cancel)
            // The match is by exact text, so a caller's row labelled with the cancel string counts
            // as the cancel entry wherever it sits in the list.
            if(!params.items.any { it.funName == cancelText }){
                params.items.add(MenuItem(cancelText, 0xFF0b0a10.toInt(), null, null, null))
            }

            val body = LinearLayout(params.context)
            body.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            body.orientation = LinearLayout.VERTICAL
            body.setBackgroundResource(R.drawable.shape_ffffff_8_top)
            val itemHeight = Util.dpToPx(55)
            // One LayoutParams instance is shared by every row and fixes each row at 55dp high.
            val rowParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight)
            rowParams.gravity = Gravity.CENTER
            // Integer division: if 1dp is 3px this gives 3/2+1 = 2px, and if it is 1px it gives
            // 0+1 = 1px, so the line is never zero high.
            val divider = Util.dpToPx(1)/2 + 1
            val dividerParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, divider)
            dividerParams.setMargins(0, 0, 0, 0)

            for((index, item) in params.items.withIndex()){
                val row = FrameLayout(params.context!!)
                row.layoutParams = rowParams
                row.foregroundGravity = Gravity.CENTER
                row.setBackgroundResource(R.drawable.ripple_19000000)
                row.isClickable = true
                row.isFocusable = true
                val rowItem = TextView(params.context!!)
                rowItem.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { gravity = Gravity.CENTER }
                rowItem.gravity = Gravity.CENTER
                rowItem.minHeight = Util.dpToPx(55)
                if(!item.spannableString.isNullOrEmpty()){
                    val sb = SpannableBuilder().append(item.funName).append(item.spannableString)
                    rowItem.text = sb
                }else{
                    rowItem.text = item.funName
                }
                rowItem.setTextColor(item.textColor)
                rowItem.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
                rowItem.paint.isFakeBoldText = false
                item.resId?.also {
                    rowItem.setCompoundDrawables(Util.findDrawable(it), null, null, null)
                    rowItem.compoundDrawablePadding = Util.dpToPx(6)
                }
                row.addView(rowItem)
                // Dismiss runs before the listener, and every listener receives 0 as its which
                // argument, so callers tell rows apart by listener instance, not by index.
                row.setOnClickListener {
                    dialog.dismiss()
                    item.listener?.onClick(dialog, 0)
                }
                body.addView(row)
                // Thin line between items, wider gap before the last (cancel) item
                if(index <= params.items.size - 3){
                    val lineView = View(params.context)
                    lineView.layoutParams = dividerParams
                    lineView.setBackgroundColor(0xFFF5F5F5.toInt())
                    body.addView(lineView)
                }else if(index == params.items.size - 2){
                    val spaceView = View(params.context)
                    spaceView.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Util.dpToPx(6))
                    spaceView.setBackgroundColor(0xFFF5F5F5.toInt())
                    body.addView(spaceView)
                }
            }

            dialog.setContentView(body)
            // Outside taps and the back key close the sheet without calling any row listener.
            dialog.setCanceledOnTouchOutside(true)
            dialog.setCancelable(true)
            return dialog
        }

        private class MenuParams{
            var context: Context? = null
            val items = arrayListOf<MenuItem>()
        }
        private class MenuItem(val funName: String, val textColor: Int, val resId: Int?, val spannableString: SpannableString? ,val listener: DialogInterface.OnClickListener?)
    }
}
