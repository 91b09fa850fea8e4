/*
 * Shows queued online notices one at a time as a card that fades and slides in from the right,
 * waits, then fades out. enqueue starts show only for the first queued item. show binds the head
 * and schedules dismissRunnable after sliding in. hide fades out, drops the head and shows the
 * next. While paused, hide requests are only recorded.
 */
package zyx.unico.sdk.main.shouhu.floatview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.ShFloatBinding
import app.media.SoundPlayer
import zyx.unico.sdk.bean.IMSHUserOnlineInfo
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage
import zyx.unico.sdk.tools.Util

class SHFloatView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    val binding = ShFloatBinding.inflate(LayoutInflater.from(context), this)
    /**
     * 横向默认定位
     */
    private val defaultTransX by lazy { Util.dpToPx(215).toFloat() }
    /**
     * 暂停
     */
    var paused = false
    /**
     * 暂停期间收到的隐藏请求
     */
    var pendingHide = false
    /**
     * 待展示数据队列
     */
    val dataQueue = ArrayList<IMSHUserOnlineInfo>()

    init {
        // 初始状态
        alpha = 0f
        translationX = defaultTransX
    }

    /**
     * 绑定数据
     */
    fun bind(info: IMSHUserOnlineInfo) {
        SoundPlayer.instance.play(SoundPlayer.SoundEffect.DO_DA)
        binding.content.text = info.contentText
        binding.bgView.loadImage(info.backgroundUrl, Util.dpToPx(134), Util.dpToPx(61))
    }

    fun onHidden(){ /* 自动消失回调 */  }

    /**
     * 隐藏动画
     */
    fun hide() {
        removeCallbacks(dismissRunnable)
        animate().cancel()
        animate()
            .alpha(0f)
            .setInterpolator(AccelerateInterpolator())
            .setDuration(200)
            .withEndAction {
                // The head is the notice just shown, and removing it leaves the next one at index
                // 0.
                if (dataQueue.isNotEmpty()) {
                    dataQueue.removeAt(0)
                }
                if (dataQueue.isNotEmpty()) {
                    val showTime = dataQueue[0].remindShowTime
                    // The next notice uses its own time, or 3000 ms when it has none.
                    show(showTime ?: 3000)
                }
            }
            .start()
    }

    /**
     * 隐藏
     */
    fun requestHide() {
        removeCallbacks(dismissRunnable)
        // While paused, the request is only remembered in pendingHide and the card stays up.
        if (paused) {
            pendingHide = true
            return
        }
        hide()
        pendingHide = false
    }


    private val dismissRunnable: Runnable by lazy { Runnable {
        onHidden()
        requestHide()
    } }

    /**
     * 展示
     */
    fun show(showTime: Long) {
        if (!isAttachedToWindow) {
            // When detached, all queued notices are dropped and nothing is shown.
            dataQueue.clear()
            return
        }
        bind(dataQueue[0])
        removeCallbacks(dismissRunnable)
        animate().cancel()
        alpha = 0f
        translationX = defaultTransX
        animate()
            .alpha(1f)
            .translationX(0f)
            .setInterpolator(DecelerateInterpolator())
            .setDuration(200)
            .withEndAction {
                postDelayed(dismissRunnable, showTime)
            }
            .start()
    }

    /**
     * 添加队列
     */
    fun enqueue(info: IMSHUserOnlineInfo) {
        dataQueue.add(info)
        // Only an item added to an empty queue starts showing, by default for 4000 ms. Later items
        // wait until hide reaches them.
        if (dataQueue.size == 1) {
            show(info.remindShowTime ?: 4000)
        }
    }

}
