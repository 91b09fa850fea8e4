/*
 * Shows one task's reward summary, a list of its sub-tasks and a claim button, loading the data by
 * task id. selectTask stores the id and calls loadTask, which shows the loading view, requests a
 * FenvaLiaBean and on success passes it to set. set fills the summary texts, hands the task list
 * to TaskAdapter and picks the button's state. Each TaskViewHolder owns a nested TaskItemAdapter
 * for that task's item strings. A button click calls receiveReward with the stored id; on success
 * the cached bean is copied with receiveRewardStatus 1 and set runs again, so the button changes
 * without a reload.
 */
package zyx.unico.sdk.main.task.girl

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.api.RequestHolder
import app.api.fromView
import app.ui.binding.GirlTaskItemBinding
import app.ui.binding.GirlTaskItemBinding2
import app.ui.binding.LayoutGirlTaskV2Binding
import app.list.StateListAdapter
import app.span.SpannableBuilder
import app.badge.TextEllipsizer
import app.ui.bar.resString

import com.quaratia.xiaohuanle.R

import zyx.unico.sdk.bean.FenvaLiaBean
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener

class GirlTaskContentV2Layout @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : ConstraintLayout(context, attributeSet) {

    /**
     * Inflating with this as the parent attaches the layout's views directly to this
     * ConstraintLayout.
     */
    private val binding = LayoutGirlTaskV2Binding.inflate(LayoutInflater.from(context), this)

    class TaskViewHolder(
        parent: ViewGroup,
        val viewBinding: GirlTaskItemBinding = GirlTaskItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(viewBinding.root) {
        // Each holder gets its own adapter, attached once in init, so later binds only replace its
        // items.
        private val itemAdapter: Lazy<TaskItemAdapter> = lazy { TaskItemAdapter() }

        init {
            viewBinding.itemRecyclerView.layoutManager = LinearLayoutManager(parent.context)
            viewBinding.itemRecyclerView.adapter = itemAdapter.value
        }

        // Recycled holders keep old state, so both visibilities are set on every bind. Only
        // taskType 0 shows the remaining count and status badge. Statuses 1 and 2 share the
        // complete drawable, and any other status shows the uncomplete one. Example: taskType 0,
        // taskStatus 2, taskReceiveCount 5 gives "剩余5份" and the "任务已领完" badge.
        fun bind(data: FenvaLiaBean.FenvaLiaTaskBean) {
            viewBinding.taskName.text = "${data.taskName}："
            viewBinding.taskProfit.text = data.taskReward
            viewBinding.taskReceiveCount.visibility =
                if (data.taskType == 0) View.VISIBLE else View.GONE
            viewBinding.taskStatus.visibility =
                if (data.taskType == 0) View.VISIBLE else View.GONE
            if (data.taskType == 0) {
                viewBinding.taskReceiveCount.text = "剩余${data.taskReceiveCount}份"
                when (data.taskStatus) {
                    1 -> {
                        viewBinding.taskStatus.text = "已完成"
                        viewBinding.taskStatus.background =
                            Util.findDrawable(R.drawable.girl_task_item_complete)
                    }
                    2 -> {
                        viewBinding.taskStatus.text = "任务已领完"
                        viewBinding.taskStatus.background =
                            Util.findDrawable(R.drawable.girl_task_item_complete)
                    }
                    else -> {
                        viewBinding.taskStatus.text = "未完成"
                        viewBinding.taskStatus.background =
                            Util.findDrawable(R.drawable.girl_task_item_uncomplete)
                    }
                }
            }
            itemAdapter.value.setItems(data.taskItemList)
        }
    }

    class TaskItemViewHolder(
        parent: ViewGroup,
        val viewBinding: GirlTaskItemBinding2 = GirlTaskItemBinding2.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(viewBinding.root) {

        fun bind(data: String) {
            // The text is shortened by TextEllipsizer with a limit of 63 before display.
            viewBinding.textView.text = TextEllipsizer.ellipsize(data, 63)
        }
    }

    class TaskItemAdapter : StateListAdapter() {
        private val items = mutableListOf<String>()

        /**
         * A null list returns early, keeping the current items and skipping the redraw. A non-null
         * list replaces all items and redraws every row.
         */
        fun setItems(array: List<String>?) {
            if (array == null) return
            items.clear()
            items.addAll(array)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return TaskItemViewHolder(parent)
        }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // onBindViewHolder receives the base ViewHolder type, so the cast check is needed
            // before calling bind.
            if (holder is TaskItemViewHolder) {
                holder.bind(items[position])
            }
        }

    }

    class TaskAdapter : StateListAdapter() {
        private val taskList = mutableListOf<FenvaLiaBean.FenvaLiaTaskBean>()

        /**
         * As in TaskItemAdapter, null input leaves the shown tasks unchanged.
         */
        fun setTaskList(data: List<FenvaLiaBean.FenvaLiaTaskBean>?) {
            if (data == null) return
            taskList.clear()
            taskList.addAll(data)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return TaskViewHolder(parent)
        }

        override fun getItemCount(): Int {
            return taskList.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is TaskViewHolder) {
                holder.bind(taskList[position])
            }
        }

    }

    /**
     * The adapter is created lazily, on its first use in init.
     */
    private val girlTaskAdapter: Lazy<TaskAdapter> = lazy { TaskAdapter() }

    private fun getGirlTaskAdapter(): TaskAdapter = girlTaskAdapter.value

    /**
     * Starts at 0, not null, so a click before selectTask still sends a claim request for id 0.
     */
    private var taskId: Int? = 0
    private var fenvaLiaBean: FenvaLiaBean? = null

    init {
        binding.apply {
            taskRecyclerView.layoutManager = LinearLayoutManager(context)
            taskRecyclerView.adapter = getGirlTaskAdapter()
            // The click is debounced, and the let skips the request only when taskId is null.
            receiveButton.setDebouncedClickListener {
                taskId?.let {
                    receiveReward(it)
                }
            }
        }
    }

    /**
     * Empty amounts fall back to an empty string. The button has three states. When
     * receiveRewardStatus is 1, it is greyed and disabled. When the reward is not yet received and
     * receiveReward is null or empty, it is disabled at half alpha. Otherwise it is enabled.
     * Example: status 0 and receiveReward "" gives the faded, disabled button.
     */
    private fun set(bean: FenvaLiaBean) {
        bean.run {
            binding.totalProfit.text = SpannableBuilder().apply {
                append("${totalProfitDesc}").appendSpan("${totalProfit ?: ""}", ForegroundColorSpan(0xFFF73F4F.toInt()))
            }
            binding.totalTime.text = SpannableBuilder().apply {
                append("${activeTimeOrCompleteCountDesc}").appendSpan("${activeTimeOrCompleteCount}", ForegroundColorSpan(0xFFF73F4F.toInt()))
            }
            getGirlTaskAdapter().setTaskList(taskList)
            binding.glamourStartGetVal.text = SpannableBuilder().apply {
                append("可获得奖励: ").appendSpan("${getReward ?: ""}", StyleSpan(Typeface.BOLD))
            }
            binding.glamourStartSendTime.text = rewardSendTimeDesc
            binding.receiveDesc.text = receiveRewardDesc
            // An empty or null receiveReward shows "0" followed by the coin_ml resource text.
            binding.receiveReward.text = if (receiveReward.isNullOrEmpty()) "0${R.string.coin_ml.resString()}" else "${receiveReward}"
            if (receiveRewardStatus == 1) {
                binding.receiveButton.text = "已领取"
                binding.receiveButton.background = Util.findDrawable(R.drawable.shape_f2f2f2_30)
                binding.receiveButton.setTextColor(0xFF7E7E7E.toInt())
                binding.receiveButton.isEnabled = false
                binding.receiveButton.alpha = 1f
            } else if (receiveRewardStatus != 1 && receiveReward.isNullOrEmpty()) {
                binding.receiveButton.text = "立即领取"
                binding.receiveButton.background = Util.findDrawable(R.drawable.shape_ff5475_30)
                binding.receiveButton.setTextColor(Color.WHITE)
                binding.receiveButton.isEnabled = false
                binding.receiveButton.alpha = 0.5f
            } else if (receiveRewardStatus != 1) {
                binding.receiveButton.text = "立即领取"
                binding.receiveButton.background = Util.findDrawable(R.drawable.shape_ff5475_30)
                binding.receiveButton.setTextColor(Color.WHITE)
                binding.receiveButton.isEnabled = true
                binding.receiveButton.alpha = 1f
            }
        }
    }

    fun loadTask(taskId: Int) {
        binding.loading.visibility = View.VISIBLE
        // The bean is cached on success so that receiveReward can later copy it and re-render
        // without another request.
        fromView().requestTask(taskId, object : RequestHolder<FenvaLiaBean>() {
            override fun onSuccess(t: FenvaLiaBean) {
                fenvaLiaBean = t
                fenvaLiaBean?.let { set(it) } ?: return
                binding.loading.visibility = View.GONE
            }

            override fun onFailure(e: Throwable) {
                // super.onFailure keeps the base failure handling, and then the loading view is
                // hidden.
                super.onFailure(e)
                binding.loading.visibility = View.GONE
            }
        })
    }

    /**
     * The id must be stored before loading, because the claim button reads taskId and not the
     * loaded bean.
     */
    fun selectTask(taskId: Int) {
        this.taskId = taskId
        loadTask(taskId)
    }

    private fun receiveReward(taskId: Int) {
        fromView().requestReceive(taskId, object : RequestHolder<Any?>() {
            override fun onSuccess(t: Any?) {
                // Mark the reward as received locally and refresh the view
                fenvaLiaBean = fenvaLiaBean?.copy(receiveRewardStatus = 1)
                fenvaLiaBean?.let { set(it) }
            }
        })
    }

}
