/*
 * Shows invite income entries in a RecyclerView built on CellAdapter2. onCreateViewHolder creates
 * an InviteIncomeViewHolder only for the TYPE_INVITE_INCOME_ITEM view type and hands every other
 * type to the base adapter. onBindViewHolder takes the cell at the position and casts its extra
 * payload to InviteIncomeInfo. bind then fills in the avatar, nickname, room number and five
 * income figures.
 */
package app.invite

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.Cell
import app.adapter2.CellAdapter2
import app.registry.ProviderRegistry
import app.ui.bar.resString
import app.ui.binding.InviteIncomeViewHolderBinding
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.bean.InviteIncomeInfo
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage
import zyx.unico.sdk.tools.ViewExtensions

class InviteIncomeAdapter : CellAdapter2() {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val cell = getItem(position)
        when (holder) {
            is InviteIncomeViewHolder -> cell?.let { holder.bind(it.extra as? InviteIncomeInfo ?: return) }
            else -> {}
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ProviderRegistry.TYPE_INVITE_INCOME_ITEM -> InviteIncomeViewHolder(itemClickHandler, parent)
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    /**
     * The default binding inflates with attachToRoot set to false because RecyclerView attaches
     * the item view itself.
     */
    internal class InviteIncomeViewHolder(val callback : (String, Any?) -> Unit, parent : ViewGroup, val binding: InviteIncomeViewHolderBinding = InviteIncomeViewHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root){
        fun bind(data: InviteIncomeInfo) {
            binding.avatar.loadImage(source = data.profilePicture,
                width = Util.dpToPx(40),
                options = ViewExtensions.defaultImageOptions())
            binding.title.text = data.nickName
            binding.content.text = "ID:${data.roomNo}"

            // Each figure is the field's string form followed directly by the coin_ml resource
            // text, with no separator between them.
            binding.text1Value.text = "${data.totalIncome}${R.string.coin_ml.resString()}"
            binding.text2Value.text = "${data.videoIncome}${R.string.coin_ml.resString()}"
            binding.text3Value.text = "${data.voiceIncome}${R.string.coin_ml.resString()}"
            binding.text4Value.text = "${data.chatIncome}${R.string.coin_ml.resString()}"
            binding.text5Value.text = "${data.giftIncome}${R.string.coin_ml.resString()}"
        }
    }
}
