/*
 * Binds one gift row: icon, name, price with a coin suffix, a capped count badge and a send
 * button, then applies optional colors and images from the style info. bind stores the gift in the
 * item tag, and the send button passes that gift with the key "JiKaSend" to the adapter callback.
 */
package jika.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.media.NinePatchLoader
import app.ui.bar.resString
import app.ui.binding.GiftViewHolderBinding
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.bean.hd.jika.JiKaDetailBean
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage

class GiftViewHolder(parent: ViewGroup, adapterCallback: (String, Any?) -> Unit, val viewBinding: GiftViewHolderBinding = GiftViewHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(viewBinding.root) {

    init {
        // The tag is read at click time, so a recycled holder reports the gift from its latest
        // bind.
        viewBinding.sendGift.setDebouncedClickListener {
            adapterCallback.invoke("JiKaSend", itemView.tag)
        }
    }

    /**
     * Eight values give the x and y radius of each of the four corners, all 30dp, for the count
     * badge background.
     */
    private val cornerRadii = FloatArray(8).apply {
        val pxValue = Util.dpToPxFloat(30f)
        this[0] = pxValue
        this[1] = pxValue
        this[2] = pxValue
        this[3] = pxValue
        this[4] = pxValue
        this[5] = pxValue
        this[6] = pxValue
        this[7] = pxValue
    }

    fun bind(data: JiKaDetailBean.JiKaGiftBean, bean: JiKaDetailBean.StyleInfoBean?, i: Int) {
        itemView.tag = data
        viewBinding.giftIcon.loadImage(data.giftImg)
        viewBinding.giftName.text = data.giftName
        viewBinding.giftPrice.text = "${data.giftPrice}${R.string.coin_td.resString()}"
        // Counts above 99 are capped, e.g. 150 shows "99+" and 7 shows "7"; zero or less hides the
        // badge below.
        viewBinding.giftCount.text = if (data.giftAmount > 99) "99+" else data.giftAmount.toString()
        if (data.giftAmount > 0) {
            viewBinding.giftCount.visibility = View.VISIBLE
        } else {
            viewBinding.giftCount.visibility = View.GONE
        }
        // Only state 1 shows the send button.
        viewBinding.sendGift.visibility = if (i == 1) View.VISIBLE else View.GONE

        // With no style info nothing below runs; each value is applied only when non-empty, so a
        // missing one leaves whatever an earlier bind set on this recycled view.
        if (bean != null) {
            // A gift with a positive count gets the selected background, any other gets the
            // unselected one.
            if (data.giftAmount > 0) {
                if (!bean.itemBgSelectImage.isNullOrEmpty()) {
                    NinePatchLoader.displayNinePatchBackground(bean.itemBgSelectImage, viewBinding.itemBg)
                }
            } else {
                if (!bean.itemBgUnSelectImage.isNullOrEmpty()) {
                    NinePatchLoader.displayNinePatchBackground(bean.itemBgUnSelectImage, viewBinding.itemBg)
                }
            }
            if (!bean.itemSendGiftImage.isNullOrEmpty()) {
                viewBinding.sendGift.loadImage(bean.itemSendGiftImage)
            }
            if (!bean.giftItemNameTextColor.isNullOrEmpty()) {
                viewBinding.giftName.setTextColor(Util.parseColor(bean.giftItemNameTextColor))
            }
            if (!bean.giftPriceTextColor.isNullOrEmpty()) {
                viewBinding.giftPrice.setTextColor(Util.parseColor(bean.giftPriceTextColor))
            }
            if (!bean.giftCountTextColor.isNullOrEmpty()) {
                viewBinding.giftCount.setTextColor(Util.parseColor(bean.giftCountTextColor))
            }
            if (!bean.giftCountBgColor.isNullOrEmpty()) {
                //设置四角圆角
                val background = android.graphics.drawable.GradientDrawable()
                // A new drawable is made on each bind, all sharing this holder's radii array.
                background.cornerRadii = cornerRadii
                background.setColor(Util.parseColor(bean.giftCountBgColor))
                viewBinding.giftCount.background = background
            }
        }
    }
}
