/*
 * Draws two tabs, gift and backpack, each with an indicator, and keeps them in step with a bound
 * ViewPager both ways. Tab taps set the pager's page and restyle the tabs, while the page-change
 * listener restyles them when the pager moves. Until bindViewPager runs, taps only restyle the
 * tabs.
 */
package audio.lpt.room.dialogs

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.viewpager.widget.ViewPager
import app.ui.binding.GiftTabBinding
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions

/**
 * 自定义 Tab 布局：礼物 / 背包，包含指示条。
 */
class TpRoomGiftTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private var viewPager: ViewPager? = null

    private val binding = GiftTabBinding.inflate(LayoutInflater.from(context), this)

    init {
        with(ViewExtensions) {
            binding.tabGift.setDebouncedClickListener {
                // Setting currentItem to a different page also fires onPageSelected, so updateTabs
                // may run twice with the same position, with the same result.
                viewPager?.currentItem = 0
                updateTabs(0)
            }
            binding.tabBackpack.setDebouncedClickListener {
                viewPager?.currentItem = 1
                updateTabs(1)
            }
        }
    }

    /**
     * A single listener instance is kept, so the remove calls in bindViewPager and unbindViewPager
     * match it by identity.
     */
    private val pageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            updateTabs(position)
        }
    }

    /**
     * 绑定 ViewPager，并在切页时更新指示条
     */
    fun bindViewPager(viewPager: ViewPager) {
        // 防止重复注册
        viewPager.removeOnPageChangeListener(pageChangeListener)
        viewPager.addOnPageChangeListener(pageChangeListener)
        this.viewPager = viewPager
        // Styles the tabs for the pager's current page at once, without waiting for a page change.
        updateTabs(viewPager.currentItem)
    }

    /**
     * 解绑 ViewPager 的页面切换监听
     */
    fun unbindViewPager() {
        // The viewPager reference is kept, so tab taps still change its page after unbinding.
        viewPager?.removeOnPageChangeListener(pageChangeListener)
    }

    /**
     * 更新指示条与 Tab 文字样式
     */
    private fun updateTabs(position: Int) {
        // Any position other than 0 counts as the backpack tab; for example, position 2 styles the
        // backpack tab.
        when (if (position == 0) "gift" else "bag") {
            "gift" -> {
                binding.indicatorGift.isVisible = true
                binding.indicatorBackpack.isGone = true

                // The chosen tab gets white, 15dp, fake-bold text and the other gets grey, 14dp,
                // regular text; the bag branch mirrors this.
                binding.tabGift.setTextColor(Util.getColor(R.color.white))
                binding.tabGift.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
                binding.tabGift.paint.isFakeBoldText = true
                binding.tabBackpack.setTextColor(Util.parseColor("#939393"))
                binding.tabBackpack.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                binding.tabBackpack.paint.isFakeBoldText = false
            }
            "bag" -> {
                binding.indicatorGift.isGone = true
                binding.indicatorBackpack.isVisible = true
                binding.tabBackpack.setTextColor(Util.getColor(R.color.white))
                binding.tabBackpack.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
                binding.tabBackpack.paint.isFakeBoldText = true
                binding.tabGift.setTextColor(Util.parseColor("#939393"))
                binding.tabGift.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                binding.tabGift.paint.isFakeBoldText = false
            }
        }
    }
}
