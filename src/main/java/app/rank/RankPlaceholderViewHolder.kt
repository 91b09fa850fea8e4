package app.rank

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RankCellEmptyBinding

/**
 * The "id_empty" cell of a rank list: shown alone when the list has no entries or failed to load.
 * Its icon and text come from the layout; it takes no clicks.
 */
class RankPlaceholderViewHolder constructor(parent: ViewGroup, callback: (String, Any?) -> Unit,
	val binding: RankCellEmptyBinding = RankCellEmptyBinding.inflate(LayoutInflater.from(parent.context), parent, false)) :
	RecyclerView.ViewHolder(binding.root)
