/*
 * Backs a photo-picker grid of up to nine photos with a trailing add-button cell, and owns the
 * photo list behind it. Positions map to view types: the slot right after the last photo gets type
 * 102 and an AddButtonViewHolder, while every other slot gets that photo's own type and a
 * PhotoViewHolder. Both holder kinds receive the inherited itemClickAction, so taps, deletes and
 * adds all flow back through one callback. Callers replace, remove or reorder photos through the
 * mutators, and each one notifies the RecyclerView itself.
 */
package pa.dynamic

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.list.StateListAdapter
import zyx.unico.sdk.bean.DynamicPhotoBean

class DynamicPhotoAdapter : StateListAdapter() {

    private val photos = mutableListOf<DynamicPhotoBean>()
    /**
     * Returns the same backing list, typed as read-only, so it reflects later changes instead of
     * being a snapshot.
     */
    val photosView: List<DynamicPhotoBean>
        get() = photos

    fun setPhotos(photos: List<DynamicPhotoBean>?) {
        // A null argument leaves the current photos untouched, while an empty list clears them.
        photos ?: return
        this.photos.clear()
        this.photos.addAll(photos)
        notifyDataSetChanged()
    }

    fun removePhoto(photo: DynamicPhotoBean) {
        val index = photos.indexOf(photo)
        photos.removeAt(index)
        notifyDataSetChanged()
    }

    // An extra add-button item is shown while fewer than nine photos are picked
    override fun getItemCount(): Int {
        // Example: three photos give four items with the add button at position 3, and nine photos
        // give nine items with no add button.
        return if (photos.size < 9) photos.size + 1 else photos.size
    }

    override fun getItemViewType(position: Int): Int {
        // Position photos.size only exists while the add button is shown, so the photos[position]
        // branch stays within the list.
        return if (position == photos.size) 102 else photos[position].type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 102) {
            AddButtonViewHolder(parent, itemClickAction)
        } else {
            PhotoViewHolder(parent, itemClickAction)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is PhotoViewHolder -> holder.bind(photos[position])
            is AddButtonViewHolder -> holder.bindListeners()
        }
    }

    /** 交换位置 */
    fun swapPhotos(from: Int, to: Int) {
        // Swaps the two entries in place; both indices must be photo positions, not the add-button
        // slot, or the list access throws.
        val toPhoto = photos[to]
        photos[to] = photos[from]
        photos[from] = toPhoto
        notifyItemMoved(from, to)
    }

    fun removePhotoAt(index: Int) {
        if (photos.isEmpty()) return
        if (index in 0 until photos.size) {
            photos.removeAt(index)
            notifyItemRemoved(index)
            // With nine photos the add button was hidden; dropping to eight brings it back at the end.
            if (photos.size == 8) notifyItemInserted(photos.size)
            // Rebinds every holder from the removed index to the end, so cells that shifted up
            // show their new photo.
            notifyItemRangeChanged(index, itemCount, "payload")
        }
    }
}
