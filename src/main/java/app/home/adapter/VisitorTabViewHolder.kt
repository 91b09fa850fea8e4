/*
 * Shows a home top tab card that opens the visitor history screen. bind fills the card from
 * HomeTabInfo and loads an animated unread badge. It also observes FollowHelper.followingLiveData,
 * whose value together with the tab's jumpAddress decides whether the badge is visible. A click
 * logs an analytics event before opening the screen.
 */
package app.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.media.AppLogAnalytics
import app.ui.binding.MakeNewTopViewholderBinding
import app.visitor.FollowHelper
import java.util.HashMap
import zyx.unico.sdk.bean.HomeTabInfo
import zyx.unico.sdk.main.home.widgets.MakeNewTopView
import zyx.unico.sdk.main.personal.visitorhistory.MineVisitorActivity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage
import zyx.unico.sdk.tools.ViewExtensions.Companion.observeWithViewLifecycle
import zyx.unico.sdk.tools.ViewExtensions

class VisitorTabViewHolder(
    parent: ViewGroup,
    val binding: MakeNewTopViewholderBinding =
        MakeNewTopViewholderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.run {
            // Writing layoutParams back applies the shared top-item width to this card.
            layoutParams = layoutParams.apply { width = MakeNewTopView.itemWidth }
        }
    }

    fun bind(data: HomeTabInfo) {
        binding.itemIcon.loadImage(data.tabIcon)
        binding.itemText.text = data.tabTitle
        binding.itemContent.text = data.tabDesc
        binding.itemView.setBackgroundColor(Util.parseColor(data.tabBackColor ?: "#ffffff"))
        // The badge image is loaded on every bind, while its visibility is set separately by the
        // observer below.
        binding.vVisitorUnread.loadImage("https://static.cdn.example/visitor_new_anim_v2.webp")
        // Each emitted value re-evaluates the badge for the data captured in this bind.
        FollowHelper.followingLiveData.observeWithViewLifecycle(binding.itemView) {
            updateVisitorUnread(this, data, it)
        }
        binding.itemViewClick.setDebouncedClickListener {
            AppLogAnalytics.trackEvent("clickHomeTopView", HashMap<String, String?>().apply {
                put("gender", Util.getSelfUserInfo().gender.toString())
                put("time", System.currentTimeMillis().toString())
                put("id", Util.getSelfUserInfo().id.toString())
                put("jumpAddress", data.jumpAddress)
            })
            MineVisitorActivity.start(it.context)
        }
    }

    /**
     * For example, jumpAddress "jumpVisitor" with true shows the badge, while the same address
     * with false or null hides it. Any other address hides it whatever the value.
     */
    private fun updateVisitorUnread(holder: VisitorTabViewHolder, data: HomeTabInfo, it: Boolean?) {
        holder.binding.vVisitorUnread.visibility =
            if (
                data.jumpAddress == "jumpVisitor" && it == true
            )
                View.VISIBLE
            else
                View.GONE


    }

}
