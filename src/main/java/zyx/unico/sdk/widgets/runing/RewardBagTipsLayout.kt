/*
 * Shows a short sliding reward tip whenever the signed-in user's own gift earns a lucky award.
 * Award events arrive from two sources: live-room gift events on the event bus and private-chat
 * messages from the IM manager. Every path builds the same styled text: a fixed prefix, the award
 * amount in a coloured span, then the award name or a fallback resource string. It then posts
 * showTips to the main thread and asks UserManager to refresh charge data. showTips reuses a
 * pooled tip view or creates one, and that view's finish callback detaches it and returns it to
 * the pool. Listeners are registered on attach and removed on detach.
 */
package zyx.unico.sdk.widgets.runing

import android.content.Context
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.cache.UserManager
import app.chat3.RongIMManager
import app.dialog4.EventBusRegistry
import app.live.message.GiftMessage
import app.ui.bar.resString
import app.span.SpannableBuilder
import com.google.gson.Gson
import com.quaratia.xiaohuanle.R
import io.rong.imlib.model.Message
import io.rong.message.CommandMessage
import kotlin.jvm.JvmOverloads
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import zyx.unico.sdk.main.letter.template.PrivateGiftMessage
import zyx.unico.sdk.main.live.message.LiveMessage
import zyx.unico.sdk.tools.Util

class RewardBagTipsLayout @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    // Pool of tip views whose display has finished. showTips takes from the front and the finish
    // callback appends, so a view sits here only between showing and being reused.
    private val tipViews = mutableListOf<RewardBagTipsView>()

    private fun removeAllTips() {
        tipViews.forEach { (it.parent as? ViewGroup)?.removeView(it) }
        tipViews.clear()
    }

    fun showTips(value: CharSequence) {
        // A ref holder lets the finish lambda below reach whichever view was picked, whether it
        // came from the pool or was newly created.
        val tipViewRef = Ref.ObjectRef<RewardBagTipsView?>()

        // Every tip gets the same fixed 208x38 dp box pinned to the parent's start and top (0 is
        // the parent id), so tips shown close together are drawn on top of one another.
        val layoutParams = LayoutParams(Util.dpToPx(208), Util.dpToPx(38)).apply { startToStart = 0; topToTop = 0
            setMargins(0, 0, 0, 0) }

        if (tipViews.isNotEmpty()) {
            val tipView = tipViews.removeAt(0)
            // Reuses a detached view from the pool
            (tipView.parent as? ViewGroup)?.removeView(tipViewRef.element)
            this.addView(tipView, layoutParams)
            tipViewRef.element = tipView
        }
        // A new view is created only when the pool was empty. It is built on the application
        // context, not on this layout's context.
        if (tipViewRef.element == null) {
            tipViewRef.element = RewardBagTipsView(Util.appContext)
            this.addView(tipViewRef.element!!, layoutParams)
        }
        // The callback fires about 2 seconds after the slide is scheduled. It detaches the view
        // and adds it back to the pool for the next showTips.
        tipViewRef.element!!.setDouCount(value) {
            (tipViewRef.element!!.parent as? ViewGroup)?.removeView(tipViewRef.element)
            tipViews.add(tipViewRef.element!!)
        }
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // In the layout editor preview, the IM and event-bus singletons are never touched.
        if (isInEditMode) return
        RongIMManager.addMessageListener(messageListener)
        EventBusRegistry.instance.register(liveGiftListener, "liveRoom:gift")
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (isInEditMode) return
        RongIMManager.removeMessageListener(messageListener)
        EventBusRegistry.instance.unregister(liveGiftListener)
        // Only pooled views are detached here. A tip still on screen stays a child until its own
        // callback returns it to the pool.
        removeAllTips()
    }

    private val liveGiftListener: (LiveMessage) -> Unit = { message ->
        if (message.sender?.memberId == Util.getSelfUserInfo().id) {
            message as GiftMessage
            val tianDou = message.gift.luckGitAwardDiamond
            // A zero or negative award shows no tip and skips the charge-data refresh.
            if (tianDou > 0) {
                val tianDouStr = SpannableBuilder().apply {
                    append("获得")
                    appendSpan(tianDou.toString(), ForegroundColorSpan(0xFFFDC82A.toInt()))
                    append(message.gift.luckGitAwardName ?: R.string.coin_td.resString())
                }

                // The bus may call this listener off the main thread, so the view work is posted
                // to the main thread.
                Util.runOnMainThread { this.showTips(tianDouStr) }

                // Refreshes the user's balance data once an award has been credited.
                UserManager.instance.fetchChargeData()
            }
        }
    }

    /**
     * 私聊消息监听 私聊奖励飘屏
     */
    private val messageListener: (Message) -> Unit = { message ->
        if (message.senderUserId == Util.getSelfUserInfo().id.toString()) {
            // Group chats and other conversation types are ignored, even for the user's own
            // messages.
            if (message.conversationType == io.rong.imlib.model.Conversation.ConversationType.PRIVATE) {
                // Only two content types are handled. Any other private message content falls
                // through without effect.
                when (message.content) {
                    //私聊消息
                    is PrivateGiftMessage -> {
                        val gift = message.content as PrivateGiftMessage
                        val tianDou = gift.luckGitAwardDiamond
                        if (tianDou > 0) {
                            val tianDouStr = SpannableBuilder().apply {
                                append("获得")
                                appendSpan(tianDou.toString(), ForegroundColorSpan(0xFFFDC82A.toInt()))
                                append(gift.luckGitAwardName ?: R.string.coin_td.resString())
                            }

                            Util.runOnMainThread { this.showTips(tianDouStr) }

                            UserManager.instance.fetchChargeData()
                        }
                    }
                    //私聊礼物
                    is CommandMessage -> {
                        // A command counts only when its JSON "method" equals "app:gift". The
                        // nested gift payload is then parsed by annotationData and goes through
                        // the same award check as a PrivateGiftMessage.
                        if ("app:gift" == JSONObject((message.content as CommandMessage).data).optString("method")) annotationData(message.content as CommandMessage).let {
                            val tianDou = it.luckGitAwardDiamond
                            if (tianDou > 0) {
                                val tianDouStr = SpannableBuilder().apply {
                                    append("获得")
                                    appendSpan(tianDou.toString(), ForegroundColorSpan(0xFFFDC82A.toInt()))
                                    append(it.luckGitAwardName ?: R.string.coin_td.resString())
                                }

                                Util.runOnMainThread { this.showTips(tianDouStr) }

                                UserManager.instance.fetchChargeData()
                            }
                        }
                    }
                }
            }
        }
    }

    // Reads data.gift from the command's JSON and maps it onto PrivateGiftMessage with Gson. If
    // "gift" holds a JSON object, optString returns that object's JSON text, so both a nested
    // object and an encoded string parse the same way.
    private fun annotationData(message: CommandMessage): PrivateGiftMessage {
        val data = JSONObject(message.data).optJSONObject("data")
        val beanStr = data?.optString("gift")
        return Gson().fromJson(beanStr, PrivateGiftMessage::class.java)
    }
}
