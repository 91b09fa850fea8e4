/*
 * Holds an empty RecyclerView row inflated from RefreshEmptyTopBinding; inflation uses the parent
 * for layout params but does not attach the view to it.
 */
package app.home.friends

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RefreshEmptyTopBinding

class BlankViewHolder(parent: ViewGroup, val binding: RefreshEmptyTopBinding = RefreshEmptyTopBinding.inflate(LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root)
