/*
 * Holds one line of the nested task list. The text is shortened by TextEllipsizer with a limit of
 * 63 before it is shown, and a null-free String is required.
 */
package app.fenvalia.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.badge.TextEllipsizer
import app.ui.binding.GlamourStartItemBinding

class TextItemViewHolder(
    parent: ViewGroup,
    private val viewBinding: GlamourStartItemBinding =
        GlamourStartItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
) : RecyclerView.ViewHolder(viewBinding.rootView) {

    fun bind(data: String) {
        viewBinding.textView.setText(TextEllipsizer.ellipsize(data, 63))
    }
}
