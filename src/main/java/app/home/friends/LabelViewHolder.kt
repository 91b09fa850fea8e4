/*
 * Shows one user label as a pill in a RecyclerView row, styled by its selection state and by
 * whether ApiHostRouter reports a sandbox host. A tap on the label calls adapterCallback with the
 * key "SCREEN_LABEL" and the item that bind last stored in itemView.tag, so a tap before any bind
 * passes whatever the tag held before.
 */
package app.home.friends

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.ApiHostRouter
import app.ui.binding.MakeFriendsItemBinding
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.bean.UserLabelBean
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener

class LabelViewHolder(
    parent: ViewGroup,
    adapterCallback: (String, Any?) -> Unit,
    val binding: MakeFriendsItemBinding = MakeFriendsItemBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )
) : RecyclerView.ViewHolder(binding.root) {
    init {
        binding.itemContent.setDebouncedClickListener {
            // The tag is read when the tap happens, so a recycled holder reports the label from
            // its latest bind.
            adapterCallback("SCREEN_LABEL", itemView.tag)
        }
    }

    fun bind(data: UserLabelBean.LabelItemBean) {
        itemView.tag = data
        binding.itemContent.text = data.labelName
        // Selected labels (labelSelect == 1) get the highlighted style
        if (ApiHostRouter.getIsSandbox()) {
            // Any labelSelect other than 1, such as 0, takes the unselected style in both
            // branches.
            if (data.labelSelect != 1) {
                binding.itemContent.background = Util.findDrawable(R.drawable.shape_f0f0f5_30)
                binding.itemContent.setTextColor(0xffa8a5b3.toInt())
            } else {
                binding.itemContent.background = Util.findDrawable(R.drawable.shape_f3efff_30)
                binding.itemContent.setTextColor(0xff8b5cff.toInt())
            }
        } else {
            if (data.labelSelect != 1) {
                binding.itemContent.background = Util.findDrawable(R.drawable.shape_f7f7fa_30)
                binding.itemContent.setTextColor(0xff323333.toInt())
            } else {
                binding.itemContent.background = Util.findDrawable(R.drawable.shape_primary_30)
                binding.itemContent.setTextColor(0xffffffff.toInt())
            }
        }
    }
}
