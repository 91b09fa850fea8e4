/*
 * Lists the intimacy levels and marks each row against the viewer's current level. setLevels
 * copies the given list and redraws every row. setSelectedLevel only stores the value for the next
 * bind, so callers set it before calling setLevels.
 */
package app.relationship

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.list.StateListAdapter
import zyx.unico.sdk.bean.IntimacyLevel

class IntimacyLevelAdapter : StateListAdapter() {

    private val levels: MutableList<IntimacyLevel> = mutableListOf()
    private var selectedLevel: Int = 0

    fun setSelectedLevel(level: Int) {
        this.selectedLevel = level
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setLevels(sourceList: List<IntimacyLevel>) {
        levels.clear()
        // The elements go into the adapter's own list, so later changes to the source list's
        // contents don't alter the shown rows.
        levels.addAll(sourceList)

        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LevelViewHolder) {
            // onCreateViewHolder only creates LevelViewHolder, so this check always passes here.
            holder.bind(levels[position], selectedLevel)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = LevelViewHolder(parent)

    override fun getItemCount(): Int = levels.size
}
