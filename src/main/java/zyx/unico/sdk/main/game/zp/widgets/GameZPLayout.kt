/*
 * Hosts a lucky-wheel game by creating one LuckyWheel in init, registering a listener on it, and
 * routing its callbacks to twelve gift views, up to three action buttons, a tip layout and a
 * result layout. Each button stores its id in its tag. A click sends that id to requestLottery
 * along with the game and round ids last given to setIds. The wheel's pendingResult shows a
 * loading indicator on the button whose tag matches it. The tip and result layouts receive data
 * only after setupTipView and setupResultView have been called.
 */
package zyx.unico.sdk.main.game.zp.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.ui.binding.GameZpBinding
import gift.wheel.LuckyWheel
import zyx.unico.sdk.bean.GameButtonInfo
import zyx.unico.sdk.bean.GiftListBean
import zyx.unico.sdk.bean.PaoDaoInfo
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.findLifecycleOwner
import zyx.unico.sdk.tools.ViewExtensions

class GameZPLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
    val binding: GameZpBinding = GameZpBinding.inflate(LayoutInflater.from(context), this)
    var manager: LuckyWheel?= null
        private set
    private var gameId: Int = 0
    private var roundNo: Int = 0
    private var resultLayout: GameZpResultLayout?= null
    private var tipLayout: GameZPTipLayout? = null
    /**
     * The array is built on first use, after binding has been inflated by the earlier initializer.
     */
    private val giftViewsLazy = lazy {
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
            binding.view12
        )
    }
    private val buttonCallback = object : LuckyWheel.WheelListener {
        override fun onGiftsLoaded(data: List<GiftListBean>) {
            // Gift views are filled by position from data, so the list needs at least twelve
            // entries or data[i] throws.
            for ((i, v) in giftViews.withIndex()) {
                v.set(data[i])
            }
        }

        override fun onButtonsLoaded(data: List<GameButtonInfo>) {
            updateButtons(data)
        }

        override fun onTipsLoaded(data: List<PaoDaoInfo>) {
            tipLayout?.setTips(data)
        }

        override fun onSliceSelected(data: Int) {
            // The same slice index is passed to every gift view.
            for (view in giftViews) {
                view.setSelectedIndex(data)
            }
        }

        override fun onResultGifts(list: List<GiftListBean>?) {
            resultLayout?.scheduleRewards(list)
        }
    }

    init {
        clipChildren = false
        clipToPadding = false
        val wheel = LuckyWheel()
        manager = wheel
        wheel.setListener(buttonCallback)
        wheel.initWheel()

        // Show the loading indicator on the button whose id is pending
        Util.observeLiveData(wheel.pendingResult, this.findLifecycleOwner()) { integer: Int? ->
            binding.loading1.isVisible = binding.button1.tag == integer
            binding.loading2.isVisible = binding.button2.tag == integer
            binding.loading3.isVisible = binding.button3.tag == integer
        }
        // Tags are set in updateButtons. A button with no tag, or a tag that does not parse as an
        // Int, ignores the click.
        val bts = arrayOf(binding.button1, binding.button2, binding.button3)
        for (button in bts) button.setDebouncedClickListener { view ->
            val id = view.tag?.toString()?.toIntOrNull() ?: return@setDebouncedClickListener
            // gameId and roundNo are 0 until setIds is called.
            manager?.requestLottery(id, gameId, roundNo)
        }
        adjustGiftSize()
    }

    /**
     * Fills positions 0 to 2 from the list. A missing position is hidden and its tag is cleared,
     * so for a two-item list button3 is hidden and its clicks are ignored.
     */
    private fun updateButtons(list: List<GameButtonInfo>) {
        val b1 = list.firstOrNull()
        binding.button1.isVisible = b1 != null
        binding.button1.tag = b1?.id
        b1?.run { binding.button1.bindInfo(text, subText) }

        val b2 = list.getOrNull(1)
        binding.button2.isVisible = b2 != null
        binding.button2.tag = b2?.id
        b2?.run { binding.button2.bindInfo(text, subText) }

        val b3 = list.getOrNull(2)
        binding.button3.isVisible = b3 != null
        binding.button3.tag = b3?.id
        b3?.run { binding.button3.bindInfo(text, subText) }
    }

    private val giftViews get() = giftViewsLazy.value

    fun adjustGiftSize() {
        // Four square cells share the screen width minus 78dp, with integer division. For example,
        // on a 1080px screen where dpToPx(78) is 234, each cell is (1080 - 234) / 4 = 211px.
        val size = (Util.screenWidth - Util.dpToPx(78)) / 4
        for (view in giftViews) {
            val p = view.layoutParams as ConstraintLayout.LayoutParams
            p.width = size
            p.height = size
            view.layoutParams = p
        }
    }

    /**
     * Both ids are used by every later lottery request from the buttons.
     */
    fun setIds(gameId: Int, roundNo: Int) {
        this.gameId = gameId
        this.roundNo = roundNo
    }

    val activityRuleUrl: String? get() = manager?.ruleUrl

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clears the wheel's state when the layout leaves the window. The instance created in init
        // is kept, because init does not run again if the layout is attached later.
        manager?.reset()
    }

    fun setupResultView(view: GameZpResultLayout) {
        // Results that arrive before this call are dropped through the null-safe call in
        // onResultGifts.
        resultLayout = view
    }

    fun setupTipView(tipLayout: GameZPTipLayout?) {
        // Passing null stops tips from being forwarded.
        this.tipLayout = tipLayout
    }
}
