/*
 * Lists tasks with a sign-in button and routes a task tap to a reward claim or to another page.
 * The list comes from TaskRepository.filteredTaskData, shown as up to two entries, newMission and
 * commMission. onResume and a successful sign-in both call TaskRepository.loadTasks. The observer
 * therefore refreshes the list after a sign-in and after returning from any page a task opened.
 */
package zyx.unico.sdk.main.task.boy

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.RequestHolder
import app.api.empty
import app.task.TaskAdapter
import app.task.TaskRepository
import app.ui.binding.TaskBinding
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.bean.TaskDetalisBean
import zyx.unico.sdk.main.dynamic.publish.DynamicPublishActivity
import zyx.unico.sdk.main.personal.edit.UserEditActivity
import zyx.unico.sdk.main.personal.settings.main.AccountBindPhoneActivity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener

/**
 * 男用户任务页：签到与任务列表，完成的任务可领取奖励。
 */
class BoyTaskV2Activity : PureBaseActivity() {

    companion object {
        fun start(context: Context?, from: String) {
            val ctx = context ?: Util.appContext
            ctx.startActivity(Intent(ctx, BoyTaskV2Activity::class.java).apply {
                putExtra("from", from)
                // Only a null context, which falls back to the application context, adds
                // FLAG_ACTIVITY_NEW_TASK.
                if (context == null) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            })
        }
    }

    private val binding by lazy { TaskBinding.inflate(layoutInflater) }
    private val adapter by lazy { TaskAdapter() }

    /**
     * The fitsSys spacer, sized to the status bar height in onCreate, keeps the content clear of
     * the status bar.
     */
    override fun isStatusBarEnabled(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.fitsSys.layoutParams.height = ViewExtensions.loadStatusBarHeight()
        binding.backIv.setDebouncedClickListener { finish() }
        binding.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.isNestedScrollingEnabled = false
        adapter.itemClickListener = ::itemClick
        binding.signButton.setDebouncedClickListener { signIn() }
        // listOfNotNull drops a missing newMission or commMission, so the adapter gets zero, one
        // or two items.
        TaskRepository.filteredTaskData.observe(this) { adapter.setItems(listOfNotNull(it.newMission, it.commMission)) }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume picks up tasks finished on the pages this screen opens.
        TaskRepository.loadTasks()
    }

    private fun signIn() {
        // The button stays disabled while the request runs, so repeated taps cannot send a second
        // sign-in; both outcomes enable it again.
        binding.signButton.isEnabled = false
        empty().signIn(object : RequestHolder<Any?>() {
            override fun onSuccess(t: Any?) {
                binding.signButton.isEnabled = true
                TaskRepository.loadTasks()
            }

            override fun onFailure(e: Throwable) {
                binding.signButton.isEnabled = true
            }
        })
    }

    private fun itemClick(key: String, item: Any?) {
        // Only BOY_ITEM_CLICK events are handled, and only when the item is a TaskDetalisBean;
        // anything else is ignored.
        if (key != "BOY_ITEM_CLICK") return
        val data = item as? TaskDetalisBean ?: return
        // missionFlag 0 claims the reward by missionRecordId and 3 does nothing. Any other value
        // opens the page named by jumpOperation, and a jumpOperation not listed does nothing.
        when (data.missionFlag) {
            0 -> TaskRepository.claimReward(data.missionRecordId)
            3 -> {}
            else -> when (data.jumpOperation) {
                "bindPhone" -> AccountBindPhoneActivity.start(this, true)
                "editInformation" -> UserEditActivity.start(this)
                "createDynamic" -> DynamicPublishActivity.start(this)
            }
        }
    }
}
