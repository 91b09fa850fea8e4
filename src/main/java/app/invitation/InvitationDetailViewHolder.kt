/*
 * Binds one invitation detail row: title, description, a timestamp formatted to the second, and a
 * status marker shown only for unreceived entries.
 */
package app.invitation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ProfitDetailsItemBinding
import java.text.SimpleDateFormat
import java.util.Date
import zyx.unico.sdk.bean.hd.invitation.InvitationDetailedBean

class InvitationDetailViewHolder(val parent: ViewGroup, val binding: ProfitDetailsItemBinding = ProfitDetailsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Each holder has its own formatter, which uses the device's default time zone and locale.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    fun bind(data: InvitationDetailedBean) = binding.run {
        itemTitle.setText(data.detailedTitle)
        itemDesc.setText(data.detailedDesc)
        // A missing time becomes epoch millisecond 0 instead of failing.
        itemTime.setText(dateFormat.format(Date(data.detailedTime ?: 0L)))
        // A receiveStatus of 0 shows the marker; any other value, including null, hides it.
        itemStatus.setVisibility(if (data.receiveStatus == 0) View.VISIBLE else View.GONE)
    }
}
