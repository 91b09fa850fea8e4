/*
 * A hidden-by-default banner that shows how many free chats remain today and opens a purchase
 * dialog when its button is tapped. Two LiveData sources drive its visibility, the live count and
 * today's offer, and whichever one changes reads the other's current value, so the result does not
 * depend on which fires first. While the view is attached to a window, it listens for a local
 * refresh broadcast that asks the manager to reload today's offer. The reloaded offer then comes
 * back through the offer observer.
 */
package zyx.unico.sdk.main.home.buychatup

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.drarerel.JallaLixBuyDialog
import app.drarerel.JallaLixManager
import app.dialog6.AppState
import app.ui.binding.FreeTodayJallaLixBinding
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.findLifecycleOwner

class FreeTodayJallaLixView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    val binding = FreeTodayJallaLixBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Stays hidden until one of the observers below decides otherwise.
        visibility = GONE
        binding.freeTodayChatButton.setDebouncedClickListener(block = ShowDialogOnClick)
        // Observers bind to whatever lifecycle owner is found during construction; if none is
        // found, the view stays GONE and the count text is never set.
        findLifecycleOwner()?.apply {
            // Visible only while the free chat offer is shown, the user's gender is 2 and the live count is 0
            AppState.instance.liveCount.observe(this) {
                val data = JallaLixManager.instance.todayJallaLix.value
                val isShow = data?.isShow == 1
                visibility = if (isShow && Util.getSelfUserInfo().gender == 2 && it == 0) VISIBLE else GONE
            }
            JallaLixManager.instance.todayJallaLix.observe(this) {
                val isShow = it?.isShow == 1
                val liveCount = AppState.instance.liveCount.value
                visibility = if (isShow && Util.getSelfUserInfo().gender == 2 && liveCount == 0) VISIBLE else GONE
                // The text is refreshed only from the offer observer, so a live-count change alone
                // never touches it.
                binding.freeTodayChatCount.text = "今日免费聊天剩余：${it?.freeJallaLixCount}"
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registering here and unregistering on detach keeps exactly one live registration per
        // attached view.
        LocalBroadcastManager.getInstance(Util.appContext).registerReceiver(resultReceiver, IntentFilter("actionJallalixHomeRefresh"))
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Passes the same lazy instance that was registered, so the unregister matches it.
        LocalBroadcastManager.getInstance(Util.appContext).unregisterReceiver(resultReceiver)
    }

    companion object {

        /**
         * Stateless click block; each tap builds a new dialog from the tapped view's context.
         */
        object ShowDialogOnClick: (View)->Unit{
            override fun invoke(view: View) {
                val dialog = JallaLixBuyDialog(view.context)
                dialog.show()
            }
        }

        /**
         * Passed to lazy so that each view instance gets its own receiver.
         */
        private object ResultReceiverFactory : () -> ResultReceiverFactory.RefreshReceiver {
            override fun invoke() = RefreshReceiver()
            class RefreshReceiver : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
                    // Every refresh broadcast reloads today's offer, so the count shown is the
                    // server's.
                    when (intent.action) {
                        "actionJallalixHomeRefresh" -> JallaLixManager.instance.loadTodayJallaLix()
                    }
                }
            }
        }

    }


    /**
     * Created on the first attach and reused on every later attach and detach of this view.
     */
    private val resultReceiver by lazy(ResultReceiverFactory)

}
