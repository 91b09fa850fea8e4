/*
 * Renders one mining play history record: the award message, and its time formatted as
 * year-month-day with 24-hour time and seconds. Factory inflates the layout without attaching it
 * to the parent.
 */
package app.mining.history

import android.view.LayoutInflater
import android.view.ViewGroup
import app.adapter2.BaseCellViewHolder
import app.adapter2.ViewHolderFactory
import app.media.TimeUtils
import app.ui.binding.MiningHistoryItemBinding
import zyx.unico.sdk.bean.SelfMiningPlayHistoryInfo

/**
 * 挖矿历史记录子项 ViewHolder
 */
class SelfMiningPlayHistoryHolder(parent: ViewGroup, val binding: MiningHistoryItemBinding = MiningHistoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)) : BaseCellViewHolder(binding.root) {
    override fun bind(data: Any?) {
        // The cast throws on null or on data of any other type.
        data as SelfMiningPlayHistoryInfo
        binding.text1.text = data.awardMsg
        binding.text2.text = TimeUtils.formatMillisWithPattern(data.time, "yyyy-MM-dd HH:mm:ss")
    }

    class Factory : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup) = SelfMiningPlayHistoryHolder(parent)
    }
}
