/*
 * Shows a new-user task screen. On creation it sends a tracking event, asks the view model to load
 * anchor data, and observes it to fill the header images, the two vertical lists and a loading
 * indicator. Each anchor update stores the bean and redraws a day/hour/minute countdown to its
 * expiration time. The countdown then re-posts itself on a main-looper handler every minute while
 * time remains. Task rows report clicks through a callback, and a "receiveReward" action with a
 * task id is passed to the view model.
 */
package zyx.unico.sdk.main.task.fenvalia

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.isLoading
import app.fenvalia.ui.FenvaLiaAnchorAdapter
import app.fenvalia.ui.FenvaLiaViewModel
import app.fenvalia.ui.PrivilegeAdapter
import app.ui.binding.GlamourStartNewUserTaskBinding
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.bean.FenvaLiaNewAnchorBean
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage

class FenvaLiaNewUserTaskActivity : PureBaseActivity() {

    // 绑定视图
    private val binding by lazy {
        GlamourStartNewUserTaskBinding.inflate(layoutInflater)
    }

    // VM
    private val vm by viewModels<FenvaLiaViewModel>()

    // 特权 Adapter
    private val privilegeAdapter by lazy { PrivilegeAdapter() }

    // 任务 Adapter
    private val taskAdapter by lazy { FenvaLiaAnchorAdapter() }

    // 主播数据
    private var anchorBean: FenvaLiaNewAnchorBean? = null

    companion object {

        fun createIntent(context: Context): Intent {
            return Intent(context, FenvaLiaNewUserTaskActivity::class.java)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        val uid = Util.getSelfUserInfo().id
        Util.trackEvent("GlamourStartTask_First", "GlamourStartTask_$uid")

        vm.loadAnchor()

        // The bean is stored before binding because updateCountdown and the handler read
        // expirationTime from this field, not from the parameter.
        vm.anchorLiveData.observe(this) {
            anchorBean = it
            bindAnchor(it)
        }

        vm.loadStateLiveData.observe(this) {
            binding.loading.isVisible = it.isLoading
        }

        setupRecyclerViews()

        setupListeners()
    }


    // 配置 RecyclerView
    private fun setupRecyclerViews() {
        binding.privilegeRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.privilegeRecyclerView.adapter = privilegeAdapter

        binding.taskRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.taskRecyclerView.adapter = taskAdapter
    }


    // 配置数据
    private fun bindAnchor(anchorBean: FenvaLiaNewAnchorBean) {
        binding.apply {
            topImage.loadImage(anchorBean.topImageUrl)
            ruleImage.loadImage(anchorBean.ruleImageUrl)
            privilegeTitleView.loadImage(anchorBean.titleImageUrl1)
            taskTitleView.loadImage(anchorBean.titleImageUrl2)
        }

        privilegeAdapter.setItems(anchorBean.privilegeList)
        taskAdapter.setItems(anchorBean.taskList)

        updateCountdown()
    }


    // 配置监听事件
    private fun setupListeners() {
        binding.appBar.binding.back.setDebouncedClickListener {
            onBackPressed()
        }

        // The cast assumes only task items send "receiveReward"; an item without a task id is
        // ignored.
        taskAdapter.itemClickListener = { action, item ->
            if (action == "receiveReward") {
                item as FenvaLiaNewAnchorBean.TaskBean
                item.taskId?.let {
                    vm.markTaskReceived(it)
                }
            }
        }
    }


    // 配置倒计时器
    private var remainingMillis: Long = 0 // 使用 var 以便更新
    private var remainingDays: Long = 0
    private var remainingHours: Long = 0
    private var remainingMinutes: Long = 0
    private val countdownHandler = android.os.Handler(Looper.getMainLooper()) { msg ->
        msg.target.removeMessages(msg.what) // 清除同类待处理消息
        // This value only decides whether to continue. Once it is zero or negative, nothing is
        // posted again and the display keeps its last values.
        remainingMillis = anchorBean?.expirationTime!! - System.currentTimeMillis() // 更新剩余时间
        if (remainingMillis > 0) {
            updateCountdown()
        }
        true
    }
    private val countdownMessageWhat = 1890
    /**
     * 60,000 ms, so the minute field can lag real time by up to a minute.
     */
    private val countdownIntervalMillis: Long = 1000 * 60 // 设置倒计时间隔时间

    // 刷新倒计时并安排下一次刷新
    private fun updateCountdown() {
        remainingMillis = anchorBean?.expirationTime!! - System.currentTimeMillis()
        // Example: 90,061,000 ms gives 1 day here, then 25 − 24 = 1 hour, then 1501 − 1440 − 60 =
        // 1 minute; leftover seconds are dropped.
        remainingDays = remainingMillis / (1000 * 60 * 60 * 24) // 计算天数
        remainingHours = (remainingMillis / (1000 * 60 * 60)) - (remainingDays * 24) // 计算小时数
        remainingMinutes = (remainingMillis / (1000 * 60)) - (remainingDays * 24 * 60) - (remainingHours * 60) // 计算分钟数

        // 更新倒计时显示
        binding.apply {
            timeTextDay.text = Util.padTwoDigits(remainingDays)
            timeTextHour.text = Util.padTwoDigits(remainingHours)
            timeTextMinute.text = Util.padTwoDigits(remainingMinutes)
        }

        // Scheduling here is unconditional; the handler callback decides whether the chain goes
        // on.
        countdownHandler.sendEmptyMessageDelayed(countdownMessageWhat, countdownIntervalMillis) // 每分钟更新一次
    }

    override fun onDestroy() {
        // Stops a queued refresh from touching the views after the activity is destroyed.
        countdownHandler.removeMessages(countdownMessageWhat) // 移除待处理的倒计时消息
        super.onDestroy()
    }

}
