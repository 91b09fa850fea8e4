/*
 * Feeds sign-in reward cards to a ViewPager, one SignCardView per reward, each bound with the
 * current day. Views the pager removes go into a pool and are rebound when the next page is
 * created.
 */
package app.task.ui

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import zyx.unico.sdk.bean.SignRewardInfo
import zyx.unico.sdk.main.task.widgets.SignCardView

class SignCardPagerAdapter : PagerAdapter() {
    private var currentDay = 0
    private val rewards = mutableListOf<SignRewardInfo>()
    // 缓存池，复用 View
    private val recycledViews = ArrayList<SignCardView>()
    
    /**
     * A null list is ignored, keeping the old rewards and day; an empty list clears all pages.
     */
    fun setRewards(list: List<SignRewardInfo>?, day: Int) {
        list ?: return
        rewards.clear()
        rewards.addAll(list)
        currentDay = day
        notifyDataSetChanged()
    }
    
    override fun getCount(): Int = rewards.size
    
    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }
    
    /**
     * POSITION_NONE makes notifyDataSetChanged destroy and recreate every page, so each card is
     * rebound with the new day.
     */
    override fun getItemPosition(obj: Any): Int {
        return POSITION_NONE
    }
    
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // 尝试从缓存获取，没有则新建
        val cardView = if (recycledViews.isEmpty()) {
            SignCardView(container.context)
        } else {
            recycledViews.removeAt(0)
        }
        
        // position indexes rewards directly, so it must stay below getCount.
        cardView.bindData(rewards[position], currentDay)
        cardView.tag = position // 标记位置
        container.addView(cardView)
        return cardView
    }
    
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // 移除 View
        container.removeView(obj as View)
        // 回收到缓存池，等待复用
        recycledViews.add(obj as SignCardView)
    }
}
