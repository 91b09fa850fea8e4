/*
 * Shows a label's labelName as a tag in the same layout as HobbyViewHolder, with one fixed
 * background and text color for every label.
 */
package app.hobby.ui

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.UserBaseItemBinding
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.bean.UserLabelInfo
import zyx.unico.sdk.tools.Util

class LabelViewHolder(
    parent: ViewGroup,
    private val binding: UserBaseItemBinding = UserBaseItemBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
    )
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: UserLabelInfo) {
        binding.value.text = data.labelName
        // Background and color are both set on each bind, so a row never keeps the styling of a
        // previous item.
        binding.value.background = Util.findDrawable(R.drawable.user_base_item_background4)
        binding.value.setTextColor(Color.parseColor("#719CFD"))
    }
}
