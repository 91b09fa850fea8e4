/*
 * Renders one game mining history entry as a row with the award image, the award name and a flag
 * that is visible only when appIndex is 0. The adapter gets new holders for a parent through
 * Factory.
 */
package app.mining.history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.adapter2.BaseCellViewHolder
import app.adapter2.ViewHolderFactory
import app.ui.binding.GameMiningHistoryBinding2
import zyx.unico.sdk.bean.GameMiningHistoryInfo
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage
import zyx.unico.sdk.tools.ViewExtensions

/**
 * 游戏挖矿历史记录子项 ViewHolder
 */
class GameMiningHistoryHolder(parent: ViewGroup, val binding: GameMiningHistoryBinding2 = GameMiningHistoryBinding2.inflate(LayoutInflater.from(parent.context), parent, false)) : BaseCellViewHolder(binding.root) {
    override fun bind(data: Any?) {
        // The cast throws on null or on any other type, so only GameMiningHistoryInfo cells may be
        // bound to this holder.
        data as GameMiningHistoryInfo
        binding.image.loadImage(data.awardImg, Util.dpToPx(24))
        binding.text.text = data.awardName
        binding.firstFlag.visibility = if (data.appIndex == 0) View.VISIBLE else View.GONE
    }

    class Factory : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup) = GameMiningHistoryHolder(parent)
    }
}
