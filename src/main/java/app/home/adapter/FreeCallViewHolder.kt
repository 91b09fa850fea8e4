/*
 * Shows a home top tab card that opens quick matching for the callType given at construction. bind
 * fills the icon, texts and background from HomeTabInfo. It also observes DataCache.freeTimeLive,
 * so the free-call badge tracks remaining free minutes. A click logs an analytics event and then
 * starts the match screen.
 */
package app.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.dialog6.DataCache
import app.media.AppLogAnalytics
import app.ui.binding.MakeNewTopBoymatchViewholderBinding
import java.util.HashMap
import zyx.unico.sdk.bean.HomeTabInfo
import zyx.unico.sdk.bean.T1v1FreeTimeInfo
import zyx.unico.sdk.main.home.widgets.MakeNewTopView
import zyx.unico.sdk.main.t1v1.match.T1v1QuickMatchForBoyActivity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage
import zyx.unico.sdk.tools.ViewExtensions.Companion.observeWithViewLifecycle
import zyx.unico.sdk.tools.ViewExtensions.Companion.getFragmentActivity
import zyx.unico.sdk.tools.ViewExtensions

class FreeCallViewHolder(
    parent: ViewGroup,
    private val callType: Int,
    val binding: MakeNewTopBoymatchViewholderBinding =
        MakeNewTopBoymatchViewholderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.run {
            // Assigning layoutParams back, rather than only changing the width, makes the view
            // pick up the fixed width shared by all top-row items.
            layoutParams = layoutParams.apply { width = MakeNewTopView.itemWidth }
        }
    }

    fun bind(data: HomeTabInfo) {
        binding.itemIcon.loadImage(data.tabIcon)
        binding.itemText.text = data.tabTitle
        binding.itemContent.text = data.tabDesc
        // A null tabBackColor falls back to white before parsing.
        binding.itemView.setBackgroundColor(Util.parseColor(data.tabBackColor ?: "#ffffff"))
        // The observer is bound to the item view's lifecycle. Each emission, including null,
        // reruns updateFreeCall to decide the badge's visibility.
        DataCache.freeTimeLive.observeWithViewLifecycle(binding.itemView, { updateFreeCall(this, it) })
        binding.itemViewClick.setDebouncedClickListener {
            AppLogAnalytics.trackEvent("clickHomeTopView", HashMap<String, String?>().apply {
                put("gender", Util.getSelfUserInfo().gender.toString())
                put("time", System.currentTimeMillis().toString())
                put("id", Util.getSelfUserInfo().id.toString())
                put("jumpAddress", data.jumpAddress)
            })
            // The callType fixed at construction, not anything from data, selects the match mode.
            T1v1QuickMatchForBoyActivity.startMatch(it.getFragmentActivity(), callType)
        }

    }

    // NOTE: 数据可能为null
    private fun updateFreeCall(holder: FreeCallViewHolder, it: T1v1FreeTimeInfo?) {
        // Null info or null fields count as 0. For example, freeMin 3 and freeMatchMin null give
        // 3, so the badge shows only if gender is 1. Null info gives 0 and always hides it.
        val freeTotalMin = (it?.freeMin ?: 0) + (it?.freeMatchMin ?: 0)
        holder.binding.freeCallView.visibility =
            if (freeTotalMin > 0 && Util.getSelfUserInfo().gender == 1) View.VISIBLE else View.GONE
    }

}
