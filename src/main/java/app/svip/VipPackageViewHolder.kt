/*
 * Renders one SVIP package card, sized so that three fit across the screen. bindPackage stores the
 * package in the tag, sizes the card, and fills in the name, prices and descriptions. It then
 * colours the card twice: first by the default flag, then by the sandbox host check. The text
 * colours from that second step overwrite the title and price colours from the first. Clicks pass
 * the tagged package to callback with the "SVIP_PACKAGE_CLICK" key.
 */
package app.svip

import android.graphics.Paint
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.core.ApiHostRouter
import app.span.SpannableBuilder
import app.ui.binding.SvipPackageItemBinding
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener

/**
 * The layout is inflated without a parent, so the root's XML layout params are not applied;
 * bindPackage sets the vipLayout params itself.
 */
class VipPackageViewHolder(val callback: (String, Any?) -> Unit, parent: ViewGroup, val viewBing: SvipPackageItemBinding = SvipPackageItemBinding.inflate(LayoutInflater.from(parent.context))) : RecyclerView.ViewHolder(viewBing.root) {

    init {
        viewBing.root.setDebouncedClickListener {
            // The tag is null until bindPackage runs, and callback receives it as it is.
            callback("SVIP_PACKAGE_CLICK", itemView.tag)
        }
    }

    fun bindPackage(data: zyx.unico.sdk.bean.SVipBaseBean.SVipPackageBean) {
        itemView.tag = data
        // Example at density 3 on a 1080 px screen: (1080 - 72) / 3 - 24 = 312 px per card. The
        // integer division drops any remainder.
        val cardWidth = (Util.screenWidth - Util.dpToPx(24) ) / 3 - Util.dpToPx(8)
        ConstraintLayout.LayoutParams(cardWidth, Util.dpToPx(135)).apply {
            this.marginEnd = Util.dpToPx(4)
            this.marginStart = Util.dpToPx(4)
            // 0 is ConstraintLayout.LayoutParams.PARENT_ID, so the card is pinned to the parent's
            // start, end and top.
            this.startToStart = 0
            this.endToEnd = 0
            this.topToTop = 0
        }.let {
            viewBing.vipLayout.layoutParams = it
        }
        viewBing.svipPgTitle.text = data.pgName
        viewBing.oldPrice.text = "￥${data.pgOldPrice}"
        // Assigning the flag replaces every other paint flag on oldPrice rather than adding to
        // them.
        viewBing.oldPrice.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
        viewBing.discountDesc.text = data.pgDiscountDesc
        viewBing.giveDotCount.text = data.pgGiveDesc
        // The currency sign is drawn at a fixed 10 dp, while the amount uses the view's own text
        // size.
        viewBing.nowPrice.text = SpannableBuilder().appendSpan("￥", AbsoluteSizeSpan(Util.dpToPx(10))).append(data.pgNowPrice.toString())
        // Every value other than 1 gets the non-default backgrounds.
        if (data.pgDefaultFlag != 1) {
            viewBing.svipPgTitle.background = Util.findDrawable(R.drawable.vip_package_un_background_top)
            viewBing.svipPgTitle.setTextColor(-0x1)
            viewBing.nowPrice.setTextColor(-0x1)
            viewBing.vipLayout.background = Util.findDrawable(R.drawable.vip_package_un_background)
        } else {
            viewBing.svipPgTitle.setTextColor(-0xafc9c7)
            viewBing.nowPrice.setTextColor(-0xa8f65)
            viewBing.vipLayout.background = Util.findDrawable(R.drawable.vip_package_background)
            viewBing.svipPgTitle.background = Util.findDrawable(R.drawable.vip_package_background_top)
        }

        // Both branches reset the title and price colours set above, so only the backgrounds from
        // the default-flag step remain visible.
        if (ApiHostRouter.getIsSandbox()) {
            // Both branches set the margin, so a recycled view never keeps the other branch's
            // margin; the cast requires svipPgTitle to sit in a ConstraintLayout.
            viewBing.svipPgTitle.layoutParams = (viewBing.svipPgTitle.layoutParams as ConstraintLayout.LayoutParams).apply {
                this.topMargin = Util.dpToPx(10)
            }
            viewBing.svipPgTitle.setTextColor(Util.parseColor("#343339"))
            viewBing.nowPrice.setTextColor(Util.parseColor("#343339"))
            viewBing.oldPrice.setTextColor(Util.parseColor("#7F7E86"))
            viewBing.discountDesc.setTextColor(Util.parseColor("#8B8894"))
            viewBing.giveDotCount.setTextColor(Util.parseColor("#FFFFFF"))
        } else {
            viewBing.svipPgTitle.layoutParams = (viewBing.svipPgTitle.layoutParams as ConstraintLayout.LayoutParams).apply {
                this.topMargin = Util.dpToPx(0)
            }
            viewBing.svipPgTitle.setTextColor(Util.parseColor("#FFFFFF"))
            viewBing.nowPrice.setTextColor(Util.parseColor("#FFFFFF"))
            viewBing.oldPrice.setTextColor(Util.parseColor("#7F7E86"))
            viewBing.discountDesc.setTextColor(Util.parseColor("#C2C2C2"))
            viewBing.giveDotCount.setTextColor(Util.parseColor("#EDBFA4"))
        }
    }

}
