/*
 * Shows one gift entry as icon, name and count, and opens a GiftSendDialog for it on click. bind
 * stores the item in itemView.tag, and the click listener set up once in init reads it back, so a
 * recycled holder acts on its latest item. Entries with a positive count get the selected
 * background, white text and a full-colour icon; others get the unselected background, grey text
 * and a greyscale icon.
 */
package app.prinolia

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.PrinoLiaItemBinding2
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.bean.PrinoLiaItemInfo
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions

class PrinoLiaViewHolder(
    parent: ViewGroup,
    private val otherMemberId: Int,
    val viewBinding: PrinoLiaItemBinding2 = PrinoLiaItemBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
) : RecyclerView.ViewHolder(viewBinding.root) {

    init {
        with(ViewExtensions) {
            viewBinding.root.setDebouncedClickListener { view ->
                val prinoLiaInfo = itemView.tag as? PrinoLiaItemInfo
                prinoLiaInfo?.let { info ->
                    val context = view.context
                    GiftSendDialog(context, info, otherMemberId).show()
                }
            }
        }
    }
    
    fun bind(item: PrinoLiaItemInfo) {
        itemView.tag = item
        with(ViewExtensions) {
            viewBinding.giftIcon.loadImage(item.giftIcon)
        }
        viewBinding.giftName.text = item.giftName
        viewBinding.giftCount.text = "x${item.giftGetCount}"
        // Example: a count of 3 shows "x3" in white with saturation 1; a count of 0 shows "x0" in
        // grey with saturation 0.
        if (item.giftGetCount > 0) {
            viewBinding.giftBgView.background = Util.findDrawable(R.drawable.gift_wall_select_bg)
            viewBinding.giftName.setTextColor(0xFFFFFFFF.toInt())
            viewBinding.giftCount.setTextColor(0xFFFFFFFF.toInt())
            // Both branches set the filter explicitly because holders are reused; without it, a
            // row would keep the previous item's colouring.
            val colorMatrix = ColorMatrix()
            colorMatrix.setSaturation(1.0f)
            val colorFilter = ColorMatrixColorFilter(colorMatrix)
            viewBinding.giftIcon.colorFilter = colorFilter
        } else {
            viewBinding.giftBgView.background = Util.findDrawable(R.drawable.gift_wall_unselect_bg)
            viewBinding.giftName.setTextColor(0xFF9E9E9E.toInt())
            viewBinding.giftCount.setTextColor(0xFF9E9E9E.toInt())
            val colorMatrix = ColorMatrix()
            colorMatrix.setSaturation(0f)
            val colorFilter = ColorMatrixColorFilter(colorMatrix)
            viewBinding.giftIcon.colorFilter = colorFilter
        }
    }
}
