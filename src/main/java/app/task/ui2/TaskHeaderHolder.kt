/*
 * Shows one task's title and notice above a nested vertical list of its missions. The nested
 * TaskDetailAdapter is created and attached once per holder. Each bindTask call replaces its items
 * and passes on the click callback the holder was built with.
 */
package app.task.ui2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.task.TaskDetailAdapter
import app.ui.binding.AnchorTaskItemBinding
import zyx.unico.sdk.bean.TaskBean

class TaskHeaderHolder(
    private val callback: (String, Any?) -> Unit,  // 回调函数
    parent: ViewGroup,
    viewBing: AnchorTaskItemBinding = AnchorTaskItemBinding.inflate(LayoutInflater.from(parent.context),parent,false)
):RecyclerView.ViewHolder(viewBing.root) {
    private val binding: AnchorTaskItemBinding = viewBing
    private val missionAdapter = TaskDetailAdapter()

    init {
        binding.let { vb ->
            vb.recyclerView.layoutManager = LinearLayoutManager(vb.recyclerView.context, RecyclerView.VERTICAL, false)
            vb.recyclerView.adapter = missionAdapter
        }
    }

    fun bindTask(data:TaskBean){
        binding.anchorTaskName.text = data.title
        binding.anchorTaskDescribe.text = data.notice

        missionAdapter.setItems(data.missionList)
        missionAdapter.itemClickListener = callback
    }
}
