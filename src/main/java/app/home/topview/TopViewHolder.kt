/*
 * Holds one inflated top-row item with no data binding, only forcing its width to
 * MakeNewTopView.itemWidth so it lines up with the other top cards.
 */
package app.home.topview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FreeJallaLixItemBinding
import zyx.unico.sdk.main.home.widgets.MakeNewTopView

class TopViewHolder(
    parent: ViewGroup,
    val binding: FreeJallaLixItemBinding =
        FreeJallaLixItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
) : RecyclerView.ViewHolder(binding.root) {
    init {
        binding.root.run {
            // Reassigning layoutParams is what makes the new width take effect.
            layoutParams = layoutParams.apply { width = MakeNewTopView.itemWidth }
        }
    }

}
