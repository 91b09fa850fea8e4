/*
 * Lists members with a selected flag stored on each bean itself. A tap flips that flag in place,
 * redraws the row and then tells the listener. selectedItems reads the flags on demand, so it
 * always reflects the latest taps without a separate selection set.
 */
package zyx.unico.sdk.main.jallalix.freev2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.OneKeyJallaLixItemBinding
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.bean.JallalixOneKeyUserInfo
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener

/** Members of the free one-key chat-up dialog; a tap toggles the member's selection. */
class JallalixAdapter : RecyclerView.Adapter<JallalixAdapter.Holder>() {

    class Holder(val binding: OneKeyJallaLixItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Setting a new list redraws everything; any selection state travels with the beans
     * themselves.
     */
    var items: List<JallalixOneKeyUserInfo>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Only an explicit true counts; false and null are both unselected.
     */
    val selectedItems: List<JallalixOneKeyUserInfo> get() = items.orEmpty().filter { it.selected == true }

    private var itemClickListener: ((JallalixOneKeyUserInfo) -> Unit)? = null

    fun setItemClickListener(listener: ((JallalixOneKeyUserInfo) -> Unit)?) {
        itemClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(OneKeyJallaLixItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = items?.size ?: 0

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val bean = items?.getOrNull(position) ?: return
        holder.binding.avatar.loadImage(bean.profilePicture)
        holder.binding.nickName.text = bean.nickName
        holder.binding.state.setImageResource(if (bean.selected == true) R.mipmap.jallalix_checked else R.mipmap.jallalix_normal)
        // The listener is reset on each bind so it captures the bean now shown in this row.
        holder.binding.item.setDebouncedClickListener {
            // A null flag becomes true, the same as false.
            bean.selected = bean.selected != true
            notifyItemChanged(holder.bindingAdapterPosition)
            // The listener sees the bean after the toggle, so its selected value is the new state.
            itemClickListener?.invoke(bean)
        }
    }
}
