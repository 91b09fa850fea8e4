/*
 * A mining game panel that mirrors the shared MiningViewModel singleton. Its three buy-mode
 * buttons send the chosen option to the model. The model's LiveData streams (buttons, selection,
 * award items, playing info, pending status) fill the eight item views, the bet amounts and the
 * countdown. Once award items are bound, the panel registers a callback so the model can push
 * highlight, award and result events straight to the item views. Per-award bet amounts reach the
 * right view through awardViewMap, which is keyed by award id.
 */
package zyx.unico.sdk.main.game.mining

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import app.dialog8.MiningViewModel
import app.ui.binding.GameMiningBinding2
import app.ui.binding.MiningRewardToastBinding
import androidx.lifecycle.LifecycleOwner
import zyx.unico.sdk.bean.GameMiningBuyItemInfo
import zyx.unico.sdk.bean.GameMiningItemInfo
import zyx.unico.sdk.bean.GameResultInfo
import zyx.unico.sdk.bean.SelfMiningPlayingInfo
import zyx.unico.sdk.main.game.mining.widgets.MiningLuckyAnimView
import zyx.unico.sdk.tools.ToastUtil
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener

/**
 * Acts as its own lifecycle owner, so the LiveData observers added in init and on reattach follow this view's
 * attach and window visibility rather than any host screen.
 */
class GameMiningZpLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
): ConstraintLayout(context, attrs), LifecycleOwner {

    private val binding = GameMiningBinding2.inflate(LayoutInflater.from(context), this)
    private val manager by lazy { MiningViewModel.getInstance() }
    /**
     * There are exactly eight slots, so setupGameData ignores any item past the eighth.
     */
    private val itemViews by lazy { arrayOf(binding.miningItem1, binding.miningItem2, binding.miningItem3, binding.miningItem4, binding.miningItem5, binding.miningItem6, binding.miningItem7, binding.miningItem8) }
    var itemList: List<GameMiningItemInfo>? = null
    var playingInfo: SelfMiningPlayingInfo? = null

    companion object {
        /**
         * This lives in the companion, so every panel instance shares it. A result already toasted
         * is not toasted again by another panel or by a recreated one.
         */
        var lastGameId = 0
    }

    /**
     * Filled by setupGameData and read whenever bets are shown. When a new item list arrives,
     * entries are overwritten per award id but never cleared.
     */
    private val awardViewMap = mutableMapOf<Int?, GameMiningItemView>()

    /**
     * The registry starts at INITIALIZED. Observers added in init therefore get no values until
     * the window becomes visible and the state reaches STARTED.
     */
    private val lifecycleRegistry = LifecycleRegistry(this)

    /**
     * Each event goes to all eight slots, and each slot decides from the index or id list whether
     * it is affected.
     */
    private val listener = object : MiningViewModel.MiningCallback {
        override fun onHighlight(index: Int) {
            itemViews.forEach { it.setSelectedIndex(index) }
        }

        override fun onMultiHighlight(idxList: List<Int>) {
            Util.logDebug("onSelectedIdxList ${idxList.joinToString("#")}")
            itemViews.forEach { it.applyFocusList(idxList) }
        }

        override fun onAwardIds(idList: List<Int>) {
            itemViews.forEach { it.refreshSelection(idList) }
        }

        override fun onMultiAwardResult() {
            MiningLuckyAnimView.pulseAttachSignal()
        }

        override fun onResult(data: GameResultInfo) {
            showResultToast(data.lastRecordId, data.awardResultMessage)
        }
    }

    /**
     * Every property above is initialized before this block runs, so the lifecycle owner and the
     * listener already exist when observeManager registers.
     */
    init {
        clipChildren = false

        // 点击事件
        binding.buyMode1.setDebouncedClickListener { manager.selectOption(0) }
        binding.buyMode2.setDebouncedClickListener { manager.selectOption(1) }
        binding.buyMode3.setDebouncedClickListener { manager.selectOption(2) }

        // 订阅数据
        observeManager()
    }

    private fun observeManager() {
        manager.buttonList.observe(this) { setupBuyButton(it) }
        manager.selectedIndex.observe(this) { updateBuyModeSelection(it) }
        // itemList is kept so that onAttachedToWindow can tell whether items were ever bound
        // before it re-registers the callback.
        manager.awardItems.observe(this) { awardItems ->
            itemList = awardItems
            setupGameData(awardItems)
        }
        // This is stored so that setupGameData can apply bets when the item list arrives after the
        // playing info.
        manager.playingInfo.observe(this) {
            playingInfo = it
            updateBetDisplay(it)
        }
        manager.pendingStatus.observe(this) { updateCountdown(it) }
    }

    private fun setupBuyButton(buyInfos: Triple<GameMiningBuyItemInfo, GameMiningBuyItemInfo, GameMiningBuyItemInfo>) {
        val url = MiningViewModel.getInstance().zhadanUrl ?: ""
        binding.buyMode1.bindData(url, buyInfos.first.betAmount)
        binding.buyMode2.bindData(url, buyInfos.second.betAmount)
        binding.buyMode3.bindData(url, buyInfos.third.betAmount)

        // The title and the buttons become visible only after button data has arrived.
        binding.buyModeTitle.isVisible = true
        binding.buyMode1.isVisible = true
        binding.buyMode2.isVisible = true
        binding.buyMode3.isVisible = true
    }

    private fun setupGameData(items: List<GameMiningItemInfo>) {
        items.forEachIndexed { i, info ->
            if (i < itemViews.size) {
                itemViews[i].setup(info)
                awardViewMap[info.awardId] = itemViews[i]
            }
        }
        // This covers playing info that arrived before the item list, because updateBetDisplay
        // could not map its award ids to views yet.
        playingInfo?.betInfos?.forEach {
            awardViewMap[it.awardId]?.setMultipleText(it.betAmount)
        }
        // The callback is registered only after the views hold item data, so the first highlight
        // finds populated slots.
        manager.setViewCallback(listener)
    }

    override fun getLifecycle(): LifecycleRegistry = lifecycleRegistry

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A DESTROYED registry has dropped its observers, so a reattach must subscribe again. On
        // the first attach the state is INITIALIZED, which skips this because init already
        // subscribed.
        val reattached = lifecycleRegistry.currentState == Lifecycle.State.DESTROYED
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
        if (reattached) observeManager()
        if (itemList != null) {
            manager.setViewCallback(listener)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
        // The model stops pushing events into a view that is no longer attached.
        manager.clearViewCallback()
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // The events are sent in order, START then RESUME. LiveData delivers only while the state
        // is at least STARTED, so a hidden window pauses updates, and the latest values are
        // redelivered when it shows again.
        if (visibility == View.VISIBLE) {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        } else if (visibility == View.INVISIBLE || visibility == View.GONE) {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        }
    }

    private fun showResultToast(lastRecordId: Int?, awardResultMessage: String?) {
        // 同一记录的结果只提示一次
        if (lastGameId == lastRecordId) return
        if (!awardResultMessage.isNullOrEmpty() && lastRecordId != null) {
            val toastBinding = MiningRewardToastBinding.inflate(LayoutInflater.from(context))
            toastBinding.text.text = awardResultMessage
            ToastUtil.showView(toastBinding.root)
            lastGameId = lastRecordId
        }
    }

    private fun updateBuyModeSelection(index: Int?) {
        binding.buyMode1.setSelect(index == 0)
        binding.buyMode2.setSelect(index == 1)
        binding.buyMode3.setSelect(index == 2)
    }

    @SuppressLint("SetTextI18n")
    private fun updateCountdown(value: Int?) {
        // The value -2 or null hides both views. The value -1 shows the waiting text. Any other
        // value, such as 15, shows "倒计时：" followed by "15 ".
        if (value == -2 || value == null) {
            // 隐藏标题与倒计时
            binding.playingTitle.isGone = true
            binding.playingCountdown.isGone = true
        }
        // 等待开奖状态
        else if (value == -1) {
            binding.playingTitle.isVisible = true
            binding.playingTitle.text = "结果即将公布…"
            binding.playingCountdown.isGone = true
        }
        // 其他数字为倒计时状态
        else {
            binding.playingTitle.isVisible = true
            binding.playingTitle.text = "倒计时："
            binding.playingCountdown.isVisible = true
            binding.playingCountdown.text = "${value} "
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateBetDisplay(playingInfo: SelfMiningPlayingInfo) {
        // Resetting every slot to "0" first keeps awards with no bet in the new info from showing
        // stale amounts.
        itemViews.forEach { it.setMultipleText("0") }
        playingInfo.betInfos?.forEach { awardViewMap[it.awardId]?.setMultipleText(it.betAmount) }
        // A null total is shown as 0.
        binding.buyNum.text = "${playingInfo.betTotalAmount ?: 0} "
    }
}
