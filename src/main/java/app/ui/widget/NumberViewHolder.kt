/*
 * View holder showing one digit in GuessNumberItemBinding's numberText.
 */
package app.ui.widget

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.GuessNumberItemBinding

/**
 * attachToRoot is false because RecyclerView adds the item view itself.
 */
class NumberViewHolder(parent: ViewGroup,
                       private val binding: GuessNumberItemBinding =  GuessNumberItemBinding.inflate(
    LayoutInflater.from(parent.context), parent, false)
) : RecyclerView.ViewHolder(binding.root) {
    fun setNumber(num: Int) {
        binding.numberText.text = num.toString()
    }
}
