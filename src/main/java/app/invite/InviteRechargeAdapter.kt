/*
 * Shows invite recharge records in a RecyclerView built on CellAdapter2. Only the
 * TYPE_INVITE_RECHARGE_ITEM view type gets an InviteRechargeViewHolder, and other types go to the
 * base adapter. onBindViewHolder casts the cell's extra to InviteRechargeInfo, and bind fills in
 * the avatar, title, formatted time, description and a status view.
 */
package app.invite

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.Cell
import app.adapter2.CellAdapter2
import app.media.TimeUtils
import app.registry.ProviderRegistry
import app.ui.binding.InviteRechargeViewHolderBinding
import zyx.unico.sdk.bean.InviteRechargeInfo
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage
import zyx.unico.sdk.tools.ViewExtensions

class InviteRechargeAdapter : CellAdapter2() {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val cell = getItem(position)
        when (holder) {
            is InviteRechargeViewHolder -> cell?.let { holder.bind(it.extra as? InviteRechargeInfo ?: return) }
            else -> {}
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ProviderRegistry.TYPE_INVITE_RECHARGE_ITEM -> InviteRechargeViewHolder(itemClickHandler, parent)
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    /**
     * The binding is inflated with attachToRoot set to false because RecyclerView adds the item
     * view to the list itself.
     */
    internal class InviteRechargeViewHolder(val callback : (String, Any?) -> Unit, parent : ViewGroup, val binding: InviteRechargeViewHolderBinding = InviteRechargeViewHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root){
        fun bind(data: InviteRechargeInfo) {
            // 设置头像
            binding.avatar.loadImage(source = data.profilePicture,
                width = Util.dpToPx(40),
                options = ViewExtensions.defaultImageOptions())

            // 设置标题信息
            binding.titleText.text = data.detailedTitle

            // 设置内容信息
            binding.contentText.text = TimeUtils.formatMillisWithPattern(
                millis = data.detailedTime,
                pattern = "yyyy-MM-dd HH:mm:ss"
            )

            // 设置价值信息
            binding.valueText.text = data.detailedDesc

            // 设置项目状态可见性
            binding.itemStatus.visibility = if (data.receiveStatus != null && data.receiveStatus == 0) View.VISIBLE else View.GONE
        }
    }
}
