/*
 * Row holder for an empty follow list; it sets emptyText to a fixed placeholder message once, on
 * creation.
 */
package app.selnelix

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quaratia.xiaohuanle.R

class EmptyFollowViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView)
{
    init {
        itemView.findViewById<TextView>(R.id.emptyText).text = "暂无关注的用户"
    }
}
