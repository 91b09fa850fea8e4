/*
 * Plain holder that wraps the inflated row view and binds nothing.
 */
package app.adapter2

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
