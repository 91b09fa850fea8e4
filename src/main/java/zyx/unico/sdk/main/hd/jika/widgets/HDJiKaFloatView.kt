/*
 * Shows a floating badge for one jika id: it loads that id's state from HdStateCache and draws its
 * two icons, and a tap opens the template dialog for the id. bindJikaId must run first, because
 * every load and the click all return early while the id is null. While the view is attached, a
 * local broadcast receiver listens for two refresh actions and posts a delayed handler message,
 * and that message triggers a forced reload. Detaching cancels the pending message and unregisters
 * the receiver.
 */
package zyx.unico.sdk.main.hd.jika.widgets

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.HdJikaFloatViewBinding
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.hd.cache.HdStateCache
import kotlin.jvm.JvmOverloads
import zyx.unico.sdk.bean.hd.HDGqStateInfo
import zyx.unico.sdk.main.hd.jika.JiKaTemplateDialogFragment
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage
import zyx.unico.sdk.tools.ViewExtensions.Companion.getFragmentActivity

class HDJiKaFloatView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
    private val binding = HdJikaFloatViewBinding.inflate(LayoutInflater.from(context), this)

    private var jikaId: Int? = null
    private var stateInfo: HDGqStateInfo? = null

    init {
        // The tap does nothing until an id is bound or when the view's context yields no
        // FragmentActivity.
        setDebouncedClickListener {
            Util.logDebug("HDJiKaFloatView to  $jikaId")
            val jikaId = jikaId ?: return@setDebouncedClickListener

            JiKaTemplateDialogFragment.newInstance(jikaId).show((it.getFragmentActivity() ?: return@setDebouncedClickListener).supportFragmentManager)
        }
    }

    /**
     * Lazy, so registration and unregistration use the same receiver instance.
     */
    private val resultReceiver by lazy { StateRefreshReceiver(this) }

    private val refreshMessageId = 145
    private val viewHandler by lazy {
        Handler(Looper.getMainLooper()) {
            // Drops any other queued copies of the same message, so one delivery leads to at most
            // one forced reload.
            it.target.removeMessages(it.what)
            if (it.what == refreshMessageId) {
                fetchState(true)
            }

            return@Handler true
        }
    }

    private fun fetchState(qiangzhi: Boolean) {
        // The cache callback stores the result and redraws; without a bound id nothing is
        // requested.
        HdStateCache.getInstance().loadStateByUid(jikaId ?: return, qiangzhi) {
            stateInfo = it
            updateViews()
        }
    }

    fun bindJikaId(jikaId: Int, force: Boolean) {
        this.jikaId = jikaId

        fetchState(force)
    }

    private fun updateViews() {
        val stateInfo = stateInfo ?: return
        // The background image is loaded at a 55dp size.
        binding.bg.loadImage(stateInfo.iconUrl, Util.dpToPx(55))
        binding.state.loadImage(stateInfo.memorialIcon)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Re-attaching redraws from the cache with force false, so a cached state can be reused
        // instead of forcing a reload.
        jikaId?.also {
            HdStateCache.getInstance().loadStateByUid(it, false) {
                stateInfo = it
                updateViews()
            }
        }

        LocalBroadcastManager.getInstance(Util.appContext).registerReceiver(resultReceiver, IntentFilter().apply {
            addAction("actionHD51StateRefresh")
            addAction("HDRefreshInfo")
        })
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Cancels a queued forced refresh so it cannot fire after the view has left the window.
        viewHandler.removeMessages(refreshMessageId)

        LocalBroadcastManager.getInstance(Util.appContext).unregisterReceiver(resultReceiver)
    }

    /**
     * This is a nested class rather than an inner one, so it reaches the view only through the
     * explicit reference.
     */
    class StateRefreshReceiver(private val view: HDJiKaFloatView) : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "actionHD51StateRefresh", "HDRefreshInfo" -> {
                    // Coalesce bursts of refresh broadcasts into a single reload
                    view.viewHandler.removeMessages(view.refreshMessageId)
                    // Each broadcast restarts a 100 ms timer. For example, three broadcasts at 0,
                    // 40 and 80 ms give a single forced reload at about 180 ms.
                    view.viewHandler.sendEmptyMessageDelayed(view.refreshMessageId, 100)
                }
            }
        }
    }
}
