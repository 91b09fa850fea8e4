package app.invite

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.Cell
import app.adapter2.CellAdapter2
import app.registry.ProviderRegistry
import app.res.getResString
import app.ui.binding.InviteIncomeViewHolderBinding
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.bean.InviteIncomeInfo
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.helper

class InviteIncomeAdapter : CellAdapter2<Cell>() {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val cell = getItem(position)
        // Cells without an InviteIncomeInfo extra, such as sentinel cells, stay unbound; the
        // return leaves onBindViewHolder.
        when (holder) {
            is InviteIncomeViewHolder -> cell?.let { holder.bind(it.extra as? InviteIncomeInfo ?: return) }
            else -> {}
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Any other view type is built by the base adapter.
            ProviderRegistry.TYPE_INVITE_INCOME_ITEM -> InviteIncomeViewHolder(itemClickHandler, parent)
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    internal class InviteIncomeViewHolder(val callback : (String, Any?) -> Unit, parent : ViewGroup, val binding: InviteIncomeViewHolderBinding = InviteIncomeViewHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root){
        fun bind(data: InviteIncomeInfo) {
            // The avatar is requested at a 40dp width, with no error image.
            helper.loadImage(
                view = binding.avatar,
                data = data.profilePicture,
                width = Util.dpToPx(40),
                error = null,
                option = helper.defaultOption())
            binding.title.text = data.nickName
            // Shows the room number after an "ID:" label.
            binding.content.text = "ID:${data.roomNo}"

            // Each of the five figures is the raw value followed by the coin unit string, with no
            // number formatting.
            binding.text1Value.text = "${data.totalIncome}${getResString(R.string.coin_ml)}"
            binding.text2Value.text = "${data.videoIncome}${getResString(R.string.coin_ml)}"
            binding.text3Value.text = "${data.voiceIncome}${getResString(R.string.coin_ml)}"
            binding.text4Value.text = "${data.chatIncome}${getResString(R.string.coin_ml)}"
            binding.text5Value.text = "${data.giftIncome}${getResString(R.string.coin_ml)}"
        }
    }
}
