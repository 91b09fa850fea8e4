/*
 * Shows the detail screen for one red envelope, whose id comes from the launch intent. The view
 * model loads the detail and the list, and its LiveData feeds three things: the refresh spinner,
 * the adapter, and the header views plus the cached envelopeInfo that the pay-out button reads.
 * startWithAnimation stores transition params in a companion field, which the entry animation
 * reads once and then clears. Without those params the header fades in at once. After an animated
 * entry, a main-looper handler fades the header in 800 ms later, and onDestroy cancels that
 * pending message.
 */
package zyx.unico.sdk.main.letter.redenvelope

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.adapter2.PagedCells.CellHelper.adapterForActivity
import app.ui.binding.RedEnvelopeBinding
import app.core.isLoading
import app.envelope.RedEnvelopeDetailViewModel
import app.message.ScrollHelper
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.bean.RedEnvelopeDetailInfo
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage
import zyx.unico.sdk.tools.ViewExtensions

@SuppressLint("SetTextI18n")
class RedEnvelopeActivity : PureBaseActivity() {

    private val binding by lazy { RedEnvelopeBinding.inflate(layoutInflater) }               // 布局资源
    private val padding by lazy { ViewExtensions.loadStatusBarHeight() } // 状态栏高度
    /**
     * Falls back to 0 when the extra is missing.
     */
    private val envelopeId by lazy { intent.getIntExtra("envelopeId", 0) }  // 红包 Id
    /**
     * The factory receives envelopeId, so the view model loads this envelope's detail.
     */
    private val viewModel by viewModels<RedEnvelopeDetailViewModel> { RedEnvelopeDetailViewModel.RedEnvelopeViewModelFactory(envelopeId) }
    private val adapter by adapterForActivity()                // 适配器
    /**
     * Message code the handler uses to schedule and cancel the delayed header fade.
     */
    private val autoDismissWhat = 203

    /**
     * Latest detail from the view model; it stays null until the first value arrives.
     */
    private var envelopeInfo: RedEnvelopeDetailInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 自适应状态栏
        binding.fitsSys.setPadding(padding / 2, padding / 2, padding / 2, padding / 2)
        setContentView(binding.root)

        // 标题栏
        binding.back.setDebouncedClickListener { finish() }
        // Runs after setContentView because it animates binding views, and it consumes
        // pendingAnimParams.
        startEntryAnimation()

        // 一键提现
        binding.payOut.setDebouncedClickListener {
            // Clicks before the detail has loaded do nothing.
            val info = envelopeInfo ?: return@setDebouncedClickListener
            // The broadcast goes only to receivers inside this app process, and then the screen
            // closes.
            LocalBroadcastManager.getInstance(Util.appContext).sendBroadcast(
                Intent("actionPayOut")
                    .putExtra("memberId", info.senderMemberId)
                    .putExtra("nickName", info.senderNickname)
                    .putExtra("profilePicture", info.senderProfilePicture)
            )
            finish()
        }

        // 下拉刷新
        binding.refreshLayout.apply {
            setColorSchemeResources(R.color.pull_refresh)
            // The spinner starts 80dp down and settles at 110dp.
            setProgressViewOffset(false, Util.dpToPx(80), Util.dpToPx(110))
            // The list sits inside scrollView, so a pull only starts a refresh when scrollView is
            // already at its top.
            setOnChildScrollUpCallback { _, _ -> canChildScrollUp() }
        }

        // 列表
        binding.recyclerView.apply {
            itemAnimator = null  // 禁用动画
            adapter = this@RedEnvelopeActivity.adapter
        }
        binding.refreshLayout.setOnRefreshListener { refreshData() }

        // 初始化数据观察对象
        viewModel.detailLoading.observe(this) { binding.refreshLayout.setRefreshing(it.isLoading()) }
        viewModel.dataList.observe(this) { adapter.submitList(it) }
        // The detail is cached before the views update, so the pay-out click always sees the same
        // data that is on screen.
        viewModel.detailState.observe(this) { envelopeInfo = it;updateViews(it) }
    }

    /** 刷新 */
    private fun refreshData() = viewModel.loadDetail()

    /** 判断是否可以向上滚动 */
    private fun canChildScrollUp(): Boolean {
        return !ScrollHelper.isAtTop(binding.scrollView)
    }

    /**
     * A null detail leaves the current views unchanged.
     */
    private fun updateViews(detail: RedEnvelopeDetailInfo?) {
        if (detail == null) return
        binding.avatar.loadImage(detail.senderProfilePicture, Util.dpToPx(60), options = ViewExtensions.avatarOptions())
        binding.info.text = detail.sendTitle
        binding.footnote.text = detail.title
        binding.countInfo.text = "已领取 ${detail.receivedCount}/${detail.packetCount} 个"
        // A value of 0 shows the empty result and hides the amount and its unit; any other value,
        // negative included, shows the number.
        if (detail.receivedDiamond == 0) {
            binding.badResult.setVisibility(View.VISIBLE)
            binding.getResult.setVisibility(View.GONE)
            binding.getResultUnit.setVisibility(View.GONE)
        } else {
            binding.badResult.setVisibility(View.GONE)
            binding.getResult.setVisibility(View.VISIBLE)
            binding.getResult.text = detail.receivedDiamond.toString()
            binding.getResultUnit.setVisibility(View.VISIBLE)
        }
        // Pay-out is shown only when more than 0 diamonds were received and the sender is not the
        // current user.
        binding.payOut.setVisibility(if (detail.receivedDiamond > 0 && detail.senderMemberId != Util.getSelfUserInfo().id) View.VISIBLE else View.GONE)
    }

    companion object {
        /**
         * Kept in the companion so it survives from the launch call until the new activity's
         * onCreate reads it.
         */
        private var pendingAnimParams: RedEnvelopeAnimUtil.RedEnvelopeTransition? = null

        fun startWithAnimation(activity: Activity?, envelopeId: Int, animParams: RedEnvelopeAnimUtil.RedEnvelopeTransition) {
            activity ?: return
            setAnimParams(animParams)
            // The options bundle enables a scene transition between the two activities.
            val optObj = ActivityOptions.makeSceneTransitionAnimation(activity)
            val bundle = optObj.toBundle()
            val intent = Intent(activity, RedEnvelopeActivity::class.java).putExtra("envelopeId", envelopeId)
            activity.startActivity(intent, bundle)
        }

        /**
         * Launches without setting pendingAnimParams.
         */
        fun start(activity: Activity?, envelopeId: Int) {
            activity ?: return
            val intent = Intent(activity, RedEnvelopeActivity::class.java).putExtra("envelopeId", envelopeId)
            activity.startActivity(intent)
        }

        fun setAnimParams(animParams: RedEnvelopeAnimUtil.RedEnvelopeTransition?) {
            pendingAnimParams = animParams
        }
    }

    private fun startEntryAnimation() {
        if (pendingAnimParams != null) {
            RedEnvelopeAnimUtil.start(
                activity = this,
                animParams = pendingAnimParams!!,
                top = binding.top,
                avatar = binding.avatar,
                nickName = binding.info,
                info = binding.footnote
            )

            // 动画期间延迟显示状态栏和工具栏
            handler.removeMessages(autoDismissWhat)
            // The header fades in 800 ms after the envelope animation starts.
            handler.sendEmptyMessageDelayed(autoDismissWhat, 800L)

            // 动画效果
            binding.recyclerView.apply {
                alpha = 0f
                // The list starts transparent and 40dp lower, then slides up and fades in over 300
                // ms.
                translationY = Util.dpToPx(40).toFloat()
                animate().alpha(1f).translationY(0f).setDuration(300).start()
            }
        } else {
            fadeInHeader()
            binding.recyclerView.alpha = 1f
        }
        // Cleared so that a later launch without params does not replay the animation.
        pendingAnimParams = null
    }

    private fun fadeInHeader() {
        binding.fitsSys.setBackgroundColor(Util.parseColor("#F35D4C"))
        binding.toolbar.animate().alpha(1f).setDuration(300).start()
    }

    private val handler by lazy {
        Handler(Looper.getMainLooper()) {
            // Any queued duplicates with the same code are dropped, so one fade runs per delivery;
            // returning true marks the message as handled.
            it.target.removeMessages(it.what)
            when (it.what) {
                autoDismissWhat -> fadeInHeader()
            }
            true
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes a pending fade so it cannot touch views after the activity is destroyed.
        handler.removeMessages(autoDismissWhat)
    }
}
