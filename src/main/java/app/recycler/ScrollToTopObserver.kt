/*
 * Scrolls the observed RecyclerView back to position 0 whenever an insert, removal, payload change
 * or move (judged by its source position) starts at position 0. A full onChanged and a range
 * change without payload do nothing.
 */
package app.recycler

import androidx.recyclerview.widget.RecyclerView

class ScrollToTopObserver(private val recyclerView: RecyclerView) : RecyclerView.AdapterDataObserver() {
    override fun onChanged() {
    }
    override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) = scroll(positionStart)
    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
    }
    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = scroll(positionStart)
    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) = scroll(fromPosition)
    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = scroll(positionStart)

    private fun scroll(positionStart: Int){
        if (positionStart == 0)
            recyclerView.scrollToPosition(0)
    }
}
