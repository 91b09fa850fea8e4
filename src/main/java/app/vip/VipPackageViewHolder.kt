/*
 * Binds one SVIP package to a card sized from the screen width. The card shows the discount icon,
 * the name, the discount text, the current price with a small ¥ sign and the struck-through old
 * price. The bound package is stored in itemView.tag, and a card click sends "SVIP_PACKAGE_CLICK"
 * with that tag to callback. pgDefaultFlag 1 picks the selected background; the text colors are
 * then set again by the sandbox check.
 */
package app.vip

import android.graphics.Color
import android.graphics.Paint
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.core.ApiHostRouter
import app.span.SpannableBuilder
import app.ui.binding.GirlVipPackageItemBinding
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.bean.SVipBaseBean
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage

/**
 * VIP 套餐卡片视图持有者，展示单个套餐的名称、折扣描述、价格等信息。
 * 支持选中/未选中两种视觉状态，并根据 [ApiHostRouter.getIsSandbox()] 切换文字颜色。
 */
class VipPackageViewHolder(
    val callback: (String, Any?) -> Unit,
    parent: ViewGroup,
    private val binding: GirlVipPackageItemBinding = GirlVipPackageItemBinding.inflate(LayoutInflater.from(parent.context))
) :
    RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setDebouncedClickListener {
            // The tag is read at click time, so the click carries whichever package was bound
            // last; before any bind it is null.
            callback("SVIP_PACKAGE_CLICK", itemView.tag)
        }
    }

    /**
     * 绑定数据到视图，设置折扣图标、套餐名称、折扣描述、
     * 现价/原价，根据是否为默认选中状态切换背景和文字颜色，
     * 并根据 [ApiHostRouter.getIsSandbox()] 切换文字颜色。
     *
     * @param data 套餐数据对象，若 [SVipBaseBean.SVipPackageBean.pgDefaultFlag] 不为 1
     *             则显示为未选中状态
     */
    fun bind(data: SVipBaseBean.SVipPackageBean) {
        itemView.tag = data
        // Three cards fit per row: at 1080 px wide and 3 px per dp, (1080 − 72) / 3 − 24 = 312 px.
        val width = (Util.screenWidth - Util.dpToPx(24)) / 3 - Util.dpToPx(8)
        binding.vipPgLayout.layoutParams =
            ConstraintLayout.LayoutParams(width, Util.dpToPx(135)).apply {
                marginEnd = Util.dpToPx(4)
                marginStart = Util.dpToPx(4)
                // 0 is the parent id, so the card is pinned to the parent's start, end and top.
                startToStart = 0
                endToEnd = 0
                topToTop = 0
            }

        binding.discountIcon.loadImage(data.discountIconUrl)
        binding.svipPgTitle.text = data.pgName
        binding.svipDiscountDesc.text = data.pgDiscountDesc
        binding.svipPgNowPrice.text = SpannableBuilder()
            .appendWithSpan("￥", AbsoluteSizeSpan(Util.dpToPx(10)))
            .append("${data.pgNowPrice}")
        binding.svipPgOldPrice.text = "￥${data.pgOldPrice}"
        // Assigning the flag replaces any other paint flags instead of adding to them.
        binding.svipPgOldPrice.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG

        // Flag 1 shows the selected look; any other value, including 0, shows the unselected one.
        if (data.pgDefaultFlag == 1) {
            binding.svipPgTitle.setTextColor(0xFFF5709B.toInt())
            binding.svipPgNowPrice.setTextColor(0xFFF5709B.toInt())
            binding.vipPgLayout.background =
                Util.findDrawable(
                    R.drawable.girl_vip_packground
                )
        } else {
            binding.svipPgTitle.setTextColor(Color.WHITE)
            binding.svipPgNowPrice.setTextColor(Color.WHITE)
            binding.vipPgLayout.background =
                Util.findDrawable(R.drawable.vip_package_un_background)
        }

        // This runs after the selection colors and overwrites the title and current-price colors
        // in both branches. In the end, selection changes only the background.
        if (ApiHostRouter.getIsSandbox()) {
            binding.svipPgTitle.setTextColor(Util.parseColor("#343339"))
            binding.svipPgNowPrice.setTextColor(Util.parseColor("#343339"))
            binding.svipPgOldPrice.setTextColor(Util.parseColor("#8B8894"))
            binding.svipDiscountDesc.setTextColor(Util.parseColor("#FFFFFF"))
        } else {
            binding.svipPgTitle.setTextColor(Util.parseColor("#E8E8E8"))
            binding.svipPgNowPrice.setTextColor(Util.parseColor("#FFFFFF"))
            binding.svipPgOldPrice.setTextColor(Util.parseColor("#7F7E86"))
            binding.svipDiscountDesc.setTextColor(Util.parseColor("#EDBFA4"))
        }
    }
}
