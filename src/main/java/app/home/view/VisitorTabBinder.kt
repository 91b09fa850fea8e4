/*
 * Binds the visitor tab into the same layout used by the video-match tab, with visitor artwork and
 * the tab's title and description. Its click handler logs clickHomeTopView and opens the visitor
 * history screen.
 */
package app.home.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.media.AppLogAnalytics
import app.ui.binding.ExploreTopNormalViewHolderBinding
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.bean.HomeTabInfo
import zyx.unico.sdk.main.personal.visitorhistory.MineVisitorActivity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener

class VisitorTabBinder(
    parent: ViewGroup,
    val binding: ExploreTopNormalViewHolderBinding = ExploreTopNormalViewHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Holds the HomeTabInfo from bind time; each click builds a fresh event map with the current
     * gender, id and time before starting MineVisitorActivity.
     */
    private class VisitorClickListener(
        private val info: HomeTabInfo
    ) : (View) -> Unit {
        override fun invoke(view: View) {
            val data = hashMapOf(
                "gender" to Util.getSelfUserInfo().gender.toString(),
                "time" to System.currentTimeMillis().toString(),
                "id" to Util.getSelfUserInfo().id.toString(),
                "jumpAddress" to info.jumpAddress
            )
            AppLogAnalytics.trackEvent("clickHomeTopView", data)
            MineVisitorActivity.start(view.context)
        }
    }

    fun bindVisitorTab(data: HomeTabInfo) {
        with(binding) {
            icon.setImageResource(R.mipmap.explore_top_visitor_icon)
            itemText.text = data.tabTitle
            itemContent.text = data.tabDesc
            // The artwork goes to the background here, not through setImageResource.
            bg.setBackgroundResource(R.mipmap.x9_explore_top_visitor)

            // Each bind replaces the listener with one for the new data.
            root.setDebouncedClickListener(block = VisitorClickListener(data))
        }
    }
}
