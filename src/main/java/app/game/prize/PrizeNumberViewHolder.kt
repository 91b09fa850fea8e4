/*
 * Shows one prize number entry: the winner's nickname, the number as text, and the profile picture
 * loaded with avatar options.
 */
package app.game.prize

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.PrizeHistoryItemBinding2
import zyx.unico.sdk.bean.OpenHistoryBean
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage
import zyx.unico.sdk.tools.ViewExtensions

class PrizeNumberViewHolder(parent: ViewGroup, val viewBing: PrizeHistoryItemBinding2 = PrizeHistoryItemBinding2.inflate(LayoutInflater.from(parent.context), parent, false)): RecyclerView.ViewHolder(viewBing.root) {

    fun bind(data: OpenHistoryBean.PrizeItemBean.PrizeNumberBean) {
        // The text fields are set on every bind, so a recycled row shows the new entry's name and
        // number.
        viewBing.userName.text = data.nickName
        viewBing.numberNo.text = data.prizeNo.toString()
        viewBing.userHeadIv.loadImage(data.profilePicture, options = ViewExtensions.avatarOptions())
    }
}
