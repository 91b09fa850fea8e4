/*
 * A popup that lists gift group counts; choosing one reports its groupCount and closes the popup.
 * Builder collects the callback, then build inflates the layout, wraps it in a focusable
 * PopupWindow and fills a bottom-up list through GroupAdapter. A row click goes from
 * GroupViewHolder as the tag GIFT_GROUP_CLICK with its GiftGroupBean, through the adapter's
 * itemClickListener, to the Builder callback. Call showAt after build to display it.
 */
package app.gift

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
import app.ui.binding.LiveGiftCountItemBinding
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.bean.GiftListBean.GiftGroupBean
import zyx.unico.sdk.tools.Util

class GiftPopupWindow {
    var popupWindow: PopupWindow? = null

    class Builder(private val context: Context) {
        private var callback: ((Int)->Unit)? = null

        fun setCallback(callback: ((Int)->Unit)?): Builder {
            this.callback = callback
            return this
        }

        fun build(dataList: List<GiftGroupBean>): GiftPopupWindow {
            val contentView = LayoutInflater.from(context).inflate(R.layout.pop_live_gift_count2, null)
            val width = ViewGroup.LayoutParams.WRAP_CONTENT
            val height = ViewGroup.LayoutParams.WRAP_CONTENT
            // The last argument makes the popup focusable, so it takes focus and key events while
            // shown.
            val popupWindow = PopupWindow(contentView, width, height, true)
            popupWindow.isTouchable = true
            popupWindow.isOutsideTouchable = true
            // An empty BitmapDrawable gives the window a background, which PopupWindow needs on
            // older Android versions to close on outside touches.
            popupWindow.setBackgroundDrawable(BitmapDrawable(context.resources, null as Bitmap?))

            return GiftPopupWindow().apply {
                this.popupWindow = popupWindow
                val recyclerView = contentView.findViewById<RecyclerView>(R.id.recyclerView)
                // reverseLayout stacks rows from the bottom, so the first group sits lowest in the
                // list.
                recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, true)
                recyclerView.adapter = GroupAdapter().apply {
                    setGroups(dataList)
                    // Set inside apply, before the RecyclerView creates any holder, so every
                    // holder gets this listener. Only the GIFT_GROUP_CLICK tag is handled, and the
                    // Builder's callback is read at click time.
                    itemClickListener = { item, data ->
                        when (item) {
                            "GIFT_GROUP_CLICK" -> {
                                val groupBean = data as GiftGroupBean
                                callback?.invoke(groupBean.groupCount)
                                dismiss()
                            }
                        }
                    }
                }
            }
        }
    }

    class GroupAdapter: StateListAdapter() {
        private val groups = mutableListOf<GiftGroupBean>()

        fun setGroups(sourceList: List<GiftGroupBean>) {
            groups.clear()
            groups.addAll(sourceList)
            notifyDataSetChanged()
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
            if (holder is GroupViewHolder) {
                holder.bind(groups[i])
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // The listener is copied into each holder when it is created; a holder made while none
            // is set gets a no-op that ignores clicks.
            return GroupViewHolder(itemClickListener ?: { _, _ -> }, parent)
        }

        override fun getItemCount(): Int {
            return groups.size
        }
    }

    class GroupViewHolder(
        val callback: (String, Any) -> Unit,
        parent: ViewGroup,
        private val binding: LiveGiftCountItemBinding = LiveGiftCountItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ): RecyclerView.ViewHolder(binding.root) {

        fun bind(data: GiftGroupBean) {
            // Count and name are joined with no space, so groupCount 10 with groupName x shows as
            // 10x.
            binding.countText.text = "${data.groupCount}${data.groupName}"
            // The listener is replaced on every bind, so a recycled row reports its current group.
            binding.countText.setOnClickListener {
                callback.invoke("GIFT_GROUP_CLICK", data)
            }
        }
    }

    fun showAt(anchor: View) {
        // Placed at the bottom-right of the anchor's window, 60 dp in from the right edge and 40
        // dp up from the bottom.
        popupWindow?.showAtLocation(anchor, Gravity.BOTTOM or Gravity.RIGHT, Util.dpToPx(60), Util.dpToPx(40))
    }

    /**
     * Does nothing when no window was set or it is not showing.
     */
    fun dismiss() {
        popupWindow?.also {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }
}
