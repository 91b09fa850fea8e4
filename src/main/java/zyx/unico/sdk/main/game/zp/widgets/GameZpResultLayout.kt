/*
 * Shows reward rows one after another. scheduleRewards posts one delayed main-thread message for
 * each reward. The handler turns each message into a showReward call, which plays the reward on a
 * pooled GameZpResultRewardView. A row goes back to the pool when its animation ends, and
 * detaching from the window drops any messages still pending.
 */
package zyx.unico.sdk.main.game.zp.widgets

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import zyx.unico.sdk.bean.GiftListBean
import zyx.unico.sdk.tools.Util

class GameZpResultLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Holds idle row views ready for reuse; the end action of playReward adds a row back here.
     */
    private val rewardViews = mutableListOf<GameZpResultRewardView>()
    private val handler = Handler(Looper.getMainLooper()) { msg ->
        msg.target.removeMessages(msg.what)
        val data = msg.obj as? GiftListBean
        val index = msg.arg1
        if (data != null) showReward(data, index)
        true
    }

    init {
        clipChildren = false
        clipToPadding = false
    }

    fun showReward(data: GiftListBean, index: Int) {
        if (!isAttachedToWindow) return
        // Takes the oldest idle row, or creates and adds a new full-width 34dp row when the pool
        // is empty.
        val view = (if (rewardViews.isNotEmpty()) rewardViews.removeAt(0) else null) ?: run {
            val view = GameZpResultRewardView(context)
            addView(view, ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Util.dpToPx(34)).apply {
                // constraints pinned to the parent (id 0)
                startToStart = 0
                endToEnd = 0
                topToTop = 0
                setMargins(0, 0, 0, 0)
            })
            view
        }
        view.playReward(data = data, index = index) { rewardViews.add(view) }
    }

    fun scheduleRewards(rewards: List<GiftListBean>?) {
        rewards?.forEachIndexed { index, data ->
            handler.sendMessageDelayed(
                Message.obtain(handler, 500 + index, index, 0, data),
                index * 90L
            )
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        handler.removeCallbacksAndMessages(null)
    }

}
