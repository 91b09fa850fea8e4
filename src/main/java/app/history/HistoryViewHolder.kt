/*
 * Shows one matched-history entry: avatar, gender icon (male only when gender is 1), age,
 * nickname, talk duration and a fixed video icon. bind stores the item in the view tag. The
 * debounced click sends that tag under the adapter_item_clicked key, so a click before bind sends
 * null.
 */
package app.history

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.media.TimeUtils
import app.ui.binding.ItemMatchedHistoryBinding
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.bean.T1v1MatchedHistoryInfo
import zyx.unico.sdk.tools.ViewExtensions

class HistoryViewHolder(
    parent: ViewGroup,
    callback: (String, Any?) -> Unit,
    val binding: ItemMatchedHistoryBinding = ItemMatchedHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
) : RecyclerView.ViewHolder(binding.root) {

    init {
        with(ViewExtensions) {
            itemView.setDebouncedClickListener {
                callback("adapter_item_clicked", itemView.tag)
            }
        }
    }

    fun bind(item: T1v1MatchedHistoryInfo) {
        itemView.tag = item
        with(ViewExtensions) {
            binding.avatar.loadImage(item.profilePicture, options = defaultImageOptions())
        }
        binding.gender.setImageResource(if (item.gender == 1) R.mipmap.t1v1_gender_male else R.mipmap.t1v1_gender_female)
        binding.age.text = item.age.toString()
        binding.desc.text = item.nickName
        // talkTime is divided by 1000 before formatting, so 65000 becomes 65.
        binding.info.text = "通话时长 ${TimeUtils.formatHms(item.talkTime.div(1000))}"
        binding.type.setImageResource(R.mipmap.t1v1_matched_history_video)
    }
}
