/*
 * Shows banner images in a ViewPager that seems endless, because getCount reports Int.MAX_VALUE
 * and each position wraps onto the banner list with a modulo. Pages are built on demand as
 * ImageViews of screen width minus 32dp by 90dp, with 8dp rounded corners. Each page is added to
 * the container, and destroyItem removes it again. A tap records click tracking and passes the
 * banner to BannerBean.handle.
 */
package zyx.unico.sdk.main.wallet.recharge

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import app.image.CornerRadius
import zyx.unico.sdk.bean.BannerBean
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions

/**
 * 充值页面Banner适配器
 */
class BannerPagerAdapter(private val bannerData: ArrayList<BannerBean>) : PagerAdapter() {
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // Positions can run up to Int.MAX_VALUE. With 3 banners, position 7 maps to index 1.
            // An empty list would divide by zero, which is why setBanners never builds an adapter
            // for one.
            val index = position % bannerData.size
            val bannerImg = ImageView(container.context)
            val w = Util.screenWidth - Util.dpToPx(32)
            val h = Util.dpToPx(90)
            bannerImg.layoutParams = ViewGroup.LayoutParams(w, h)
            bannerImg.scaleType = ImageView.ScaleType.CENTER_CROP
            with(ViewExtensions) {
                bannerImg.loadImage(bannerData[index].url, w, h, transformation = CornerRadius(Util.dpToPx(8), 0))
            }
            bannerImg.setOnClickListener { view ->
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
                BannerBean.handle(view.context, bannerData[index])
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            container.addView(bannerImg)
            // The view itself is the page key, so isViewFromObject can compare with equality and
            // destroyItem can cast it back to View.
            return bannerImg
        }

        override fun isViewFromObject(arg0: View, arg1: Any): Boolean = arg0 == arg1

        override fun getCount() = Int.MAX_VALUE
    }
