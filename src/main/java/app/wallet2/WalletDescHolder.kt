/*
 * Binds one wallet detail record into a list row, showing the record's description text where the
 * amount row shows a number.
 */
package app.wallet2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.media.TimeUtils
import app.ui.binding.DetailsListItemBinding
import zyx.unico.sdk.bean.WalletDetailRecordBean

/**
 * 钱包明细 -> 披露文本
 */
class WalletDescHolder(
    parent: ViewGroup,
    val binding: DetailsListItemBinding = DetailsListItemBinding
        .inflate(
            LayoutInflater.from(parent.context), parent, false)
): RecyclerView.ViewHolder(binding.rootView) {

    fun bind(item: WalletDetailRecordBean) {
        itemView.tag = item
        binding.title.text = item.content
        binding.date.text = TimeUtils.formatFullDateTime(item.createTime)
        // A null desc becomes empty, so a recycled row never keeps the previous record's text.
        binding.value.text = item.desc ?: ""
    }

}
