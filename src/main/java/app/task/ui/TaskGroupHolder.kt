/*
 * Binds one task group row: a title and a nested vertical list of its missions, shown by a
 * TaskDetailAdapter that each holder creates once. Each bind replaces the missions and hands the
 * outer callback down, so mission taps reach the same callback as the outer list.
 */
package app.task.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.task.TaskDetailAdapter
import app.ui.binding.BoyTaskItemBinding
import zyx.unico.sdk.bean.TaskBean

class TaskGroupHolder(
    private val callback: (String, Any?) -> Unit,
    parent: ViewGroup,
    private val viewBing: BoyTaskItemBinding = BoyTaskItemBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
    )
) : RecyclerView.ViewHolder(viewBing.root) {
    
    private val missionAdapter = TaskDetailAdapter()

    /**
     * The layout manager and adapter are set once here; bindTask only swaps the data as the holder
     * is reused.
     */
    init {
        viewBing.recyclerView.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = missionAdapter
        }
    }

    fun bindTask(data: TaskBean) {
        viewBing.taskTitle.text = data.title
        missionAdapter.setItems(data.missionList)
        missionAdapter.itemClickListener = callback
    }
}
