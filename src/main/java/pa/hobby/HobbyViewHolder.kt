/*
 * Shows one hobby tag: dark text with the state mark visible when the hobby is selected, grey text
 * with the mark hidden when it is not.
 */
package pa.hobby

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.UserEditTagListBinding
import zyx.unico.sdk.bean.UserHobbyInfo
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener

class HobbyViewHolder(
    parent: ViewGroup,
    callback: Function2<String, Any, Unit>,
    val binding: UserEditTagListBinding = UserEditTagListBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )
) : RecyclerView.ViewHolder(binding.root) {
    init {
        // The listener is set once for each holder, yet the holder is reused across positions. It
        // therefore sends whatever item the latest bind stored in the tag, under the fixed key
        // adapter_item_clicked.
        itemView.setDebouncedClickListener {
            callback.invoke("adapter_item_clicked", itemView.tag)
        }
    }
    fun bind(item: UserHobbyInfo) {
        // 存储当前这一项记录，用于在点击的时候回传tag
        itemView.tag = item
        binding.itemText.text = item.name
        binding.itemText.setTextColor(Util.parseColor(if (item.selected) "#4A4F59" else "#AAAFBB"))
        binding.itemState.visibility = if (item.selected) View.VISIBLE else View.GONE
    }
}
