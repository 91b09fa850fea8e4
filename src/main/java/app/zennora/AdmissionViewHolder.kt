/*
 * Renders one admission row: image, a toggle button whose label and background follow useFlag, the
 * equipment name, and the days left. A button click sends the tag NOBLE_BAG_ADMISSION with the
 * bound bean to the callback; the holder never changes useFlag itself.
 */
package app.zennora

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.quaratia.xiaohuanle.R

import java.text.DecimalFormat

import app.ui.binding.NoblePendantBinding

import zyx.unico.sdk.bean.ZennoRaContentBean
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage
import zyx.unico.sdk.tools.ViewExtensions

class AdmissionViewHolder(parent: ViewGroup, val callback: Function2<String, Any?, Unit>, val binding: NoblePendantBinding = NoblePendantBinding.inflate(LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root) {

    @SuppressLint("SetTextI18n")
    fun bind(data: ZennoRaContentBean) {
        binding.pendImageView.loadImage(data.imgUrl)
        // useFlag 1 picks the selected label and background; any other value gets the unselected
        // pair.
        if (data.useFlag == 1) {
            binding.pendantSelectButton.text = "卸下"
            binding.pendantSelectButton.setBackgroundResource(R.drawable.shape_pendant_selected)
        } else {
            binding.pendantSelectButton.text = "佩戴"
            binding.pendantSelectButton.setBackgroundResource(R.drawable.shape_pendant_select)
        }
        binding.pendantSelectButton.setOnClickListener {
            callback.invoke("NOBLE_BAG_ADMISSION", data)
        }
        binding.pendantTitle.text = data.equipmentName
        // Milliseconds left are divided by 86,400,000 per day and rounded up, so 1.5 days
        // (129,600,000 ms) shows as 2.
        binding.pendantEndTime.text = "剩余有效期：" + DecimalFormat("0").format(kotlin.math.ceil((data.expireTime - System.currentTimeMillis()) / 1.0 / (1_000 * 60 * 60 * 24))) + "天"
    }
}
