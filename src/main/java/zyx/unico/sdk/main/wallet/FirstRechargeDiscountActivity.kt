/*
 * Shows a first-recharge sign-in reward screen built from a RechargeSignAwardInfo passed in the
 * launching intent, and lets the user either go to quick recharge or claim the day's sign-in
 * reward. onCreate reads the extras and closes at once if the info is missing; otherwise it sets
 * the layout, wires the buttons and list in setupViews, and fills text, button state and the day
 * list in bindSignInfo. signDay is shared between the activity and its adapter: cells at positions
 * below it show the received mark, and a successful sign request raises it and redraws the newly
 * claimed cell. The state extra decides whether the main button opens quick recharge (1) or sends
 * the sign request.
 */
package zyx.unico.sdk.main.wallet

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import app.api.RequestHolder
import app.api.fromActivity
import app.ui.binding.ActivityFirstRechargeDiscountBinding
import app.ui.binding.FirstRechargeItemBinding
import app.media.PressEffect
import app.ui.bar.resString
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.basic.App
import zyx.unico.sdk.basic.BaseResponseBean
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.bean.RechargeSignAwardInfo
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage
import zyx.unico.sdk.tools.ViewExtensions

class FirstRechargeDiscountActivity: PureBaseActivity() {

    /**
     * Inflated on first access of binding rather than at construction, when the activity has no
     * usable context yet.
     */
    private val bindingLazy = lazy { ActivityFirstRechargeDiscountBinding.inflate(LayoutInflater.from(this)) }
    val binding get() = bindingLazy.value

    /**
     * Count of days already signed; the adapter marks positions 0 through signDay - 1 as received.
     * It is set from the server info in bindSignInfo and incremented after a successful sign.
     */
    private var signDay = 0

    /**
     * Makes trackCloseExposure run its cleanup once, even though both onPause (when finishing) and
     * onDestroy call it.
     */
    private var reported = false

    /**
     * state is captured by the click lambda, so the button's branch is fixed for the life of this
     * screen.
     */
    private fun setupViews(form: String?, state: Int) {
        // 设置导航栏
        with(binding.closeButton) {
            val params = layoutParams as ConstraintLayout.LayoutParams
            // Top margin is the status bar height plus 4dp so the close button sits clear of the
            // status bar area.
            params.topMargin = ViewExtensions.loadStatusBarHeight() + Util.dpToPx(4)
            layoutParams = params
            this.setDebouncedClickListener {
                this@FirstRechargeDiscountActivity.onBackPressed()
            }
        }
        binding.rechargeButton.setDebouncedClickListener {
            // State 1 sends the user to quick recharge with the source tag firstTopUp; any other
            // state requests the sign-in reward directly.
            if (state == 1) {
                QuickRechargeActivity.start("firstTopUp", "快捷充值")
            } else {
                requestSign()
            }
        }

        // 设置签到奖励列表
        with(binding.recyclerView) {
            // Rows wrap and are centred, so reward days fill as many lines as the width needs,
            // with a partial last line centred.
            layoutManager = FlexboxLayoutManager(this@FirstRechargeDiscountActivity).apply {
                flexDirection = FlexDirection.ROW
                flexWrap = FlexWrap.WRAP
                justifyContent = JustifyContent.CENTER
            }
            adapter = signAdapter
        }
    }

    /**
     * The button text depends on signFlag first: 1 means already signed and disables the button.
     * Otherwise state 0 or 1 reads as recharge-to-claim and other states as claim-reward.
     */
    private fun bindSignInfo(signInfo: RechargeSignAwardInfo, state: Int) {
        binding.headImg.loadImage(signInfo.backgroundImgUrl)
        // A null remark becomes an empty string so colorizeDigits always gets text.
        binding.hint.text = Util.colorizeDigits(text = signInfo.activityAwardRemark ?: "", colorString = "#FF5475")
        binding.helpDesc.text = signInfo.activityRemark
        // A null list clears the adapter.
        signAdapter.setItems(signInfo.signAwardList ?: listOf())
        if (signInfo.signFlag == 1) {
            binding.rechargeButton.text = "已签到"
            binding.rechargeButton.isEnabled = false
        } else {
            if (state == 0 || state == 1) {
                binding.rechargeButton.text = "立即充值领奖"
                binding.rechargeButton.isEnabled = true
            } else {
                binding.rechargeButton.text = "领取奖励"
                binding.rechargeButton.isEnabled = true
            }
        }
        // signDay is assigned after setItems has only requested a full rebind; binding happens on
        // a later layout pass, so the received marks use this value.
        signDay = signInfo.signDay
    }

    /**
     * On success it sends a local broadcast (FirstRechargeDiscountButton reloads its status on
     * this action), locks the button as signed and advances signDay.
     */
    private fun requestSign() {
        fromActivity(this).firstRechargeSign(object : RequestHolder<Any?>() {
            override fun onSuccess(t: Any?) {
                LocalBroadcastManager.getInstance(App.getInstance()).sendBroadcast(Intent("actionRechargeSignSucess"))
                binding.rechargeButton.text = "已签到"
                binding.rechargeButton.isEnabled = false
                binding.rechargeButton.background = getDrawable(R.drawable.shape_cfcfcf_100)
                // Incrementing first and then refreshing signDay - 1 redraws just the claimed day:
                // with 2 days signed, signDay becomes 3 and position 2 gets the received mark.
                signDay++
                signAdapter.notifyItemChanged(signDay -1)
            }
            // Shows the message from the response bean as a toast.
            override fun invoke(bean: BaseResponseBean<Any?>) {
                Util.showToast(bean.message)
            }
            override fun onFailure(e: Throwable) {
            }
        })
    }

    private val signAdapterLazy = lazy { SignAwardAdapter() }
    val signAdapter get() = signAdapterLazy.value
    /**
     * The root is marked selected at creation so every cell uses its selected-state styling.
     */
    inner class SignAwardViewHolder(val binding: FirstRechargeItemBinding): RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.isSelected=true
        }
    }
    /**
     * Holds the reward days and compares each position with the activity's signDay to choose
     * between the received flag and the day label.
     */
    inner class SignAwardAdapter: RecyclerView.Adapter<SignAwardViewHolder>() {
        val inflater = LayoutInflater.from(this@FirstRechargeDiscountActivity)
        val items = arrayListOf<RechargeSignAwardInfo.MemberSignProfitDetail>()
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SignAwardViewHolder
                = SignAwardViewHolder(FirstRechargeItemBinding.inflate(inflater))

        override fun onBindViewHolder(holder: SignAwardViewHolder, position: Int) {
            val item = items[position]
            // The label uses the item's own signDay, while the received state comes from the
            // position compared with the activity's signDay.
            holder.binding.dayText.text = getString(R.string._day, item.signDay)
            holder.binding.contentText.text = "${R.string.coin_td.resString()} ${item.giftCount}"
            // With signDay 2, positions 0 and 1 show the received flag and positions 2 onward show
            // the day text; INVISIBLE keeps the hidden view's space.
            if (position < signDay) {
                holder.binding.receivedFlagImage.visibility = View.VISIBLE
                holder.binding.dayText.visibility = View.INVISIBLE
            } else {
                holder.binding.receivedFlagImage.visibility = View.INVISIBLE
                holder.binding.dayText.visibility = View.VISIBLE
            }
        }

        /**
         * Replaces the list wholesale and rebinds every cell.
         */
        fun setItems(datas: List<RechargeSignAwardInfo.MemberSignProfitDetail>) {
            items.clear()
            items.addAll(datas)
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = items.size
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val signInfo = intent.getSerializableExtra(KEY_DATA) as? RechargeSignAwardInfo
        val form = intent.getStringExtra(KEY_FORM)
        // state defaults to 1 when missing, which makes the main button open quick recharge.
        val state = intent.getIntExtra(KEY_STATE, 1)
        // Without award info there is nothing to show, so the screen closes before any content is
        // set.
        if (null == signInfo) {
            onBackPressed()
            return
        }
        setContentView(binding.root)
        setupViews(form, state)
        // This binding is released in trackCloseExposure.
        PressEffect.instance.bind(binding.closeButton)
        bindSignInfo(signInfo, state)
    }

    /**
     * Unbinds the press effect from the close button; the reported flag stops a second call.
     */
    private fun trackCloseExposure() {
        if (reported) return
        reported = true
        PressEffect.instance.unbind(binding.closeButton)
    }
    override fun onDestroy() {
        super.onDestroy()
        trackCloseExposure()
    }

    override fun onPause() {
        super.onPause()
        // Runs the cleanup as soon as the activity is finishing, without waiting for onDestroy.
        if (isFinishing) {
            trackCloseExposure()
        }
    }

    companion object {
        private const val KEY_DATA = "data"
        private const val KEY_FORM = "form"
        private const val KEY_STATE = "state"

        /**
         * The award info goes in as a Serializable extra, matching getSerializableExtra in
         * onCreate.
         */
        fun start(context: Context, data: RechargeSignAwardInfo, form: String, state: Int) {
            val intent = Intent(context, FirstRechargeDiscountActivity::class.java)
                .putExtra(KEY_DATA, data)
                .putExtra(KEY_FORM, form)
                .putExtra(KEY_STATE, state)

            // A context that is not tied to an activity needs FLAG_ACTIVITY_NEW_TASK to start one.
            if (Util.findActivity(context) == null) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }
    }
}
