/*
 * Shows a RecyclerView list of TaskBean rows, using one of two holder classes picked from the
 * signed-in user's gender value. setItems replaces the whole backing list and redraws everything,
 * then binding checks the holder's class to call its bindTask.
 */
package app.task

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.list.StateListAdapter
import app.task.ui.TaskGroupHolder
import app.task.ui2.TaskHeaderHolder
import zyx.unico.sdk.bean.TaskBean
import zyx.unico.sdk.tools.Util

class TaskAdapter : StateListAdapter() {

    @JvmField
    val items = mutableListOf<TaskBean>()

    fun setItems(sourceList: List<TaskBean>) {
        items.clear()
        items.addAll(sourceList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is not read, so every row gets the same holder class: TaskGroupHolder for a
        // gender of 1, TaskHeaderHolder otherwise.
        return if (Util.getSelfUserInfo().gender == 1){
            TaskGroupHolder(itemClickAction, parent)
        } else {
            TaskHeaderHolder(itemClickAction, parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TaskGroupHolder -> holder.bindTask(items[position])
            is TaskHeaderHolder -> holder.bindTask(items[position])
        }
    }

    override fun getItemCount(): Int = items.size
}
