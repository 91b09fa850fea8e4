/*
 * Hosts zpLayout and a recharge button in a plain activity. It watches zpLayout's manager: a busy
 * state or a non-null pending request id makes back presses do nothing. Each resume calls
 * resetState on zpLayout, including after a return from RechargeActivity.
 */
package zyx.unico.sdk.main.wallet.recharge.luckydraw

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.animation.AnimationUtils
import app.ui.binding.RechargeZpActivityBinding
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.main.wallet.recharge.RechargeActivity
import zyx.unico.sdk.tools.ViewExtensions

class RechargeZpActivity: PureBaseActivity() {

    companion object {
        fun launch(context: Context?) {
            if (context == null) return
            val intent = Intent(context, RechargeZpActivity::class.java)
            context.startActivity(intent)
        }
    }

    private val kickAnimation by lazy {
        // Loaded once and reused for every tap on the recharge button.
        AnimationUtils.loadAnimation(this, R.anim.anims_scale_kick)!!
    }


    /**
     * 抽奖时，不能让用户点击关闭按钮退出Activity
     */
    private var loading: Boolean = false

    private var hasItems: Boolean = false

    private val binding by lazy {
        RechargeZpActivityBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.zpLayout.setRuleAndTopImages(binding.topImage, binding.tipImage)

        with(ViewExtensions) {
            binding.rechargeLayout.setDebouncedClickListener {
                binding.rechargeLayout.startAnimation(kickAnimation)
                RechargeActivity.start(it.context, "")
            }
        }

        binding.zpLayout.manager.pendingRequestId.observe(this) {
            // Any non-null pending id keeps the back key blocked until it turns null again.
            hasItems = (it != null)
        }

        binding.zpLayout.manager.busyState.observe(this) {
            loading = it
        }
    }

    override fun onResume() {
        super.onResume()
        binding.zpLayout.resetState()
    }

    override fun onBackPressed() {
        // Either flag swallows the back press; both must be false for the activity to close this
        // way.
        if (loading) return
        if (hasItems) return
        super.onBackPressed()
    }
}
