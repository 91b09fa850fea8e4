/*
 * Binds one invited-member row: nickname, avatar cropped to a circle, room number prefixed with
 * "ID:", and a two-line timestamp. Tapping the row opens that member's profile.
 */
package app.invitation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.InvitationDetailsItemBinding
import java.text.SimpleDateFormat
import java.util.Date
import zyx.unico.sdk.bean.hd.invitation.InvitationDetailedBean
import zyx.unico.sdk.main.personal.profile.userinfo.UserInfoActivity
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage
import zyx.unico.sdk.tools.ViewExtensions

class InvitationViewHolder(val parent: ViewGroup, val binding: InvitationDetailsItemBinding = InvitationDetailsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The newline puts the date and the time on separate lines in the time view.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd\nHH:mm:ss");

    fun bind(data: InvitationDetailedBean) = binding.run {
        itemNiceName.setText(data.nickName)
        itemHead.loadImage(data.profilePicture, transformation = ViewExtensions.circleCrop())
        itemID.setText("ID:${data.roomNo}")
        // A null detailedTime is formatted as epoch millisecond 0.
        itemTime.setText(dateFormat.format(Date(data.detailedTime ?: 0L)))
        // The listener is replaced on every bind, so a recycled holder opens the profile of the
        // member it currently shows.
        root.setDebouncedClickListener {
            UserInfoActivity.start(it.context, data.memberId)
        }
    }
}
