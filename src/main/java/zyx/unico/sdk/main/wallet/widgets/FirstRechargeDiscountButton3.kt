/*
 * A first-recharge discount button whose visibility follows a show type shared by the whole
 * process and held in its companion object. On first use, the companion registers a local
 * broadcast receiver and fetches sign award info. A successful fetch writes showType,
 * bannerShowType and the info, and logout clears all three. Each attached view observes showType,
 * and a tap runs RechargeButtonClickAction, which reads the same companion state.
 */
package zyx.unico.sdk.main.wallet.widgets

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.api.empty
import app.ui.binding.FirstRechargeDiscountButtonBinding
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import zyx.unico.sdk.basic.App
import zyx.unico.sdk.bean.RechargeSignAwardInfo
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener

class FirstRechargeDiscountButton3 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: FirstRechargeDiscountButtonBinding

    init {
        binding = FirstRechargeDiscountButtonBinding.inflate(LayoutInflater.from(context), this)
        // Stays hidden until the show type observer reports 1 or 2.
        visibility = GONE
        binding.closeButton.setOnClickListener {
            // dismissed lives in the companion, so closing one button keeps every instance hidden
            // on later show type updates, and resetState does not clear it.
            dismissed = true
            visibility = GONE
        }
        isFocusable = true
        isClickable = true
        // A click anywhere on the view, not only on a child, goes to the recharge action.
        setDebouncedClickListener(block = RechargeButtonClickAction(context))
    }

    companion object {
        private val showType = MutableLiveData(0)
        // 是否被隐藏
        var dismissed = false
        private val bannerShowType = MutableLiveData(0)
        private var signAwardInfo: RechargeSignAwardInfo? = null

        /**
         * Runs once, when the class is first used, so the receiver is registered and the first
         * fetch starts before any getter returns.
         */
        init {
            LocalBroadcastManager.getInstance(App.getInstance()).registerReceiver(
                object : BroadcastReceiver() {
                    override fun onReceive(context: Context, intent: Intent) {
                        // Logout clears the state, while login, recharge success and sign success
                        // all trigger a refetch.
                        if (intent.action == "actionUserLogout")
                            resetState()
                        else
                            fetchSignAwardInfo()
                    }
                },
                IntentFilter().apply {
                    addAction("actionUserLogin")
                    addAction("actionUserLogout")
                    addAction("actionRechargeSucess")
                    addAction("actionRechargeSignSucess")
                }
            )
            fetchSignAwardInfo()
        }

        fun getBannerShowType(): MutableLiveData<Int> {
            return bannerShowType
        }

        fun getShowType(): MutableLiveData<Int> {
            return showType
        }

        fun setSignAwardInfo(awardInfo: RechargeSignAwardInfo?) {
            signAwardInfo = awardInfo
        }

        fun getSignAwardInfo(): RechargeSignAwardInfo? {
            return signAwardInfo
        }

        fun fetchSignAwardInfo() {
            empty().getRechargeSignAwardInfo(SignAwardCallback())
        }

        fun resetState() {
            getShowType().setValue(0)
            getBannerShowType().setValue(0)
            setSignAwardInfo(null)
        }
    }

    /**
     * Type 0 hides the view, 1 and 2 show it unless dismissed is set, and any other value leaves
     * visibility unchanged.
     */
    private val showTypeObserver = Observer<Int> { type ->
        when (type) {
            0 -> visibility = GONE
            1 -> visibility = if (dismissed) GONE else VISIBLE
            2 -> visibility = if (dismissed) GONE else VISIBLE
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Paired with removeObserver in onDetachedFromWindow. Keep both so the companion-held MutableLiveData and this view
        // stay in step.
        getShowType().observeForever(showTypeObserver)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        getShowType().removeObserver(showTypeObserver)
    }
}
