/*
 * Shows a dialog with one call-invite profile: name, age, price per minute and a muted video. From
 * it the user can start an outgoing call or ask for another profile. Tapping next turns on the
 * loading state and queues a delayed message. The handler then calls requestInvite, which binds
 * the new profile or rebinds the current one, and ends loading. The companion isShowing flag is
 * shared by every instance: show sets it, dismiss clears it, and while it is set show does
 * nothing.
 */
package app.dialog6

import android.animation.ValueAnimator
import app.api.empty
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import app.api.RequestHolder
import app.media.AppLogAnalytics
import app.ui.bar.resString
import app.ui.binding.FakeRecommentDialogBinding
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.bean.T1v1GirlInviteInfo
import zyx.unico.sdk.main.t1v1.T1v1Activity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.getFragmentActivity
import zyx.unico.sdk.tools.ViewExtensions

class InviteDialog(context: Context) : androidx.appcompat.app.AppCompatDialog(context,0) {

    private val binding: FakeRecommentDialogBinding = FakeRecommentDialogBinding.inflate(LayoutInflater.from(context))
    private var invite: T1v1GirlInviteInfo? = null

    /**
     * The window is styled before the content is set. The dialog can be cancelled with back or by
     * touching outside.
     */
    init {
        configureWindow()
        setCancelable(true)
        setContentView(binding.root)
        setCanceledOnTouchOutside(true)
    }

    /**
     * The animator produces values 0..4, so this list must hold at least five entries. The first
     * and last are both empty.
     */
    val dotFrames = listOf("", ".", "..", "...", "")

    private var loadingAnimator: ValueAnimator? = null

    /**
     * An animated value of 2 picks "..", which gives "加载中..".
     */
    private fun updateLoadingText(animator: ValueAnimator) {
        val dotCount = animator.animatedValue as Int
        binding.isRuning.text = "加载中${dotFrames[dotCount]}"
    }

    // 配置窗口样式
    private fun configureWindow() {
        window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            decorView.setPadding(0, 0, 0, 0)
            // 改变窗口大小
            attributes = attributes.also {
                it.width = ViewGroup.LayoutParams.WRAP_CONTENT
                it.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            setGravity(Gravity.CENTER)
            setWindowAnimations(R.style.UniversalDialogAnimationStyle)
            setDimAmount(0.5F)
        }
    }

    /**
     * Used as the what of the delayed message, and removed again in dismiss.
     */
    private val messageId = 1217

    /**
     * Runs on the main looper. removeMessages drops any other queued next requests, so a burst of
     * taps leads to a single requestInvite.
     */
    private val handler = object : Handler(Looper.getMainLooper()){
        override fun handleMessage(msg: Message) {
            when(msg.what){
                messageId -> {
                    removeMessages(messageId)
                    requestInvite()
                }
            }
        }
    }

    /**
     * Stores the invite so requestInvite can fall back to it. A null field is shown as the text
     * "null" in the string templates.
     */
    fun bindInvite(invite: T1v1GirlInviteInfo?) {
        this.invite = invite
        binding.nickName.text = "${Util.truncateText(invite?.nickName, 6)}｜${invite?.age}岁"
        binding.selectPrice.text = "${invite?.callPrice}${R.string.coin_td.resString()}/分钟"

        binding.videoView.setMute(true)
        binding.videoView.cueUrl(invite?.videoUrl ?: "")
    }

    /**
     * While loading, the bottom layout is dimmed to 0.5 alpha and the three overlay views are
     * shown. Any earlier animator is cancelled first, so only one runs at a time.
     */
    fun setLoading(loading: Boolean) {
        binding.run {
            bottomLayout.alpha = if (loading) 0.5f else 1f
            selectDef.visibility = if (loading) View.VISIBLE else View.GONE
            isRuning.visibility = if (loading) View.VISIBLE else View.GONE
            noClickableView.visibility = if (loading) View.VISIBLE else View.GONE
        }
        if (loading) {
            binding.videoView.hideLoading()

            loadingAnimator?.cancel()

            // Counts 0..4 linearly each second and repeats, so the dots cycle about once per
            // second.
            loadingAnimator = ValueAnimator.ofInt(0, 4).apply {
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.RESTART
                interpolator = LinearInterpolator()
                duration = 1000L

                addUpdateListener { updateLoadingText(it) }
            }

            loadingAnimator?.start()
        } else {
            loadingAnimator?.cancel()
        }
    }

    /**
     * Clears the shared flag and stops loading. It also removes the pending message, so no request
     * starts after the dialog closes.
     */
    override fun dismiss() {
        super.dismiss()
        InviteDialog.isShowing = false
        setLoading(false)
        loadingAnimator?.cancel()
        handler.removeMessages(messageId)
    }

    /**
     * Calls super.show() directly, which skips the isShowing check and does not set the flag.
     * dismiss still clears it.
     */
    fun showInvite(invite: T1v1GirlInviteInfo) {
        super.show()
        bindInvite(invite)
        bindButtons()
    }

    fun bindButtons() {
        binding.run {
            selectClose.setDebouncedClickListener {
                dismiss()
            }
            // button1 and button2 do the same thing: log "fakeSuccess", close, and start an
            // outgoing invite to memberId, or 0 if it is missing.
            button1.setDebouncedClickListener {
                AppLogAnalytics.shared.trackEvent("fakeSuccess")
                dismiss()
                T1v1Activity.startOutgoingInvite(it.getFragmentActivity(), invite?.memberId ?: 0, 2, 7)
            }
            button2.setDebouncedClickListener {
                AppLogAnalytics.shared.trackEvent("fakeSuccess")
                dismiss()
                T1v1Activity.startOutgoingInvite(it.getFragmentActivity(), invite?.memberId ?: 0, 2, 7)
            }
            // The loading state appears at once, and the request is sent one second later through
            // the handler.
            selectNext.setDebouncedClickListener {
                setLoading(true)
                handler.sendEmptyMessageDelayed(messageId, 1000L)
            }
        }
    }

    /**
     * A memberId of null or 0 counts as nobody being available: a toast is shown and the previous
     * invite is bound again. Both outcomes end the loading state.
     */
    fun requestInvite() {
        val requestComponent = empty()
        requestComponent.getGirlInviteRemind(object : RequestHolder<T1v1GirlInviteInfo>() {
            override fun onSuccess(t: T1v1GirlInviteInfo) {
                if (t.memberId == null || t.memberId == 0) {
                    Util.showToast("当前暂无空闲的女生，稍后再试试吧")
                    bindInvite(invite)
                } else {
                    bindInvite(t)
                }
                setLoading(false)
            }

            // The default failure handling runs first, then the previous invite is restored.
            override fun onFailure(e: Throwable) {
                super.onFailure(e)
                bindInvite(invite)
                setLoading(false)
            }
        })
    }

    override fun show() {
        if (InviteDialog.isShowing) return
        super.show()
        InviteDialog.isShowing = true
    }

    /**
     * Holds for the whole process, across all InviteDialog instances.
     */
    companion object { var isShowing: Boolean = false }

}
