/*
 * Row holder for an empty fans list that puts a fixed placeholder message into its emptyText view
 * once, when the holder is constructed.
 */
package app.fans

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quaratia.xiaohuanle.R

class EmptyFansViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    init {
        itemView.findViewById<TextView>(R.id.emptyText).text="暂无粉丝"
    }
}
