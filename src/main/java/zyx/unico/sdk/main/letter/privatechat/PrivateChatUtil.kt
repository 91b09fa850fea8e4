/*
 * Helpers for the private chat screen. Gift events from the chat are turned into sends to the
 * chat's user, and a fraud-tips dialog is shown until it has been seen once. Two persisted values
 * for the top content area are cached in memory. Gift handling and the tip reminder both hook into
 * the caller's lifecycle. The properties read their preference once, update memory immediately and
 * write the preference asynchronously.
 */
package zyx.unico.sdk.main.letter.privatechat

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.chat2.FraudTipsDialog
import app.core.ActivityStack
import app.gift.GiftManager
import app.gift.GiftSentEvent
import app.media.AppConfig
import zyx.unico.sdk.tools.Util

object PrivateChatUtil {
    /**
     * Set through postEvent. Assigning LiveData.value must happen on the main thread.
     */
    val notifyData = MutableLiveData<Any>()

    /**
     * 监听赠送礼物事件
     * @param lifecycleOwner LifecycleOwner
     * @param activity Activity?
     * @param userId Int
     */
    fun observeGiftEvents(
        lifecycleOwner: LifecycleOwner,
        activity: Activity?,
        userId: Int
    ) {
        val observer = ChatGiftHandler(activity, userId)
        // Each call creates a new handler and adds another observer. LiveData drops it only when
        // lifecycleOwner is destroyed.
        GiftManager.sendGiftWrapperEvent.observe(lifecycleOwner) { observer(it) }
    }

    /**
     * 显示第一次进入聊天界面的提示
     * @param fragment Fragment
     */
    fun processTipRemind(fragment: Fragment) {
        // Returns early so no observer is attached to a lifecycle that has already ended.
        if (fragment.lifecycle.currentState == Lifecycle.State.DESTROYED) return
        fragment.lifecycle.addObserver(object : LifecycleEventObserver {
            private val showTipRunnable = Runnable {
                showTipDialog(fragment)
            }

            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                // The target state is CREATED for both ON_CREATE and ON_STOP, so the check runs on
                // either event.
                if (event.targetState == Lifecycle.State.CREATED) {
                    val firstOpened = Util.readStringPref("FIRST_OPEN_CONVERSATION")
                    if (firstOpened.isNullOrEmpty() && AppConfig.instance.isFraudTipEnabled) {
                        // The flag is written only when the dialog actually shows. Until then,
                        // each qualifying event schedules another attempt.
                        fragment.view?.postDelayed(showTipRunnable, 500)
                    }
                } else if (event.targetState == Lifecycle.State.DESTROYED) {
                    // Cancels any pending show so the dialog cannot appear for a destroyed
                    // fragment.
                    fragment.view?.removeCallbacks(showTipRunnable)
                    fragment.lifecycle.removeObserver(this)
                }
            }
        })
    }

    /**
     * 显示防骗提示Dialog
     * @param fragment Fragment
     */
    private fun showTipDialog(fragment: Fragment) {
        val context = fragment.context ?: return
        FraudTipsDialog(context).show()
        Util.writePref("FIRST_OPEN_CONVERSATION", "first_open_conversation")
    }

    private class ChatGiftHandler(private val activity: Activity?, private val userId: Int) :
        (GiftSentEvent?) -> Unit {
        override fun invoke(event: GiftSentEvent?) {
            if (event == null) return
            // Acts only on refer 1 events, and only while the given activity is the top one.
            if (event.refer != 1 || ActivityStack.getInstance().getTopActivity() != activity) return
            val giftLevel = event.isBag
            val gift = event.gift
            val count = event.amount
            // For example, isBag 0 sends a regular gift, while 1 sends from the bag and reloads
            // the bag list afterward. Other values are ignored.
            when (giftLevel) {
                0 -> {
                    GiftManager.sendGiftWithRefer(1, userId, gift, count)
                }

                1 -> {
                    GiftManager.sendGift(
                        1,
                        userId,
                        gift,
                        count
                    ) { GiftManager.loadBagGiftList(1, gift) }
                }
            }
        }
    }

    private var cachedTopContentTip: String? = null

    var topContentTip: String
        get() {
            // If the preference is missing, the cache stays null, so each later get reads the
            // preference again.
            cachedTopContentTip?.let { return it }
            val tip = Util.readStringPref("last_top_content_tip")
            cachedTopContentTip = tip
            return tip ?: ""
        }
        set(value) {
            cachedTopContentTip = value
            Util.runAsync {
                Util.writePref("last_top_content_tip", value)
            }
        }

    private var cachedTopContentHeight: Int? = null

    var topContentHeight: Int
        get() {
            // Works like topContentTip: a missing preference leaves the cache null, and 0 is
            // returned.
            cachedTopContentHeight?.let { return it }
            val height = Util.readIntPref("last_top_content_height")
            cachedTopContentHeight = height
            return height ?: 0
        }
        set(value) {
            cachedTopContentHeight = value
            Util.runAsync {
                Util.writePref("last_top_content_height", value)
            }
        }

    fun postEvent(event: Any?) {
        notifyData.value = event
    }
}
