/*
 * Wraps an inflated empty-friend-list layout in a RecyclerView holder. Its button, behind a
 * debounced click listener, only calls TaskRepository.setTabIndex(2) and holds no other state.
 */
package app.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.task.TaskRepository
import app.ui.binding.FriendListEmptyBinding
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener

class ButtonViewHolder constructor(parent: ViewGroup, val viewBinding: FriendListEmptyBinding = FriendListEmptyBinding.inflate(LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(viewBinding.root) {
    init {
        viewBinding.cpButton.setDebouncedClickListener { TaskRepository.setTabIndex(2) }
    }
}
