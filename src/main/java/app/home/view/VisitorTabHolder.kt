/*
 * Inflates AccostByBoyCdViewHolderBinding as a view holder that binds no data and keeps no
 * reference to the binding.
 */
package app.home.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AccostByBoyCdViewHolderBinding

class VisitorTabHolder(
    parent: ViewGroup,
    binding: AccostByBoyCdViewHolderBinding = AccostByBoyCdViewHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
) : RecyclerView.ViewHolder(binding.root)
