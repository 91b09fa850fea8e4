/*
 * Builds a twelve-cell lucky-draw panel driven by a LuckyWheelPresenter. The presenter reports
 * through AwardCallback, which fills the cells, moves the highlight, sets up two draw buttons and
 * loads rule and top images. Those images go into ImageViews that must be supplied through
 * setRuleAndTopImages before game info arrives. Each button's tag holds its button id: a click
 * passes that id to requestLottery, and observing pendingRequestId shows the spinner of the button
 * whose tag matches. resetState fetches game info, and detaching resets the presenter.
 */
package zyx.unico.sdk.main.wallet.recharge.luckydraw

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.jvm.JvmOverloads
import com.quaratia.xiaohuanle.R
import app.recharge.wheel.LuckyWheelPresenter
import app.recharge.wheel.RechargeAwardDialog
import app.ui.binding.RechargeZpBinding2
import zyx.unico.sdk.bean.RechargeAwardInfo
import zyx.unico.sdk.bean.RechargeButtonInfo
import zyx.unico.sdk.bean.RechargeGameInfo
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage
import zyx.unico.sdk.tools.ViewExtensions.Companion.findLifecycleOwner

@SuppressLint("SetTextI18n")
class RechargeZPLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    private val binding = RechargeZpBinding2.inflate(LayoutInflater.from(context), this)
    /**
     * Cell order matters: onAwardListChanged puts award i into cell i by index, so the award list
     * needs at least twelve entries.
     */
    private val giftViews by lazy {
        arrayOf(
            binding.view1,
            binding.view2,
            binding.view3,
            binding.view4,
            binding.view5,
            binding.view6,
            binding.view7,
            binding.view8,
            binding.view9,
            binding.view10,
            binding.view11,
            binding.view12,
        )
    }
    private var ruleImageView: ImageView? = null
    private var topImageView: ImageView? = null
    val manager = LuckyWheelPresenter()
    private val animScaleKick by lazy { AnimationUtils.loadAnimation(context, R.anim.anims_scale_kick) }

    private inner class AwardCallback : LuckyWheelPresenter.Listener {
        override fun onGiftListUpdated(list: List<RechargeAwardInfo>?) {
            // 构建并展示中奖奖品弹窗
            if (list.isNullOrEmpty()) return
            RechargeAwardDialog.Builder(context)
                .setAwards(list)
                .create()
                .show()
        }

        override fun onAwardListChanged(data: List<RechargeAwardInfo>) {
            giftViews.forEachIndexed { index, view ->
                view.set(data[index])
            }
        }

        override fun onButtonsChanged(data: List<RechargeButtonInfo>) {
            setupButtons(data)
        }

        override fun onGameInfoLoaded(data: RechargeGameInfo) {
            // 更新抽取次数、规则图以及顶部背景图
            val chances = data.lotteryNum
            binding.text2.text = "${chances}次"

            val ruleImg = data.ruleImg
            if (ruleImg != null) {
                // 更新抽奖规则图片信息并加载规则图
                val width = Util.screenWidth - Util.dpToPx(32)
                val height = (width * 1.0f * 473 / 328).toInt()
                // If setRuleAndTopImages has not run yet, the image is skipped.
                ruleImageView?.let {
                    it.loadImage(ruleImg, width, height)
                }
            }

            val topImg = data.topImg
            if (topImg != null) {
                // 加载抽礼顶部背景图
                val width = Util.screenWidth - Util.dpToPx(32)
                // The top image uses a 360:207 ratio; a width of 984 gives 203688/360 = 565.8,
                // truncated to 565.
                val height = (width * 1.0f * 207 / 360).toInt()
                topImageView?.let {
                    it.loadImage(topImg, width, height)
                }
            }
        }

        override fun onPositionChanged(position: Int) {
            // 通知奖品格子当前位置
            giftViews.forEach { it.updateSelection(position) }
        }
    }

    private val awardCallback = AwardCallback()

    init {
        clipChildren = false
        clipToPadding = false

        manager.setListener(awardCallback)

        // 监听抽取中状态变化，控制按钮 loading 显示
        Util.observeLiveData(manager.pendingRequestId, findLifecycleOwner()) { pending ->
            binding.loading1.visibility = if (binding.button1.getTag() == pending) VISIBLE else GONE
            binding.loading2.visibility = if (binding.button2.getTag() == pending) VISIBLE else GONE
        }

        arrayOf(binding.button1, binding.button2).forEach { button ->
            button.setDebouncedClickListener {
                // A missing or non-numeric tag makes the click do nothing.
                val id = it.tag?.toString()?.toIntOrNull() ?: return@setDebouncedClickListener
                // The kick animation plays only when the presenter accepts the request.
                if (manager.requestLottery(id)) {
                    it.startAnimation(animScaleKick)
                }
            }
        }

        // 计算奖品格子的尺寸
        val size = ((Util.screenWidth - Util.dpToPx(72)) / 4)
        val height = (size / 216f * 192).toInt()
        // 设置每个格子的宽高
        giftViews.forEach {
            val layoutParams = it.getLayoutParams() as LayoutParams
            layoutParams.width = size
            layoutParams.height = height
            it.setLayoutParams(layoutParams)
        }
    }

    /** 根据按钮数据初始化主副按钮绑定信息 */
    private fun setupButtons(list: List<RechargeButtonInfo>) {
        val button1 = list.firstOrNull()
        // The first list entry drives button1 and the second drives button2; a missing entry hides
        // its button and nulls its tag, so its clicks are ignored.
        binding.button1.visibility = if ((button1 != null)) VISIBLE else View.GONE
        binding.button1.tag = button1?.id
        // A null image URL becomes an empty string, which setup ignores.
        button1?.let { binding.button1.setup(it.buttonImg ?: "") }

        val button2 = list.getOrNull(1)
        binding.button2.visibility = if ((button2 == null)) View.GONE else VISIBLE
        binding.button2.tag = button2?.id
        button2?.let { binding.button2.setup(it.buttonImg ?: "") }
    }

    /** 绑定规则图与顶部装饰图，供后续数据加载使用 */
    fun setRuleAndTopImages(topImageView: ImageView, ruleImageView: ImageView) {
        this.topImageView = topImageView
        this.ruleImageView = ruleImageView
    }

    /** 脱离窗口时重置抽奖管理器 */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Resetting the presenter after detach stops its state from outliving the view.
        manager.reset()
    }

    /** 拉取抽奖游戏信息 */
    @SuppressLint("SetTextI18n")
    fun resetState() {
        // Results arrive asynchronously through AwardCallback.
        manager.fetchGameInfo()
    }

}
