/*
 * Shows an egg-smashing game screen as a transparent full-screen window that slides in from the
 * bottom. Button labels and ids come from GameHistoryRepository.gameInfo. Tapping a button
 * disables all buttons, shows that button's loading indicator and asks the repository for a
 * result. When a result arrives, the animated egg replaces the static one, and EggHandler runs
 * three delayed steps: sound at 650 ms, rewards and tips at 1200 ms, and a reset at 2000 ms that
 * clears busy and re-enables the buttons. Tapping outside to close only works when selectedType is
 * null and busy is not true.
 */
package zyx.unico.sdk.main.game.egg

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import app.core.ActivityStack
import app.game.rank.GameHistoryRepository
import app.list.CollectionOps
import app.ralmebex.RalmeBexTarget
import app.media.ActivityOrientationHelper
import app.media.SoundPlayer
import app.ui.binding.EggLayoutBinding
import com.bumptech.glide.Glide
import com.quaratia.xiaohuanle.R
import com.bumptech.glide.request.RequestOptions
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.basic.PureBaseDialogFragment
import zyx.unico.sdk.bean.GameInfo
import zyx.unico.sdk.bean.ZpResultInfo
import zyx.unico.sdk.main.game.egg.widgets.EggButtonView
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.getFragmentActivity
import zyx.unico.sdk.tools.ViewExtensions

/**
 * 砸金蛋页面
 */
class EggActivity : PureBaseActivity() {

    /**
     * Returned from getAnimationFlag, so that flag is always true.
     */
    private val transparent: Boolean
        get() = true

    private val binding by lazy { EggLayoutBinding.inflate(layoutInflater) }
    private val eggImageUrl: String
        get() = "https://cdn.example/zajindan0315.webp"
    private var eggAnimator: RalmeBexTarget? = null
    /**
     * Distinct Message.what codes; EggHandler picks each delayed step by one of these values.
     */
    private var closeMessage = 0x457
    private var eggMessage = 0x458
    private var resultMessage = 0x459
    /**
     * Bound to the looper of the thread that builds the activity, so messages run on the same
     * thread that owns the views.
     */
    private val handler = EggHandler(Looper.myLooper()!!)
    private var buttonViews: List<EggButtonView> = ArrayList()
    /**
     * Tag id of the button whose round is pending; null when nothing is selected.
     */
    private var selectedType: Int? = null
    private var gameInfo: GameInfo? = null
    private var resultInfo: ZpResultInfo? = null

    /**
     * Null before the first result, true from a result's arrival until the close step sets it to
     * false.
     */
    private var busy: Boolean? = null
    private val sourceType by lazy { intent.getIntExtra("sourceType", 0) }
    private val targetId by lazy { intent.getIntExtra("targetId", 0) }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityStack.getInstance().finishActivities(EggActivity::class.java)
        ActivityOrientationHelper.instance.fixOrientation(this)
        super.onCreate(savedInstanceState)
        // 透明窗口 + 底部弹起动画
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        overridePendingTransition(R.anim.anims_slide_in_bottom, 0)
        window.setGravity(Gravity.BOTTOM)
        window.setDimAmount(0f)
        window.decorView.setBackgroundColor(Color.TRANSPARENT)
        window.attributes = window.attributes.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
        }
        window.setWindowAnimations(0)
        setFinishOnTouchOutside(false)
        setContentView(binding.root)
        binding.root.setDebouncedClickListener {
            // 砸蛋过程中不允许点击关闭
            if (selectedType == null && busy != true) finish()
        }
        // The empty listener takes taps on the background view, so they do not reach the root's
        // close listener.
        binding.backgroundView.setDebouncedClickListener {}
        setContentView(binding.root)
        // Builds the list in the order button1, button2, button3, so position i matches
        // gameInfo.buttonList[i].
        buttonViews = with(CollectionOps) { with(CollectionOps) { with(CollectionOps) { buttonViews.appendItem(binding.button1) }.appendItem(binding.button2) }.appendItem(binding.button3) }
        SoundPlayer.instance.toString()
        loadEggImage()
        GameHistoryRepository.loadGameInfo()
        GameHistoryRepository.gameInfo.observe(this) {
            gameInfo = it
            // Pairs each button with the buttonList entry at the same position, so buttonList must
            // hold at least three entries. The id stored in tag is later read back as an Int by
            // the click handler.
            buttonViews.forEach { vs ->
                val index = buttonViews.indexOf(vs)
                vs.bindText(it.buttonList[index].text, it.buttonList[index].subText)
                vs.tag = it.buttonList[index].id
            }
        }
        // Null results are ignored. Otherwise a round starts: the selection is cleared, busy is
        // set, the egg is shown, and the result (1200 ms) and reset (2000 ms) steps are queued.
        GameHistoryRepository.zpResult.observe(this) {
            if (it == null) return@observe
            selectedType = null
            resultInfo = it
            busy = true
            binding.loading1.visibility = if (binding.button1.tag == it) View.VISIBLE else View.GONE
            binding.loading2.visibility = if (binding.button2.tag == it) View.VISIBLE else View.GONE
            binding.loading3.visibility = if (binding.button3.tag == it) View.VISIBLE else View.GONE
            showEgg()
            handler.sendEmptyMessageDelayed(resultMessage, 1200)
            handler.sendEmptyMessageDelayed(closeMessage, 2000)
        }
        // Copies the repository's selected id into selectedType and shows a loading indicator only
        // on the button whose tag matches.
        GameHistoryRepository.selectedId.observe(this) {
            selectedType = it
            binding.loading1.visibility = if (binding.button1.tag == it) View.VISIBLE else View.GONE
            binding.loading2.visibility = if (binding.button2.tag == it) View.VISIBLE else View.GONE
            binding.loading3.visibility = if (binding.button3.tag == it) View.VISIBLE else View.GONE
        }
        // Only a reported false re-enables the buttons so the user can try again; true or null
        // leaves them disabled until the close step.
        GameHistoryRepository.zpSuccess.observe(this) { if (it != null) if (!it) setButtonsEnabled(true) }
        bindClicks()
    }

    override fun onDestroy() {
        super.onDestroy()
        eggAnimator?.stopAndClear()
    }

    private fun bindClicks() {
        binding.moreView.setDebouncedClickListener {
            val fragment: PureBaseDialogFragment = EggMoreFragment(gameInfo?.activityRuleUrl)
            fragment.show(it.getFragmentActivity()?.supportFragmentManager)
        }
        buttonViews.forEach {
            it.setDebouncedClickListener {
                // Taps before gameInfo arrives are ignored, since the tags are not set yet.
                if (gameInfo == null) return@setDebouncedClickListener
                setButtonsEnabled(false)
                selectedType = it.tag as Int
                // Ids 1 to 3 map to the three loading views; any other id shows no indicator, but
                // the request is still sent.
                when (it.tag as Int) {
                    1 -> binding.loading1.visibility = View.VISIBLE
                    2 -> binding.loading2.visibility = View.VISIBLE
                    3 -> binding.loading3.visibility = View.VISIBLE
                }
                GameHistoryRepository.loadZpResult(it.tag as Int, sourceTypeValue, targetIdValue)
            }
        }
    }

    /**
     * Hides the static egg, restarts the animated one, and queues the smash sound 650 ms later.
     */
    private fun showEgg() {
        binding.eggView.visibility = View.INVISIBLE
        loadEggImage()
        binding.eggViewAnim.visibility = View.VISIBLE
        handler.sendEmptyMessageDelayed(eggMessage, 650)
    }

    private fun loadEggImage() {
        // The old target is cleared first, so only one animation target drives eggViewAnim at a
        // time.
        eggAnimator?.stopAndClear()
        eggAnimator = RalmeBexTarget(binding.eggViewAnim, 1)
        Glide.with(binding.eggViewAnim)
            .load(eggImageUrl)
            .apply(RequestOptions().placeholder(R.mipmap.egg_icon).error(R.mipmap.egg_icon))
            .into(eggAnimator!!)
    }

    private fun setButtonsEnabled(enable: Boolean) =
        buttonViews.forEach { it.isEnabled = enable }

    override fun getAnimationFlag(): Boolean = transparent

    private val sourceTypeValue: Int
        get() = sourceType

    private val targetIdValue: Int
        get() = targetId

    private inner class EggHandler : Handler {

        constructor(looper: Looper) : super(looper)

        /**
         * Each branch first removes any other pending messages with its own code, so a step runs
         * only once per round. For a result at t=0, the steps fire at 650, 1200 and 2000 ms.
         */
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                resultMessage -> {
                    removeMessages(resultMessage)
                    // A missing result or missing lists fall back to empty lists.
                    binding.layRewardResult.scheduleRewards(resultInfo?.giftList ?: listOf())
                    binding.tipView.showTips(resultInfo?.tips ?: listOf())
                }
                eggMessage -> {
                    removeMessages(eggMessage)
                    SoundPlayer.instance.play(SoundPlayer.SoundEffect.EGG)
                }
                // Returns the screen to idle: the animation stops, the static egg comes back, and
                // closing and tapping work again.
                closeMessage -> {
                    removeMessages(closeMessage)
                    busy = false
                    eggAnimator?.stopAndClear()
                    binding.eggViewAnim.visibility = View.GONE
                    binding.eggView.visibility = View.VISIBLE
                    setButtonsEnabled(true)
                }
            }
        }
    }

    companion object
}
