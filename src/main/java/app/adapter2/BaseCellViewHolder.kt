/*
 * Base holder for adapter cells: subclasses bind a payload, and the adapter hands in an event
 * callback through bindListener.
 */
package app.adapter2

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseCellViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Reading this before bindListener has run throws UninitializedPropertyAccessException.
     */
    lateinit var callback: Function2<String, Any?, Unit>

    fun bindListener(listener: Function2<String, Any?, Unit>) {
        callback = listener
    }

    open fun onAttached() {}

    open fun onDetached() {}

    abstract fun bind(extra: Any?)
}
