/*
 * Builds and shows a small popup menu with two labelled rows and reports which row was tapped.
 * GameRulePopupBuilder inflates the layout, creates the PopupWindow, wires a vertical RecyclerView
 * to RuleListAdapter and stores the window in a new GameRulePopup; show then places it on screen.
 * A tap leaves RuleViewHolder as a GAME_ITEM_CLICK action carrying the row label, and the listener
 * set in build passes that label to the callback given to setCallback.
 */
package app.game.prize

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.list.StateListAdapter
import app.ui.binding.GamePopwindowItemBinding
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.tools.Util

class GameRulePopup {

    /**
     * Null until build assigns it, so calling show on an instance made without the builder does
     * nothing.
     */
    private var popupWindow: PopupWindow? = null

    fun show(anchor: View) {
        // With TOP or RIGHT gravity the offsets are measured from the window's top-right corner, 6
        // dp in and 41 dp down; the anchor only supplies the window to attach to.
        popupWindow?.showAtLocation(anchor, Gravity.TOP or Gravity.RIGHT, Util.dpToPx(6), Util.dpToPx(41))
    }

    class GameRulePopupBuilder(private val context: Context) {

        private var callback: ((String) -> Unit)? = null

        /**
         * The click listener reads this field when a row is tapped, not when build runs, so a
         * callback set after build still takes effect.
         */
        fun setCallback(callback: ((String) -> Unit)?) = apply { this.callback = callback }

        fun build(): GameRulePopup {
            val view = LayoutInflater.from(context).inflate(R.layout.game_popwindow, null)

            val popupWindow = PopupWindow(
                view,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
            ).apply {
                isTouchable = true
                isOutsideTouchable = true
                // A non-null background is set so touches outside can dismiss the window; with a
                // null bitmap it draws nothing.
                setBackgroundDrawable(BitmapDrawable(context.resources, null as Bitmap?))
            }

            return GameRulePopup().apply { this.popupWindow = popupWindow }.also {
                view.findViewById<RecyclerView>(R.id.recyclerView).apply {
                    layoutManager = LinearLayoutManager(this@GameRulePopupBuilder.context, RecyclerView.VERTICAL, false)
                    adapter = RuleListAdapter().apply {
                        itemClickListener = { action, data ->
                            if (action == "GAME_ITEM_CLICK") {
                                // Other actions are ignored; the cast holds because RuleViewHolder
                                // sends the row label string as data.
                                callback?.invoke(data as String)
                            }
                        }
                    }
                }
            }
        }
    }

    private class RuleListAdapter : StateListAdapter() {

        private var items = listOf("大奖规则", "开奖记录")

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            RuleViewHolder(itemClickAction, parent)

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is RuleViewHolder) holder.bind(items[position], items.size)
        }
    }

    private class RuleViewHolder(
        private val callback: (String, Any?) -> Unit,
        parent: ViewGroup,
        private val viewBing: GamePopwindowItemBinding = GamePopwindowItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(viewBing.root) {

        fun bind(data: String, listSize: Int) {
            // Hides the divider under the last row: with two items, position 1 gives 1 + 1 == 2,
            // so only the second row loses it.
            viewBing.itemLine.visibility = if (absoluteAdapterPosition + 1 == listSize) View.GONE else View.VISIBLE
            viewBing.itemName.text = data
            viewBing.itemName.setOnClickListener {
                callback("GAME_ITEM_CLICK", data)
            }
        }
    }
}
