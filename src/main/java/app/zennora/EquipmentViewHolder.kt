/*
 * Renders one equipment row like the admission holder, but the click tag depends on the category
 * number passed to bind. Image, button, name and remaining days are all set on every bind, so a
 * recycled holder keeps nothing from its previous bean.
 */
package app.zennora

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.quaratia.xiaohuanle.R

import java.text.DecimalFormat

import app.ui.binding.ZennoRaItemBinding

import zyx.unico.sdk.bean.ZennoRaContentBean
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage
import zyx.unico.sdk.tools.ViewExtensions

class EquipmentViewHolder(parent: ViewGroup, val callback: Function2<String, Any?, Unit>, val binding: ZennoRaItemBinding = ZennoRaItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root) {

    @SuppressLint("SetTextI18n")
    fun bind(data: ZennoRaContentBean, item: Int) {
        binding.pendImageView.loadImage(data.imgUrl)
        if (data.useFlag == 1) {
            binding.pendantSelectButton.text = "卸下"
            binding.pendantSelectButton.background = Util.findDrawable(R.drawable.shape_pendant_selected)
        } else {
            binding.pendantSelectButton.text = "佩戴"
            binding.pendantSelectButton.background = Util.findDrawable(R.drawable.shape_pendant_select)
        }
        binding.pendantSelectButton.setOnClickListener {
            // item is the adapter's category: 1, 3 and 4 map to the frame, bubble and car tags,
            // and any other value makes the click do nothing.
            when (item) {
                1 ->
                    callback.invoke("NOBLE_BAG_FRAME", data)
                3 ->
                    callback.invoke("NOBLE_BAG_BUBBLE", data)
                4 ->
                    callback.invoke("NOBLE_BAG_CAR", data)
            }
        }
        binding.pendantTitle.text = data.equipmentName
        // Same rounding as the admission row: 0.2 days left (17,280,000 ms) still reads as 1 day.
        binding.pendantEndTime.text = "剩余有效期：" + DecimalFormat("0").format(kotlin.math.ceil((data.expireTime - System.currentTimeMillis()) / 1.0 / (1_000 * 60 * 60 * 24))) + "天"
    }
}
