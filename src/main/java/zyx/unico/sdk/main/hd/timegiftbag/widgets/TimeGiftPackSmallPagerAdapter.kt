/*
 * Pages a fixed list of gift packs, creating one TimeGiftPackSmallItemView per page and using that
 * view itself as the page key.
 */
package zyx.unico.sdk.main.hd.timegiftbag.widgets

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import zyx.unico.sdk.bean.hd.TimeGiftPackBean

class TimeGiftPackSmallPagerAdapter(private val dataList: List<TimeGiftPackBean>) : PagerAdapter() {
    override fun getCount(): Int {
        return dataList.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // This works because instantiateItem returns the page view as its key.
        return view == `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val itemView = TimeGiftPackSmallItemView(container.context)
        // 注意先 bind, 再add(触发attachToWindow)
        itemView.bind(dataList[position])
        container.addView(itemView)
        return itemView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        val itemView = `object` as View
        // Removing the view detaches it, which stops its countdown tick.
        container.removeView(itemView)
    }


}
