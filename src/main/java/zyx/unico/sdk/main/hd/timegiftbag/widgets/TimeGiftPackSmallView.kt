/*
 * Hosts the small gift-pack window: a pager of countdown items, a page indicator and a close
 * button. Its visibility follows GiftPackManager's gift-pack list, so closing, which clears the
 * packs, also hides the window.
 */
package zyx.unico.sdk.main.hd.timegiftbag.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.TimeGiftPackSmallViewBinding
import app.gift.dialog.GiftPackManager
import kotlin.jvm.JvmOverloads
import zyx.unico.sdk.bean.hd.TimeGiftPackBean
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.findLifecycleOwner
import zyx.unico.sdk.tools.ViewExtensions

class TimeGiftPackSmallView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
    private val binding: TimeGiftPackSmallViewBinding =
        TimeGiftPackSmallViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        binding.smallClose.setDebouncedClickListener { TimeGiftPackSmallCloseListener(it) }

        val parentLifecycleOwner = this.findLifecycleOwner()
        // If no lifecycle owner is found at construction, the list never drives visibility.
        parentLifecycleOwner?.let {
            // 当 GiftPackManager.giftPacks 为空 则隐藏, 不为空 则显示
            GiftPackManager.getGiftPacks().observe(it) { list ->
                if (list != null) {
                    when (list.isEmpty()) {
                        true -> this.visibility = View.GONE
                        false -> this.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    fun setDataList(dataList: List<TimeGiftPackBean>) {
        // Each call builds a new adapter, and the indicator is set with the list length, so three
        // packs give it 3.
        binding.minWindowViewpager.adapter = TimeGiftPackSmallPagerAdapter(dataList)
        binding.indicator.set(dataList.size)
        binding.indicator.setViewPager(binding.minWindowViewpager)
    }
}
