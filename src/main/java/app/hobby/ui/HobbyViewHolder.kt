/*
 * Shows one hobby name as a tag. The background drawable and text color are picked by hobbyType,
 * so each hobby category gets its own look.
 */
package app.hobby.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.UserBaseItemBinding
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.bean.UserHobbyInfo
import zyx.unico.sdk.tools.Util

class HobbyViewHolder(
    parent: ViewGroup,
    private val binding: UserBaseItemBinding = UserBaseItemBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
    )
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: UserHobbyInfo) {
        // The name is set before the type switch, so it shows even when the type gets no styling.
        binding.value.text = data.name
        // Only types 0 to 5 are styled. For any other type, the view keeps the background and text
        // color from the layout, or from the item this recycled holder showed last.
        when (data.hobbyType) {
            0 -> {
                binding.value.background = Util.findDrawable(R.drawable.user_base_item_background2)
                binding.value.setTextColor(-31364)
            }
            1 -> {
                binding.value.background = Util.findDrawable(R.drawable.user_base_item_background3)
                binding.value.setTextColor(-30904)
            }
            2 -> {
                binding.value.background = Util.findDrawable(R.drawable.user_base_item_background1)
                binding.value.setTextColor(-217569)
            }
            3 -> {
                binding.value.background = Util.findDrawable(R.drawable.user_base_item_background5)
                binding.value.setTextColor(-9587836)
            }
            4 -> {
                binding.value.background = Util.findDrawable(R.drawable.user_base_item_background6)
                binding.value.setTextColor(-9848069)
            }
            5 -> {
                binding.value.background = Util.findDrawable(R.drawable.user_base_item_background7)
                binding.value.setTextColor(-7957030)
            }
        }
    }

}
