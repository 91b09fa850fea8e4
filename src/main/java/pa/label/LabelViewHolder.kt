/*
 * Renders one label chip. bind stores the label as the row tag and shows its name. It uses the
 * darker colour and shows the itemState mark only when the label is selected, and clicks report
 * the tagged label to the callback.
 */
package pa.label

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.UserEditTagListBinding
import zyx.unico.sdk.bean.UserLabelInfo
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener

class LabelViewHolder(
    parent: ViewGroup,
    callback: (String, Any?) -> Unit,
    val binding: UserEditTagListBinding = UserEditTagListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
): RecyclerView.ViewHolder(binding.root) {

    init {
        itemView.setDebouncedClickListener {
            // The tag is read at click time, so the report follows the label bound most recently.
            callback("adapter_item_clicked", itemView.tag)
        }
    }

    fun bind(item: UserLabelInfo) {
        itemView.tag = item
        binding.itemText.text = item.labelName
        binding.itemText.setTextColor(if (item.selected) Util.parseColor("#4A4F59") else Util.parseColor("#AAAFBB") )
        binding.itemState.isGone = !item.selected
    }

}
