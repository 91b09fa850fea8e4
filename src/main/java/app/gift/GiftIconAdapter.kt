/*
 * Shows a row of gift-type icons from a list of image URLs. setIcons replaces the whole list and
 * redraws every row. Each row inflates GiftTypeIconItemBinding, and Glide loads its URL into the
 * row's image view.
 */
package app.gift

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.list.StateListAdapter
import app.ui.binding.GiftTypeIconItemBinding
import com.bumptech.glide.Glide
import zyx.unico.sdk.tools.Util

class GiftIconAdapter(): StateListAdapter() {

    private val icons = mutableListOf<String>()
    /**
     * Copies the entries rather than keeping sourceList, so later changes to the caller's list do
     * not reach the adapter until setIcons runs again.
     */
    fun setIcons(sourceList: List<String>) {
        icons.clear()
        icons.addAll(sourceList)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        if (holder is IconViewHolder) {
            holder.bindIcon(icons[i])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return IconViewHolder(parent)
    }

    override fun getItemCount(): Int {
        return icons.size
    }

    inner class IconViewHolder(parent: ViewGroup, val binding: GiftTypeIconItemBinding = GiftTypeIconItemBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
    )): RecyclerView.ViewHolder(binding.root) {
        fun bindIcon(data: String) {
            // Glide is tied to the application context, not the row's view, so loads are not
            // scoped to the screen's lifecycle.
            Glide.with(Util.appContext).load(data).into(binding.giftTypeIcon)
        }
    }
}
