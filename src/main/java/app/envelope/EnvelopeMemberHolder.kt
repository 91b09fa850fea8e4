/*
 * Binds one receiver row of a red envelope: avatar, nickname, receive time, received amount and a
 * best-luck marker. The nested Factory lets a list adapter create these holders from a parent
 * view, and bind is then called for each row with that receiver's info.
 */
package app.envelope

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.adapter2.BaseCellViewHolder
import app.media.TimeUtils
import app.ui.bar.resString
import app.ui.binding.RedEnvelopeBinding2
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.bean.RedEnvelopeReceiveMemberInfo
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage
import zyx.unico.sdk.tools.ViewExtensions

class EnvelopeMemberHolder(
    parent: ViewGroup,
    val binding: RedEnvelopeBinding2 = RedEnvelopeBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
): BaseCellViewHolder(binding.root) {
    override fun bind(data: Any?) {
        // This is an unchecked cast: bind expects only RedEnvelopeReceiveMemberInfo, and any other
        // type throws ClassCastException.
        val info = data as RedEnvelopeReceiveMemberInfo
        itemView.tag = info

        binding.avatar.loadImage(
            info.receiveProfilePicture,
            width = 43,
            options = ViewExtensions.avatarOptions()
        )
        binding.text1.text = info.receiveNickname
        binding.text2.text = TimeUtils.formatMillisWithPattern(info.receiveTime, "MM-dd HH:mm:ss")
        binding.text3.text = "${info.receiveDiamond}${R.string.coin_td.resString()}"

        val bestLuck = info.bestLuck
        // Only the value 1 shows the marker and text4 together; 0 or any other value hides both,
        // so a recycled row never keeps the previous row's marker.
        if (bestLuck == 1) {
            binding.bestGot.visibility = View.VISIBLE
            binding.text4.visibility = View.VISIBLE
        } else {
            binding.bestGot.visibility = View.GONE
            binding.text4.visibility = View.GONE
        }
    }

    class Factory: app.adapter2.ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup) = EnvelopeMemberHolder(parent)
    }
}
