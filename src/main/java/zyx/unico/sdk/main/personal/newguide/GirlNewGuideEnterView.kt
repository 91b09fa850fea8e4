/*
 * Provides the entry image for the guide dialog and a delayed automatic display of it. The image
 * is visible only while the observed user info has showHeartLevelNewMission equal to 1, and
 * tapping it opens GirlNewGuideDialogFragment. scheduleAutoShow posts message 200 with a
 * three-second delay to a lazily created main-looper handler. When the message fires, the handler
 * opens the dialog only if the auto-show preference is on, the top activity is IndexActivity and
 * the mission flag is 1.
 */
package zyx.unico.sdk.main.personal.newguide

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.GirlNewGuideEnterBinding
import app.cache.UserManager
import app.core.ActivityStack
import zyx.unico.sdk.main.home.IndexActivity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.observeWithViewLifecycle
import zyx.unico.sdk.tools.ViewExtensions.Companion.getFragmentActivity
import zyx.unico.sdk.tools.ViewExtensions

class GirlNewGuideEnterView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null
) : ConstraintLayout(context, attr) {

    /**
     * Inflates straight into this ConstraintLayout as the parent.
     */
    private val binding = GirlNewGuideEnterBinding.inflate(LayoutInflater.from(context), this)
    init {
        binding.image.setDebouncedClickListener(block = ShowDialogOnClick)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Skips the user-info observation in the layout editor preview.
        if (isInEditMode) return
        UserManager.userInfo.observeWithViewLifecycle(this) { info ->
            binding.image.visibility = if (info?.showHeartLevelNewMission == 1) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    companion object {
        /**
         * The Handler is not created until the first scheduleAutoShow call reads it.
         */
        private val mainHandler = lazy(MainHandlerProvider)

        fun scheduleAutoShow() {
            Util.logDebug("auto show girlNewGuideEnterAuto")
            // Dropping any pending message means repeated calls restart the three-second wait, so
            // a burst of calls leads to one check.
            handler.removeMessages(200)
            handler.sendEmptyMessageDelayed(200, 3000L)
        }

        private val handler get() = mainHandler.value

        // Shows the guide dialog once the delay ends, if auto-remind is on, the index screen is on top and the mission is pending
        private object MainHandlerProvider : () -> Handler {
            override fun invoke(): Handler = Handler(Looper.getMainLooper(), { msg ->
                msg.target.removeMessages(msg.what)
                val autoRemind = Util.readBooleanPref("girlNewGuideEnterAuto", true)
                // Matches the top activity to IndexActivity by simple class name only.
                val resumed = ActivityStack.getInstance().getTopActivity()?.javaClass?.simpleName == IndexActivity::class.java.simpleName
                val alert = Util.getSelfUserInfo().showHeartLevelNewMission == 1
                Util.logDebug("auto show girlNewGuideEnterAuto alert $alert autoRemind $autoRemind resumed $resumed [a:${ActivityStack.getInstance().getTopActivity()?.javaClass?.simpleName}][b:${IndexActivity::class.java.simpleName}]")
                if (autoRemind && resumed && alert) {
                    GirlNewGuideDialogFragment.create().show(ActivityStack.getInstance().getTopActivity()?.supportFragmentManager)
                }
                // Returning true marks the message as handled.
                true
            })
        }

        private object ShowDialogOnClick: (View) -> Unit {
            override fun invoke(it: View) {
                // Shows the dialog in the activity that hosts the tapped view.
                GirlNewGuideDialogFragment.create().show(it.getFragmentActivity()?.supportFragmentManager)
            }
        }
    }
}
