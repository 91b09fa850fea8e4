/*
 * A custom ConstraintLayout that shows a task list and a rule image, both fed from the host
 * activity's HeartLevelViewModel. When it is attached to a window it observes heartLevelLiveData.
 * Each emission replaces the adapter's whole task list and sizes and loads the rule image. If no
 * FragmentActivity is found, the view model stays null and the layout keeps its empty state.
 * TaskAdapter keeps its own copy of the tasks, and TaskViewHolder copies each task's title, award
 * and progress text into a row.
 */
package zyx.unico.sdk.main.personal.heartlevel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog5.HeartLevelViewModel
import app.ui.binding.GirlHeartLevelJallalixItemBinding
import app.ui.binding.LayoutGirlHeartLevelJallalixBinding
import androidx.lifecycle.ViewModelProvider
import zyx.unico.sdk.bean.HeartLevelInfo
import zyx.unico.sdk.bean.HeartLevelTaskInfo
import zyx.unico.sdk.bean.ImageInfoV2
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage
import zyx.unico.sdk.tools.ViewExtensions.Companion.observeWithViewLifecycle
import zyx.unico.sdk.tools.ViewExtensions.Companion.getFragmentActivity

class GirlHeartLevelJallaLixLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null): ConstraintLayout(context, attrs) {
    /**
     * The view model is scoped to the activity, so this view shares that activity's instance. It
     * is resolved lazily on first use in onAttachedToWindow.
     */
    private val viewModel by lazy { this.getFragmentActivity()?.let { ViewModelProvider(it).get(HeartLevelViewModel::class.java) } }
    /**
     * The two-argument inflate attaches the inflated views directly to this layout during
     * construction.
     */
    private val binding = LayoutGirlHeartLevelJallalixBinding.inflate(LayoutInflater.from(context), this)
    class TaskViewHolder(parent: ViewGroup, val binding: GirlHeartLevelJallalixItemBinding = GirlHeartLevelJallalixItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)): RecyclerView.ViewHolder(binding.root) {
        fun bind(data: HeartLevelTaskInfo) {
            binding.jallaLixTitle.text = data.taskTitle
            binding.jallaLixContent.text = data.taskAward
            binding.value.text = data.taskProgress
        }
    }
    class TaskAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        val tasks = ArrayList<HeartLevelTaskInfo>()
        /**
         * The list is copied so later changes to sourceList don't alter the rows.
         * notifyDataSetChanged rebinds every row because no diff is computed.
         */
        fun submitTasks(sourceList: List<HeartLevelTaskInfo>) {
            tasks.clear()
            tasks.addAll(sourceList)
            notifyDataSetChanged()
        }
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = TaskViewHolder(parent)

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val info = tasks[position]
            if (holder is TaskViewHolder) {
                holder.bind(info)
            }
        }

        override fun getItemCount(): Int = tasks.size
    }

    private val taskAdapter by lazy { TaskAdapter() }

    init {
        // With no item animator, the full refresh from submitTasks rebinds rows without change
        // animations.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = taskAdapter
    }

    // Fits the rule image to the screen width minus margins, keeping its aspect ratio
    fun bindRuleImage(v: ImageInfoV2?) {
        val info = v ?: return
        // The width is the screen width minus 52dp. For example, a 1080px screen at density 3
        // gives 1080 − 156 = 924px.
        val w = Util.screenWidth - Util.dpToPx(16 + 36)
        // The height keeps the image's aspect ratio. For a 750×1000 image and w = 924, h = 924 ×
        // 1000 / 750 = 1232.
        val h = (w * 1f * info.height / info.width).toInt()
        binding.levelRuleImage.loadImage(info.imgUrl, w, h)
        val lp = binding.levelRuleImage.layoutParams as LayoutParams
        // The "H," prefix makes ConstraintLayout derive the height from the width, so the view
        // matches the size requested from the loader.
        lp.dimensionRatio = "H,${info.width}:${info.height}"
        binding.levelRuleImage.layoutParams = lp
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The observer is registered on each attach. A null task list clears the rows, and a null
        // image makes bindRuleImage return early, leaving the previous image in place.
        viewModel?.heartLevelLiveData?.observeWithViewLifecycle(this) {
            taskAdapter.submitTasks(it.addJallaLixTaskList ?: emptyList())
            bindRuleImage(it.freeAnchorRemarkImage)
        }
    }
}
