/*
 * Binds one mission row, choosing among three presentations from the mission's missionFlag: an
 * enabled claim label on a fixed-size background, a disabled completed label at wrap size, or the
 * go view, which shows either progress text or a reward summary. Both taskGo and taskStatus report
 * taps through the shared callback with the key "BOY_ITEM_CLICK" and the bound data, so the
 * callback's owner decides what happens.
 */
package app.task.ui

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.LayoutBoyTaskItemItemBinding
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.bean.TaskDetalisBean
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage
import zyx.unico.sdk.tools.ViewExtensions

/**
 * The binding is inflated with attachToParent false because RecyclerView attaches item views
 * itself; callers normally pass only callback and parent.
 */
class MissionItemHolder(
    private val callback: (String, Any?) -> Unit,
    parent: ViewGroup,
    private val viewBing: LayoutBoyTaskItemItemBinding = LayoutBoyTaskItemItemBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
    )
) : RecyclerView.ViewHolder(viewBing.root) {
    
    /**
     * Each branch sets the visibility of both taskGo and taskStatus, so a recycled holder shows
     * none of the previous item's visibility.
     */
    fun bindMission(data: TaskDetalisBean) {
        viewBing.icon.loadImage(data.iconUrl)
        viewBing.apply {
            taskName.text = data.missionTitle
            // Set before the branch so flag 1 can overwrite it with progressText; every other flag
            // keeps missionContent.
            taskContent.text = data.missionContent
            when (data.missionFlag) {
                0 -> {
                    taskGo.visibility = View.GONE
                    taskStatus.visibility = View.VISIBLE
                    taskStatus.setTextColor(Color.WHITE)
                    taskStatus.text = "领取"
                    taskStatus.background = Util.findDrawable(R.drawable.user_signin_ff5475_13)
                    // The fixed size is given in dp and converted to pixels by Util.dpToPx; flag 3
                    // resets both dimensions to WRAP_CONTENT, so a holder recycled between the two
                    // states does not keep the other's size.
                    taskStatus.layoutParams.width = Util.dpToPx(62)
                    taskStatus.layoutParams.height = Util.dpToPx(28)
                    taskStatus.isEnabled = true
                }

                3 -> {
                    taskGo.visibility = View.GONE
                    taskStatus.visibility = View.VISIBLE
                    taskStatus.setTextColor(0xFF939393.toInt())
                    taskStatus.background = Util.findDrawable(R.drawable.bg_transparent)
                    taskStatus.text = "今日已完成"
                    taskStatus.layoutParams.width = WRAP_CONTENT
                    taskStatus.layoutParams.height = WRAP_CONTENT
                    // A disabled view does not run its click listener, so the listener set below
                    // does nothing for rows in this state.
                    taskStatus.isEnabled = false
                }

                1 -> {
                    taskGo.visibility = View.VISIBLE
                    taskStatus.visibility = View.GONE
                    taskContent.text = data.progressText
                }

                else -> {
                    // Any flag other than 0, 1 or 3 lands here, including 2 and negative values.
                    taskGo.visibility = View.VISIBLE
                    taskStatus.visibility = View.GONE

                    // A non-empty giftDetailStr is shown as given; otherwise the text is built
                    // from giftDetail, e.g. items (5, "A") and (1, "B") give "+5A,+1B", and a null
                    // or empty giftDetail gives an empty string.
                    if (data.giftDetailStr.isNullOrEmpty()) {
                        val strList = arrayListOf<String>()
                        data.giftDetail?.let {
                            for (item in it) {
                                strList.add("+${item.giftCount}${item.giftName}")
                            }
                        }
                        taskReward.text = strList.joinToString(",")
                    } else {
                        taskReward.text = data.giftDetailStr
                    }
                }
            }
            
            // Listeners are set again on every bind so each closure captures the current data, not
            // the item the holder was first bound to.
            taskGo.setOnClickListener {
                callback("BOY_ITEM_CLICK", data)
            }
            taskStatus.setOnClickListener { 
                callback("BOY_ITEM_CLICK", data)
            }
        }
    }
}
