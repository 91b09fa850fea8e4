/*
 * Empty-state panel that inflates its layout into itself and gives one control a debounced tap
 * action that writes two values to the task repository and then opens the home activity.
 */
package zyx.unico.sdk.main.letter.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.BoyCloseFriendEmptyBinding
import app.task.TaskRepository
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.main.home.IndexActivity
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener

class BoyCloseFriendEmptyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    val binding = BoyCloseFriendEmptyBinding.inflate(LayoutInflater.from(context), this)

    init {
        binding.goMessage.setDebouncedClickListener {
            // Both repository writes happen before the activity starts; the page-size setter is
            // given a string resource id, not a count.
            TaskRepository.setTabIndex(3)
            TaskRepository.setPageSize(R.string.messageall)
            IndexActivity.startDefault(context)
        }
    }

}
