/*
 * A recharge-offer view whose visibility follows state shared by all instances through the
 * companion object. On first use, the companion registers a local broadcast receiver for login,
 * logout and recharge actions and fetches sign award info. SignAwardCallback writes showType into
 * visibilityState and bannerShowType into bannerState, and caches the info. Each instance observes
 * visibilityState with its context cast to AppCompatActivity as lifecycle owner. Tapping the view
 * opens FirstRechargeDiscountActivity when both state and info are present, then refetches; the
 * close button sets a dismissed flag shared by every instance.
 */
package zyx.unico.sdk.main.wallet.widgets

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.api.RequestHolder
import app.api.empty
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.ui.binding.WidgetFirstRechargeDiscountButtonBinding
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import kotlin.jvm.JvmOverloads
import zyx.unico.sdk.basic.App
import zyx.unico.sdk.bean.RechargeSignAwardInfo
import zyx.unico.sdk.main.wallet.FirstRechargeDiscountActivity
import zyx.unico.sdk.tools.ViewExtensions

class FirstRechargeDiscountButton2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = WidgetFirstRechargeDiscountButtonBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Starts hidden; the observer then applies the current visibilityState.
        visibility = GONE

        binding.closeButton.setOnClickListener { view -> onButtonClick(view) }

        // The cast throws if the context is not an AppCompatActivity. Values 1 and 2 show the view
        // unless dismissedByUser is set, 0 hides it, and any other value leaves visibility as it
        // was.
        visibilityState.observe(context as AppCompatActivity) { visibility ->
            when (visibility) {
                0 -> {
                    this.visibility = GONE
                }
                1 -> {
                    this.visibility = if (dismissedByUser) GONE else VISIBLE
                }
                2 -> {
                    this.visibility = if (dismissedByUser) GONE else VISIBLE
                }
            }
        }

        isFocusable = true
        isClickable = true
        with(ViewExtensions) {
            // Taps on the whole view go to RechargeClickHandler.
            setDebouncedClickListener(block = RechargeClickHandler(context))
        }
    }

    @SensorsDataInstrumented
    private fun onButtonClick(view: View) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
        // The flag lives in the companion, so after one dismissal every instance stays hidden on
        // later emissions; resetState does not clear it.
        dismissedByUser = true
        visibility = GONE
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    companion object {
        /**
         * Holds the server showType, initially 0, which hides the view.
         */
        private val visibilityState = MutableLiveData(0)
        private var dismissedByUser = false
        private val bannerState = MutableLiveData(0)
        private var signAwardInfo: RechargeSignAwardInfo? = null

        /**
         * Runs once, on first access to the companion, either when the first instance is built or
         * when a companion method is called.
         */
        init {
            LocalBroadcastManager.getInstance(App.getInstance()).registerReceiver(object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
                    // Logout clears all state; each of the other three registered actions triggers
                    // a refetch of the award info.
                    if (intent.action == "actionUserLogout") {
                        this@Companion.resetState()
                    } else {
                        this@Companion.fetchSignAward()
                    }
                }
            }, IntentFilter().also {
                it.addAction("actionUserLogin")
                it.addAction("actionUserLogout")
                it.addAction("actionRechargeSucess")
                it.addAction("actionRechargeSignSucess")
            })

            fetchSignAward()
        }

        fun getBannerState() = bannerState

        /**
         * Sets both LiveData values to 0 and drops the cached info, so visible instances hide and
         * later clicks only refetch.
         */
        fun resetState() {
            visibilityState.value = 0
            bannerState.value = 0
            updateSignAwardInfo(null)
        }

        fun fetchSignAward() {
            empty().getRechargeSignAwardInfo(SignAwardCallback())
        }

        fun updateSignAwardInfo(info: RechargeSignAwardInfo?) {
            signAwardInfo = info
        }

        fun getSignAwardInfo() = signAwardInfo
    }

    class SignAwardCallback : RequestHolder<RechargeSignAwardInfo>() {
        override fun onSuccess(t: RechargeSignAwardInfo) {
            // Updates the state and the cache together, so a later click reads a showType that
            // matches the cached info.
            visibilityState.value = t.showType
            bannerState.value = t.bannerShowType
            updateSignAwardInfo(t)
        }
    }

    class RechargeClickHandler(private val context: Context) : Function1<View, Unit> {
        override fun invoke(view: View) {
            val state = visibilityState.value
            val signAwardInfo = getSignAwardInfo()
            // signAwardInfo is null before the first successful fetch and after logout; in that
            // case the click only refetches.
            if (state != null && signAwardInfo != null) {
                FirstRechargeDiscountActivity.start(context, signAwardInfo, "NORechargeActivity", state)
            }
            // Refetches on every tap, whether or not the screen was opened.
            fetchSignAward()
        }
    }

}
