/*
 * Drives an ItemTouchHelper that swaps entries of the adapter's dataVideoList as an item is
 * dragged, but only while selectMode is 103. When a drag starts, the list's first element is
 * recorded. On release, the new first element is compared to it by identity, and the listener is
 * told of a change or a clear. Until setSelectMode(103) is called, the default of 104 blocks every
 * drag.
 */
package app.touch

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import java.util.Collections
import video.select.VideoListAdapter

/**
 * Drag to reorder the cover videos while the list is in edit mode (select mode 103): a video
 * dropped in front of the list becomes the new cover. The add cell (view type 0) never moves.
 * When the drop changed the first video the listener's onSelectionChanged runs, otherwise
 * onSelectionCleared.
 */
class TouchSelectHelper(private val adapter: VideoListAdapter) : ItemTouchHelper.Callback() {

    interface SelectListener {
        fun onSelectionChanged(isSelecting: Boolean, shouldUnselect: Boolean)
        fun onSelectionCleared()
    }

    private var selectMode = 104
    private var listener: SelectListener? = null
    private var longPressDrag = false
    /**
     * First list element captured at drag start, and reset to null after each release. A release
     * with no recorded start therefore treats any non-empty list as changed.
     */
    private var firstBeforeDrag: Any? = null

    fun setSelectMode(mode: Int) {
        selectMode = mode
    }

    fun setSelectListener(listener: SelectListener, longPressDrag: Boolean) {
        this.listener = listener
        this.longPressDrag = longPressDrag
    }

    override fun isLongPressDragEnabled() = longPressDrag && selectMode == 103

    override fun isItemViewSwipeEnabled() = false

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        if (selectMode != 103 || viewHolder.itemViewType == 0) return 0
        val dirs = ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
        return makeMovementFlags(dirs, 0)
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        val from = viewHolder.bindingAdapterPosition
        val to = target.bindingAdapterPosition
        val list = adapter.dataVideoList
        // bindingAdapterPosition can be -1 (NO_POSITION) while the adapter is updating. Such moves
        // are refused and the list is left untouched.
        if (from !in list.indices || to !in list.indices) return false
        Collections.swap(list, from, to)
        adapter.notifyItemMoved(from, to)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) firstBeforeDrag = adapter.dataVideoList.firstOrNull()
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        val first = adapter.dataVideoList.firstOrNull()
        // Example: [A, B, C] with B dragged to the front becomes [B, A, C]. B !== A, so
        // onSelectionChanged(true, false) runs. Dropping back in place, or an empty list, leads to
        // onSelectionCleared.
        if (first != null && first !== firstBeforeDrag) listener?.onSelectionChanged(true, false)
        else listener?.onSelectionCleared()
        firstBeforeDrag = null
    }
}
