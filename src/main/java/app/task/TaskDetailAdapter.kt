/*
 * Shows TaskDetalisBean entries in a RecyclerView, picking the holder class from the signed-in
 * user's gender value when each view is created. setItems swaps the whole list and redraws, and
 * binding then calls bind or bindMission, whichever the holder's class supports.
 */
package app.task

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.list.StateListAdapter
import app.task.ui.MissionItemHolder
import app.task.ui2.TaskItemHolder
import zyx.unico.sdk.bean.TaskDetalisBean
import zyx.unico.sdk.tools.Util

class TaskDetailAdapter : StateListAdapter() {

    @JvmField
    val items = mutableListOf<TaskDetalisBean>()

    fun setItems(sourceList: List<TaskDetalisBean>) {
        items.clear()
        items.addAll(sourceList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is ignored, so a gender of 1 gives MissionItemHolder for all rows and any other
        // value gives TaskItemHolder.
        return if (Util.getSelfUserInfo().gender == 1) {
            MissionItemHolder(itemClickAction, parent)
        } else {
            TaskItemHolder(itemClickAction, parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TaskItemHolder -> holder.bind(items[position])
            is MissionItemHolder -> holder.bindMission(items[position])
        }
    }

    override fun getItemCount(): Int = items.size
}
