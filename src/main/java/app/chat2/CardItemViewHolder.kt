/*
 * Shows one card entry in a RecyclerView: its text in the entry's text color, and an icon tinted
 * with the entry's background color.
 */
package app.chat2

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CardItemViewBinding
import zyx.unico.sdk.bean.CardItemColorBean
import zyx.unico.sdk.tools.Util

/**
 * The binding is inflated against parent but not attached, since RecyclerView attaches item views
 * itself.
 */
class CardItemViewHolder(
    parent: ViewGroup,
    private val binding: CardItemViewBinding = CardItemViewBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: CardItemColorBean) {
        binding.cardText.text = data.text
        // Color.parseColor throws IllegalArgumentException on an unparseable textColor string.
        binding.cardText.setTextColor(Color.parseColor(data.textColor))
        // 设置图标背景色（使用 tint 着色）
        binding.tintImage.imageTintList = android.content.res.ColorStateList.valueOf(Util.parseColor(data.bgColor))
    }
}
