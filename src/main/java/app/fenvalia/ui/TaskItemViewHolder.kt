/*
 * Draws one task row with its name, its reward, a description shortened by TextEllipsizer to a
 * limit of 63, and a claim button. The button's text, background and enabled state follow
 * taskStatus. A tap reports back to the adapter through adapterCallback with the key
 * "receiveReward" and the bound bean.
 */
package app.fenvalia.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.badge.TextEllipsizer
import app.ui.binding.GlamourStartNewUserTaskItemBinding
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.bean.FenvaLiaNewAnchorBean
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener

class TaskItemViewHolder(
    parent: ViewGroup,
    val adapterCallback: (String, Any) -> Unit,
    private val viewBinding: GlamourStartNewUserTaskItemBinding =
        GlamourStartNewUserTaskItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
) : RecyclerView.ViewHolder(viewBinding.rootView) {

    fun bind(data: FenvaLiaNewAnchorBean.TaskBean) {
        viewBinding.taskName.setText(data.taskName + ":")
        viewBinding.taskProfit.setText(data.taskReward)
        viewBinding.taskDesc.setText(TextEllipsizer.ellipsize(data.taskDesc ?: "", 63))
        // Status 0 and every value other than 0 or 1 share the receive background and differ only
        // in text. Only status 1 uses the un_receive background.
        when (data.taskStatus) {
            0 -> {
                viewBinding.receiveButton.setText("未完成")
                viewBinding.receiveButton.setBackground(Util.findDrawable(R.mipmap.new_user_receive_bg))
            }

            1 -> {
                viewBinding.receiveButton.setText("立即领取")
                viewBinding.receiveButton.setBackground(Util.findDrawable(R.mipmap.new_user_un_receive_bg))
            }

            else -> {
                viewBinding.receiveButton.setText("已领取")
                viewBinding.receiveButton.setBackground(Util.findDrawable(R.mipmap.new_user_receive_bg))
            }
        }
        // Only status 1 enables the button, so the callback fires only for tasks that can be
        // claimed.
        viewBinding.receiveButton.isEnabled = data.taskStatus == 1
        // The listener is set again on each bind so it captures the current bean, not one from a
        // recycled row.
        viewBinding.receiveButton.setDebouncedClickListener {
            adapterCallback.invoke("receiveReward", data)
        }
    }
}
