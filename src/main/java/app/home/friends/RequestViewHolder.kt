/*
 * Holds a RecyclerView row inflated from the location-permission layout, which uses the parent for
 * layout params without attaching to it, and sets a debounced click listener on its request view.
 */
package app.home.friends

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.LocationPermissionBinding
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions

class RequestViewHolder(
    parent: ViewGroup,
    val binding: LocationPermissionBinding = LocationPermissionBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )
) :
    RecyclerView.ViewHolder(binding.root) {
    init {
        binding.request.setDebouncedClickListener { view ->
        }
    }
}
