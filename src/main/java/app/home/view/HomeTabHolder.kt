/*
 * Binds the home top video-match tab: fixed artwork, a title and description from HomeTabInfo, and
 * a free-time badge driven by DataCache.freeTimeLive. A click logs clickHomeTopView and then
 * starts the quick match screen with the callType given at construction.
 */
package app.home.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.dialog6.DataCache
import app.media.AppLogAnalytics
import app.ui.binding.ExploreTopNormalViewHolderBinding
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.bean.HomeTabInfo
import zyx.unico.sdk.bean.T1v1FreeTimeInfo
import zyx.unico.sdk.main.t1v1.match.T1v1QuickMatchForBoyActivity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.observeWithViewLifecycle
import zyx.unico.sdk.tools.ViewExtensions.Companion.getFragmentActivity
import zyx.unico.sdk.tools.ViewExtensions

class HomeTabHolder(
    parent: ViewGroup,
    private val callType: Int,
    val binding: ExploreTopNormalViewHolderBinding = ExploreTopNormalViewHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
) : RecyclerView.ViewHolder(binding.root) {

    private companion object {
        /**
         * The badge shows only for gender 1 when there is some free time. Example: freeMin 0 and
         * freeMatchMin 5 give 5, so the badge shows for gender 1 and stays hidden for gender 2;
         * null info counts as 0 and hides it.
         */
        fun HomeTabHolder.updateFreeBadge(timeInfo: T1v1FreeTimeInfo?) {
            val freeMin = timeInfo?.freeMin ?: 0
            val freeMatchMin = timeInfo?.freeMatchMin ?: 0
            val totalFreeTime = freeMin + freeMatchMin
            val eligible = totalFreeTime > 0 && Util.getSelfUserInfo().gender == 1
            binding.free.isVisible = eligible
        }
    }

    fun bindTab(data: HomeTabInfo) {
        with(binding) {
            // Hidden first so that a recycled holder starts without the badge until the observer
            // sets it.
            free.isGone = true
            bg.setImageResource(R.mipmap.x9_explore_top_video_match)
            icon.setImageResource(R.mipmap.explore_top_video_match_icon)
            itemText.text = data.tabTitle
            itemContent.text = data.tabDesc

            // Observation is tied to the root view's lifecycle, and each emission recomputes the
            // badge.
            DataCache.freeTimeLive.observeWithViewLifecycle(root) {
                updateFreeBadge(it)
            }

            // The listener captures this bind's data, so the logged jumpAddress matches the tab
            // shown.
            root.setDebouncedClickListener { view ->
                AppLogAnalytics.trackEvent(
                    eventName = "clickHomeTopView",
                    map = hashMapOf(
                        "gender" to Util.getSelfUserInfo().gender.toString(),
                        "time" to System.currentTimeMillis().toString(),
                        "id" to Util.getSelfUserInfo().id.toString(),
                        "jumpAddress" to data.jumpAddress
                    )
                )
                val activity = view.getFragmentActivity()
                T1v1QuickMatchForBoyActivity.startMatch(activity, callType)
            }
        }
    }
}
