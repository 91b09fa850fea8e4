/*
 * Shows a label's labelName as plain text in the same layout HobbyTextViewHolder uses. Unlike that
 * holder, it sets no text color, so the color comes from the layout.
 */
package app.hobby.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.UserBaseSelfItemBinding
import zyx.unico.sdk.bean.UserLabelInfo

class LabelTextViewHolder(
    parent: ViewGroup,
    private val binding: UserBaseSelfItemBinding = UserBaseSelfItemBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
    )
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: UserLabelInfo) {
        binding.value.text = data.labelName
    }

}
