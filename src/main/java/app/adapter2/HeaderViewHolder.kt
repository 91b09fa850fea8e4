/*
 * Wraps a given item view as a RecyclerView holder with no binding logic.
 */
package app.adapter2

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
