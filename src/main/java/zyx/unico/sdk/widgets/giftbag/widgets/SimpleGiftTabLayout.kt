/*
 * Renders a row of tab labels kept in step with a ViewPager in both directions: tapping a label
 * moves the pager, and page changes reported by the pager repaint the labels. Whether the HD gift
 * tab is shown decides the page order, so hdEnabled is consulted both when a tap picks a page and
 * when showTab turns a page index back into a tab. Until bindPager runs, viewPager is null and
 * taps only repaint the labels; unbindPager detaches the page listener only.
 */
package zyx.unico.sdk.widgets.giftbag.widgets

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import app.ui.binding.GiftTabSimpleBinding
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions

class SimpleGiftTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    private val binding = GiftTabSimpleBinding.inflate(LayoutInflater.from(context), this)
    private var viewPager: ViewPager? = null
    /**
     * Selects between two page orders: with HD, gift 0, HD 1, noble 2, bag 3; without it, gift 0,
     * noble 1, bag 2.
     */
    private var hdEnabled = false

    init {
        with(ViewExtensions) {
            // Each tap sets the page and repaints at once; the page listener may repaint again
            // when the pager reports the change, and showTab just applies the same styles a second
            // time.
            binding.tabGift.setDebouncedClickListener {
                viewPager?.currentItem = 0
                showTab(0)
            }
            binding.tabGiftHd.setDebouncedClickListener {
                viewPager?.currentItem = 1
                showTab(1)
            }
            binding.tabNoble.setDebouncedClickListener {
                // Noble comes right after HD when HD is present, otherwise right after gift.
                val target = if (hdEnabled) 2 else 1
                viewPager?.currentItem = target
                showTab(target)
            }
            binding.tabBackpack.setDebouncedClickListener {
                // Backpack is always the last page: 3 with HD, 2 without.
                val target = if (hdEnabled) 3 else 2
                viewPager?.currentItem = target
                showTab(target)
            }
        }
    }

    /**
     * Repaints for swipes and for page changes set from code alike.
     */
    private val pageListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            showTab(position)
        }
    }

    fun bindPager(viewPager: ViewPager, enableHd: Boolean) {
        // Set before showTab below, since the index-to-tab mapping depends on it.
        hdEnabled = enableHd
        if (enableHd) {
            binding.tabGiftHd.visibility = View.VISIBLE
            binding.indicatorGiftHd.visibility = View.VISIBLE
        } else {
            binding.tabGiftHd.visibility = View.GONE
            binding.indicatorGiftHd.visibility = View.GONE
        }
        // Noble is always shown once bound; the indicator visibilities set here are overridden by
        // the showTab call at the end, which leaves only the selected indicator visible.
        binding.tabNoble.visibility = View.VISIBLE
        binding.indicatorNoble.visibility = View.VISIBLE
        // Removing first keeps a second bindPager call on the same pager from registering the
        // listener twice.
        viewPager.removeOnPageChangeListener(pageListener)
        viewPager.addOnPageChangeListener(pageListener)
        this.viewPager = viewPager
        // Syncs the labels with whatever page the pager already shows.
        showTab(viewPager.currentItem)
    }

    fun showTab(index: Int) {
        // Maps a page index to a tab by the current order. Example: index 2 gives noble with HD
        // and bag without; index 3 without HD, or any unmatched index, falls to bag.
        val tab = when {
            index == 0 -> "gift"
            index == 1 && hdEnabled -> "giftHD"
            (index == 1 && !hdEnabled) || (index == 2 && hdEnabled) -> "noble"
            (index == 2 && !hdEnabled) || (index == 3 && hdEnabled) -> "bag"
            else -> "bag"
        }
        // Each branch paints the chosen label #333333, 15 dip and fake bold, the other three
        // #939393, 14 dip and regular, and shows only the chosen indicator.
        when (tab) {
            "gift" -> {
                binding.tabGift.setTextColor(Util.parseColor("#333333"))
                binding.tabGift.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
                binding.tabGift.paint.isFakeBoldText = true
                binding.tabGiftHd.setTextColor(Util.parseColor("#939393"))
                binding.tabGiftHd.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                binding.tabGiftHd.paint.isFakeBoldText = false
                binding.tabBackpack.setTextColor(Util.parseColor("#939393"))
                binding.tabBackpack.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                binding.tabBackpack.paint.isFakeBoldText = false
                binding.tabNoble.setTextColor(Util.parseColor("#939393"))
                binding.tabNoble.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                binding.tabNoble.paint.isFakeBoldText = false
                // Hides every other indicator, including the HD and noble ones bindPager had made
                // visible.
                binding.indicatorGift.visibility = View.VISIBLE
                binding.indicatorGiftHd.visibility = View.GONE
                binding.indicatorBackpack.visibility = View.GONE
                binding.indicatorNoble.visibility = View.GONE
            }
            "giftHD" -> {
                // Only reachable when hdEnabled is true, because index 1 otherwise maps to noble.
                binding.tabGiftHd.setTextColor(Util.parseColor("#333333"))
                binding.tabGiftHd.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
                binding.tabGiftHd.paint.isFakeBoldText = true
                binding.tabGift.setTextColor(Util.parseColor("#939393"))
                binding.tabGift.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                binding.tabGift.paint.isFakeBoldText = false
                binding.tabBackpack.setTextColor(Util.parseColor("#939393"))
                binding.tabBackpack.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                binding.tabBackpack.paint.isFakeBoldText = false
                binding.tabNoble.setTextColor(Util.parseColor("#939393"))
                binding.tabNoble.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                binding.tabNoble.paint.isFakeBoldText = false
                binding.indicatorGift.visibility = View.GONE
                binding.indicatorGiftHd.visibility = View.VISIBLE
                binding.indicatorBackpack.visibility = View.GONE
                binding.indicatorNoble.visibility = View.GONE
            }
            "bag" -> {
                // Also the fallback for out-of-range indices, so an unexpected page still
                // highlights exactly one tab.
                binding.tabBackpack.setTextColor(Util.parseColor("#333333"))
                binding.tabBackpack.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
                binding.tabBackpack.paint.isFakeBoldText = true
                binding.tabGift.setTextColor(Util.parseColor("#939393"))
                binding.tabGift.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                binding.tabGift.paint.isFakeBoldText = false
                binding.tabGiftHd.setTextColor(Util.parseColor("#939393"))
                binding.tabGiftHd.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                binding.tabGiftHd.paint.isFakeBoldText = false
                binding.tabNoble.setTextColor(Util.parseColor("#939393"))
                binding.tabNoble.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                binding.tabNoble.paint.isFakeBoldText = false
                binding.indicatorGift.visibility = View.GONE
                binding.indicatorGiftHd.visibility = View.GONE
                binding.indicatorBackpack.visibility = View.VISIBLE
                binding.indicatorNoble.visibility = View.GONE
            }
            "noble" -> {
                // Reached from index 1 without HD or index 2 with HD.
                binding.tabNoble.setTextColor(Util.parseColor("#333333"))
                binding.tabNoble.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
                binding.tabNoble.paint.isFakeBoldText = true
                binding.tabGift.setTextColor(Util.parseColor("#939393"))
                binding.tabGift.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                binding.tabGift.paint.isFakeBoldText = false
                binding.tabGiftHd.setTextColor(Util.parseColor("#939393"))
                binding.tabGiftHd.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                binding.tabGiftHd.paint.isFakeBoldText = false
                binding.tabBackpack.setTextColor(Util.parseColor("#939393"))
                binding.tabBackpack.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                binding.tabBackpack.paint.isFakeBoldText = false
                binding.indicatorGift.visibility = View.GONE
                binding.indicatorGiftHd.visibility = View.GONE
                binding.indicatorBackpack.visibility = View.GONE
                binding.indicatorNoble.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Only detaches the listener; viewPager is kept, so tab taps still move the pager afterwards
     * while swipes no longer repaint the labels.
     */
    fun unbindPager() {
        viewPager?.removeOnPageChangeListener(pageListener)
    }
}
