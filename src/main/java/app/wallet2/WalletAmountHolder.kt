/*
 * Binds one wallet detail record into a list row, showing its content, its formatted creation time
 * and a signed amount.
 */
package app.wallet2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.media.TimeUtils
import app.ui.binding.DetailsListItemBinding
import zyx.unico.sdk.bean.WalletDetailRecordBean

/**
 * 钱包明细 -> 披露金额
 */
class WalletAmountHolder(
    parent: ViewGroup,
    val binding: DetailsListItemBinding = DetailsListItemBinding
        .inflate(
            LayoutInflater.from(parent.context), parent, false)
): RecyclerView.ViewHolder(binding.rootView) {

    fun bind(item: WalletDetailRecordBean) {
        // The tag keeps the bound record so code that only has the view can reach it.
        itemView.tag = item
        binding.title.text = item.content
        binding.date.text = TimeUtils.formatFullDateTime(item.createTime)
        // Type 0 gets "+" and every other type gets "-". Example: type 0 with amount 50 shows
        // "+50".
        binding.value.text = "${if (item.type==0) "+" else "-"}${item.amount}"
    }

}
