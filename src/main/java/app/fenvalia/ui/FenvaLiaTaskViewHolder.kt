/*
 * Draws one task row with its name and reward. Tasks of type 0 also get a remaining count and a
 * status badge. Below them sits a nested vertical list of text lines. Each holder owns its own
 * TextListAdapter, which is attached once in init and refilled on every bind.
 */
package app.fenvalia.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FragmentGlamourStartItemBinding
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.bean.FenvaLiaBean
import zyx.unico.sdk.tools.Util

class FenvaLiaTaskViewHolder(
    parent: ViewGroup,
    private val viewBinding: FragmentGlamourStartItemBinding =
        FragmentGlamourStartItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
) : RecyclerView.ViewHolder(viewBinding.rootView) {
    /**
     * The adapter is lazy, but init uses it at once, so it is in practice created together with
     * the holder.
     */
    private val adapter by lazy { TextListAdapter() }

    init {
        viewBinding.itemRecyclerView.layoutManager = LinearLayoutManager(parent.context, LinearLayoutManager.VERTICAL, false)
        viewBinding.itemRecyclerView.adapter = adapter
    }

    fun bind(data: FenvaLiaBean.FenvaLiaTaskBean) {
        viewBinding.taskName.setText(data.taskName + "：")
        viewBinding.taskProfit.setText(data.taskReward)
        // Count and status are hidden for every taskType other than 0. This way a recycled row
        // keeps no badge from a type-0 task.
        viewBinding.taskReceiveCount.visibility = if (data.taskType == 0) View.VISIBLE else View.GONE
        viewBinding.taskStatus.visibility = if (data.taskType == 0) View.VISIBLE else View.GONE

        if (data.taskType == 0) {
            viewBinding.taskReceiveCount.setText("剩余${data.taskReceiveCount}份")
            // Status 1 and 2 share the complete drawable and differ only in text. Any other value,
            // including 0, falls to the uncomplete drawable.
            when (data.taskStatus) {
                1 -> {
                    viewBinding.taskStatus.setText("已完成")
                    viewBinding.taskStatus.setBackground(Util.findDrawable(R.drawable.glamour_start_task_item_complete))
                }
                2 -> {
                    viewBinding.taskStatus.setText("任务已领完")
                    viewBinding.taskStatus.setBackground(Util.findDrawable(R.drawable.glamour_start_task_item_complete))
                }
                else -> {
                    viewBinding.taskStatus.setText("未完成")
                    viewBinding.taskStatus.setBackground(Util.findDrawable(R.drawable.glamour_start_task_item_uncomplete))
                }
            }
        }
        // TextListAdapter.setItems ignores null, so a null taskItemList keeps whatever lines the
        // nested list last held.
        adapter.setItems(data.taskItemList)
    }

}
