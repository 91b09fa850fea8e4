/*
 * A floating first-recharge entry view whose visibility follows a process-wide show type loaded
 * from the server. The companion holds the shared state (show type and banner type as LiveData,
 * plus the last award info). When the companion is first used, it registers a local broadcast
 * receiver that resets on logout and reloads on login, recharge and sign success. Each instance
 * observes the show type on its hosting activity and, when clicked, opens
 * FirstRechargeDiscountActivity with the cached award info and current show type, then reloads.
 * isClicked is shared, so closing one button affects all of them.
 */
package zyx.unico.sdk.main.wallet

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
import app.ui.binding.FirstRechargeDiscountButtonBinding
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.basic.App
import zyx.unico.sdk.bean.RechargeSignAwardInfo
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions

class FirstRechargeDiscountButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        // 首充按钮的显示类型
        private val showTypeLiveData = MutableLiveData(0)

        /**
         * Banner show type, reachable through getBannerLiveData and updated together with the show
         * type.
         */
        private val bannerShowTypeLiveData = MutableLiveData(0)

        /**
         * Last award info from loadStatus, cleared on logout; the click handler needs it to be
         * non-null.
         */
        private var awardInfo: RechargeSignAwardInfo? = null

        /**
         * Runs once when the companion is first used, so the receiver stays registered for the
         * process and the first status load starts right away.
         */
        init {
            LocalBroadcastManager.getInstance(App.getInstance()).registerReceiver(object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    if (intent.action == "actionUserLogout") {
                        reset()
                    } else {
                        loadStatus()
                    }
                }
            }, IntentFilter().apply {
                addAction("actionUserLogin")
                addAction("actionUserLogout")
                addAction("actionRechargeSucess")
                addAction("actionRechargeSignSucess")
            })
            loadStatus()
        }

        /**
         * Set by any instance's close button and never cleared, so after one close every button
         * stays hidden for show type 1.
         */
        private var isClicked = false

        /**
         * Logout sets both types to 0, which hides the buttons, and drops the cached info.
         */
        fun reset() {
            showTypeLiveData.value = 0
            getBannerLiveData().value = 0
            setAwardInfo(info = null)
        }

        /**
         * The LiveData values and award info change only in onSuccess.
         */
        fun loadStatus() {
            empty().firstRechargeSignInfo(object : RequestHolder<RechargeSignAwardInfo>() {
                override fun onSuccess(t: RechargeSignAwardInfo) {
                    showTypeLiveData.value = t.showType
                    getBannerLiveData().value = t.bannerShowType
                    setAwardInfo(t)
                }
            })
        }

        fun getBannerLiveData(): MutableLiveData<Int> {
            return bannerShowTypeLiveData
        }

        fun setAwardInfo(info: RechargeSignAwardInfo?) {
            awardInfo = info
        }

        fun getAwardInfo(): RechargeSignAwardInfo? {
            return awardInfo
        }
    }

    /**
     * Inflating with this as the parent attaches the layout inside this ConstraintLayout.
     */
    private val binding = FirstRechargeDiscountButtonBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Starts hidden until a show type arrives.
        visibility = View.GONE
        binding.closeButton.setOnClickListener {
            isClicked = true
            visibility = View.GONE
        }
        // The context must be an AppCompatActivity, which also stops updates when it is destroyed.
        // Type 0 hides the button, 1 shows it unless closed, and 2 shows the second icon without a
        // close button; other values leave visibility unchanged.
        showTypeLiveData.observe(context as AppCompatActivity) {
            when (it) {
                0 -> {
                    visibility = View.GONE
                }
                1 -> {
                    visibility = if (isClicked) View.GONE else View.VISIBLE
                }
                2 -> {
                    binding.icon.setImageResource(R.mipmap.icon_fist_recharge_discount_button2)
                    binding.closeButton.visibility = View.GONE
                    visibility = View.VISIBLE
                }
            }
        }

        isFocusable = true
        isClickable = true
        this.setDebouncedClickListener {
            val showType = showTypeLiveData.value
            // getAwardInfo is expected to be non-null because the view becomes visible only after
            // loadStatus succeeds, which sets the info together with the show type; the reload
            // refreshes state for when the user returns.
            FirstRechargeDiscountActivity.start(context, getAwardInfo()!!, "NORechargeActivity", showType!!)
            loadStatus()
        }
    }
}
