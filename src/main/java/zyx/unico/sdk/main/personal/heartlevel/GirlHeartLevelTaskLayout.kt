/*
 * Displays the heart-level task list inside a custom ConstraintLayout. The layout looks up the
 * HeartLevelViewModel scoped to its hosting fragment activity, observes heartLevelLiveData once
 * attached to a window, and passes each emitted task list to TaskAdapter. TaskAdapter keeps its
 * own copy of the items and redraws everything on each update. TaskViewHolder fills one row and
 * routes the button tap by the task's jump value.
 */
package zyx.unico.sdk.main.personal.heartlevel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog5.HeartLevelViewModel
import app.task.TaskRepository
import app.ui.binding.GirlHeartLevelTaskBinding
import app.ui.binding.ItemGirlHeartLevelTaskBinding
import zyx.unico.sdk.bean.HeartLevelInfo
import zyx.unico.sdk.bean.HeartLevelTaskInfo
import zyx.unico.sdk.main.home.IndexActivity
import zyx.unico.sdk.main.personal.edit.UserEditActivity
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.observeWithViewLifecycle
import zyx.unico.sdk.tools.ViewExtensions.Companion.getFragmentActivity
import zyx.unico.sdk.tools.ViewExtensions

class GirlHeartLevelTaskLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Resolved on first access, which happens in onAttachedToWindow; it yields null when
     * getFragmentActivity finds no activity, and Kotlin's lazy caches that null too.
     */
    private val viewModelLazy = lazy {
        this.getFragmentActivity()?.let {
            ViewModelProvider(it).get(HeartLevelViewModel::class.java)
        }
    }

    private val viewModel: HeartLevelViewModel? get() = viewModelLazy.value

    private val taskAdapterLazy = lazy { TaskAdapter() }

    private val taskAdapter: TaskAdapter get() = taskAdapterLazy.value

    /**
     * Inflates directly into this view as parent, so the binding's views become this layout's
     * children.
     */
    private val binding = GirlHeartLevelTaskBinding.inflate(LayoutInflater.from(context), this)

    init {
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // The adapter is created here at construction, before any data arrives, so the list starts
        // empty.
        binding.recyclerView.adapter = taskAdapter
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // 检查是否在编辑模式
        if (isInEditMode) {
            // 编辑模式下不执行视图事件
            return
        }

        // When viewModel is null, nothing is observed and the list stays empty.
        viewModel?.heartLevelLiveData?.observeWithViewLifecycle(this) {
            updateTaskList(it)
        }
    }

    private fun updateTaskList(info: HeartLevelInfo) {
        // A null taskList clears the rows rather than keeping stale ones.
        taskAdapter.replaceItems(info.taskList ?: listOf())
    }

    class TaskAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val items = mutableListOf<HeartLevelTaskInfo>()

        /**
         * Copies the elements into its own list, so later changes to sourceList do not affect the
         * shown rows.
         */
        fun replaceItems(sourceList: List<HeartLevelTaskInfo>) {
            items.clear()
            items.addAll(sourceList)
            // Every row is rebound; there is no diffing.
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return TaskViewHolder(parent)
        }

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val data = items[position]
            // onCreateViewHolder only ever builds TaskViewHolder, so this check always passes.
            if (holder is TaskViewHolder) {
                holder.bind(data)
            }
        }
    }

    class TaskViewHolder(
        parent: ViewGroup,
        private val binding: ItemGirlHeartLevelTaskBinding = ItemGirlHeartLevelTaskBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(data: HeartLevelTaskInfo) {
            binding.taskTitle.text = data.taskTitle
            binding.taskProgress.text = data.taskProgress
            binding.taskContent.text = data.taskAward
            // The label is fixed, whatever the task's progress.
            binding.taskButton.text = "去完成"

            // Set again on every bind so a recycled holder acts on its current task, not an
            // earlier one.
            binding.taskButton.setDebouncedClickListener {
                // A jump value that matches none of the three branches, including null, makes the
                // tap do nothing.
                when (data.jump) {
                    "homePage" -> {
                        // 首页
                        TaskRepository.setTabIndex(0)
                        IndexActivity.startDefault(it.context)
                    }
                    "dynamic" -> {
                        // The tab index is stored before IndexActivity starts: 0 for homePage, 1
                        // for dynamic.
                        TaskRepository.setTabIndex(1)
                        IndexActivity.startDefault(it.context)
                    }
                    "data" -> {
                        // 编辑用户资料
                        UserEditActivity.start(it.context)
                    }
                }
            }
        }
    }

}
