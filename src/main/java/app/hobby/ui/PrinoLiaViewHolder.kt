/*
 * Binds one gift entry: the icon is loaded from giftIcon, the name is shown as text, and the count
 * is prefixed with "x".
 */
package app.hobby.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.PrinoLiaItemBinding
import zyx.unico.sdk.bean.PrinoLiaItemInfo
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage

class PrinoLiaViewHolder(
    parent: ViewGroup,
    private val binding: PrinoLiaItemBinding = PrinoLiaItemBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
    )
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: PrinoLiaItemInfo) {
        binding.giftIcon.loadImage(item.giftIcon)
        binding.giftName.text = item.giftName
        // Built by string templating; for example, a giftGetCount of 3 reads "x3".
        binding.giftCount.text = "x${item.giftGetCount}"
    }
}
