/*
 * Binds one mission row: icon, title, progress text, reward text and a status button whose look
 * and enabled state follow missionFlag. Clicking the button reports the key GIRL_ITEM_CLICK,
 * together with the bound task, to the callback the holder was built with.
 */
package app.task.ui2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AnchorTaskItemBinding2
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.bean.TaskDetalisBean
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions

class TaskItemHolder(
    private val callback: (String, Any) -> Unit,
    parent: ViewGroup,
    viewBing: AnchorTaskItemBinding2 = AnchorTaskItemBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
) : RecyclerView.ViewHolder(viewBing.root) {
    private val binding: AnchorTaskItemBinding2 = viewBing

    fun bind(task: TaskDetalisBean) {
        binding.let { vb ->
            with(ViewExtensions) {
                vb.taskIcon.loadImage(task.iconUrl)
            }
            vb.taskName.text = task.missionTitle
            // Progress is formatted from the _complete_count string resource, with currentStep and
            // then missionStep as arguments.
            vb.taskCompleteCount.text = Util.appContext.getString(R.string._complete_count, task.currentStep, task.missionStep)
            if(task.giftDetailStr.isNullOrEmpty()){
                // Builds the text from giftDetail instead: each entry becomes "+" followed by its
                // count and name, and entries are joined by commas, so counts 2 and 1 give
                // "+2<name>,+1<name>". A null list gives an empty string.
                vb.taskAddCount.text = task.giftDetail?.run { this.fold(arrayListOf<String>()){acc,bean-> acc += "${"+${bean.giftCount}${bean.giftName}"}";acc }.joinToString(",") } ?: ""
            }else{
                vb.taskAddCount.text = task.giftDetailStr
            }
            // Every branch sets background, color, text and enabled state, so a recycled holder
            // keeps nothing from its previous mission.
            when(task.missionFlag){
                // 任务状态：0 可领取，3 已完成，其余为待完成
                0 -> {
                    vb.taskStatus.background = Util.findDrawable(R.drawable.drawable_ffeef1_15)
                    vb.taskStatus.setTextColor(0xFFFF708C.toInt())
                    vb.taskStatus.text = "领取"
                    vb.taskStatus.isEnabled = true
                }
                3 -> {
                    vb.taskStatus.background = Util.findDrawable(R.drawable.drawable_eceae6_15)
                    vb.taskStatus.setTextColor(0xFF9A9893.toInt())
                    vb.taskStatus.text = "已完成"
                    vb.taskStatus.isEnabled = false
                }
                else -> {
                    vb.taskStatus.background = Util.findDrawable(R.drawable.drawable_fff2d5_15)
                    vb.taskStatus.setTextColor(0xFFFF9E00.toInt())
                    vb.taskStatus.text = "做任务"
                    vb.taskStatus.isEnabled = true
                }
            }
            with(ViewExtensions) {
                // Re-registered on each bind so the click reports the task currently shown, not
                // one from an earlier binding.
                vb.taskStatus.setDebouncedClickListener {
                    callback("GIRL_ITEM_CLICK", task)
                }
            }
        }
    }
}
