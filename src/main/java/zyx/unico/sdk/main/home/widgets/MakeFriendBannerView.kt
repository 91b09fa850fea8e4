/*
 * Shows BannerBean entries in a banner with a page indicator and passes a tapped entry to
 * BannerBean.handle.
 */
package zyx.unico.sdk.main.home.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.ui.binding.MakeFriendTopBannerBinding
import zyx.unico.sdk.bean.BannerBean

class MakeFriendBannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet?= null): ConstraintLayout(context, attrs) {
    private val binding = MakeFriendTopBannerBinding.inflate(LayoutInflater.from(context), this)

    init {
        // The safe cast ignores any item that is not a BannerBean.
        binding.banner.setListener { (it as? BannerBean)?.let { BannerBean.handle(context, it) } }
    }

    fun setBanners(data: List<BannerBean>) {
        // An empty list hides the whole view, though the banner and indicator still receive it.
        isVisible = data.isNotEmpty()
        binding.banner.setData(data) { it.url }
        binding.indicator.set(data.size)
        binding.indicator.setViewPager(binding.banner)
    }
}
