package app.album

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AlbumPicItemBinding
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage

/**
 * Grid of phone media files with a check box each. A tap on the picture reports "itemClicked", a tap
 * on the box "itemCheck"; both pass the row's [SysEntry] as shown.
 */
class ItemListAdapter : RecyclerView.Adapter<ItemListAdapter.EntryHolder>() {

    private val items = mutableListOf<SysEntry>()
    private var itemClickListener: ((String, Any?) -> Unit)? = null

    val checkedItems: List<SysEntry> get() = items.filter { it.selected }

    fun setItemClickListener(listener: ((String, Any?) -> Unit)?) {
        itemClickListener = listener
    }

    fun setItems(list: List<SysEntry>?) {
        items.clear()
        if (list != null) items.addAll(list)
        notifyDataSetChanged()
    }

    /** Flips the selection of the row with the same file as [item]. */
    fun updateItem(item: SysEntry?) {
        if (item == null) return
        val index = items.indexOfFirst { it.filePath == item.filePath }
        if (index < 0) return
        items[index] = item.copy(selected = !item.selected)
        notifyItemChanged(index)
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        EntryHolder(AlbumPicItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: EntryHolder, position: Int) {
        val entry = items[position]
        with(holder.binding) {
            picImage.loadImage(entry.filePath)
            checkBox.isChecked = entry.selected
            deleteImage.visibility = View.GONE
            privateFlag.visibility = View.GONE
            reviewText.visibility = View.GONE
            unlockButton.visibility = View.GONE
            root.setOnClickListener { itemClickListener?.invoke("itemClicked", entry) }
            checkBoxMask.setOnClickListener { itemClickListener?.invoke("itemCheck", entry) }
        }
    }

    class EntryHolder(val binding: AlbumPicItemBinding) : RecyclerView.ViewHolder(binding.root)
}
