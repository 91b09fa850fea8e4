/*
 * Shows a mining game screen with eight item cells, three buy options, a balance, a bet total and
 * a countdown, all driven by the shared MiningViewModel singleton. On attach it observes the view
 * model's state streams and redraws the matching parts. Award items bind cells by position and
 * index them by awardId, and then register the callback through which the view model highlights
 * cells and reports results. Bet amounts can arrive before or after the items, and both paths
 * apply them through that awardId map. Detaching clears the callback.
 */
package zyx.unico.sdk.main.game.gamecenter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.GameMiningBinding
import app.ui.binding.MiningRewardToastBinding
import app.dialog8.MiningViewModel
import zyx.unico.sdk.bean.GameMiningBuyItemInfo
import zyx.unico.sdk.bean.GameMiningItemInfo
import zyx.unico.sdk.bean.GameResultInfo
import zyx.unico.sdk.bean.SelfMiningPlayingInfo
import zyx.unico.sdk.main.game.mining.GameMiningItemView
import zyx.unico.sdk.main.game.mining.widgets.MiningLuckyAnimView
import zyx.unico.sdk.main.wallet.QuickRechargeActivity
import zyx.unico.sdk.tools.ToastUtil
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.observeWithViewLifecycle
import zyx.unico.sdk.tools.ViewExtensions

class GameMiningZp2Layout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
): ConstraintLayout(context, attrs) {

    /**
     * Passing this as the parent inflates the layout directly into this ConstraintLayout.
     */
    private val binding = GameMiningBinding.inflate(LayoutInflater.from(context), this)

    private val manager by lazy { MiningViewModel.getInstance() }

    /**
     * The order is fixed: the award item at list position i is bound to the cell at index i.
     */
    private val itemViews: Array<GameMiningItemView> by lazy {
        arrayOf(
            binding.item1, binding.item2, binding.item3, binding.item4,
            binding.item5, binding.item6, binding.item7, binding.item8
        )
    }

    // 当前的玩法数据
    private var gameItems: List<GameMiningItemInfo>? = null

    // 收到的玩法投注信息数据
    private var playingInfo: SelfMiningPlayingInfo? = null

    /**
     * This map is empty until award items arrive, so bet amounts received earlier find no cell and
     * only the reset to "0" and the total are shown.
     */
    private val itemViewsByAwardId = mutableMapOf<Int, GameMiningItemView>()

    init {
        // Turning off clipping lets the children draw outside their own bounds.
        setClipChildren(false)

        // 设置购买按钮点击事件
        binding.buyMode1.setDebouncedClickListener {
            // The indices 0, 1 and 2 passed here are the same ones updateBuyModeSelection compares
            // against.
            manager.selectOption(0)
        }

        binding.buyMode2.setDebouncedClickListener {
            manager.selectOption(1)
        }

        binding.buyMode3.setDebouncedClickListener {
            manager.selectOption(2)
        }

        // 设置余额点击事件
        binding.selfBalance.setDebouncedClickListener {
            QuickRechargeActivity.start("gameWK")
        }

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // 绑定当前View回调
        if (gameItems != null) {
            manager.setViewCallback(itemViewCallback)
        }

        // 观察余额状态
        manager.balanceText.observeWithViewLifecycle(this) {
            binding.selfBalance.text = "$it "
        }

        // 观察按钮列表状态
        manager.buttonList.observeWithViewLifecycle(this) {
            setupBuyButton(it)
        }

        // 观察选中按钮状态
        manager.selectedIndex.observeWithViewLifecycle(this) {
            updateBuyModeSelection(it)
        }

        // 观察游戏物品数据
        manager.awardItems.observeWithViewLifecycle(this) {
            gameItems = it
            setupGameData(it)
        }

        // 观察玩法投注信息数据
        manager.playingInfo.observeWithViewLifecycle(this) {
            this.playingInfo = it
            updateBetInfo(it)
        }

        // 观察倒计时状态
        manager.pendingStatus.observeWithViewLifecycle(this) {
            updateCountdown(it)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // 解绑当前View回调
        manager.clearViewCallback()
    }

    /**
     * Each event is sent to all eight cells with the same index or id list.
     */
    private val itemViewCallback = object : MiningViewModel.MiningCallback {
        override fun onResult(data: GameResultInfo) {
            showResultToast(data.lastRecordId, data.awardResultMessage)
        }

        override fun onHighlight(idx: Int) {
            itemViews.forEach { view ->
                view.setSelectedIndex(idx)
            }
        }

        override fun onMultiAwardResult() {
            MiningLuckyAnimView.pulseAttachSignal()
        }

        override fun onMultiHighlight(ids: List<Int>) {
            Util.logDebug("onSelectedIdxList ${ids.joinToString("#")}")
            itemViews.forEach { view ->
                view.applyFocusList(ids)
            }
        }

        override fun onAwardIds(ids: List<Int>) {
            itemViews.forEach { view ->
                view.refreshSelection(ids)
            }
        }
    }

    // 设置购买按钮数据的方法
    private fun setupBuyButton(buyList: Triple<GameMiningBuyItemInfo, GameMiningBuyItemInfo, GameMiningBuyItemInfo>) {
        // A null image url becomes an empty string, so every button is still bound.
        val imgUrl = MiningViewModel.getInstance().zhadanUrl ?: ""

        binding.buyMode1.bindData(imgUrl, buyList.first.betAmount)
        binding.buyMode2.bindData(imgUrl, buyList.second.betAmount)
        binding.buyMode3.bindData(imgUrl, buyList.third.betAmount)

        binding.buyModeTitle.visibility = View.VISIBLE
        binding.buyMode1.visibility = View.VISIBLE
        binding.buyMode2.visibility = View.VISIBLE
        binding.buyMode3.visibility = View.VISIBLE
    }

    // 更新选中状态的方法
    fun updateBuyModeSelection(selectedIndex: Int?) {
        binding.buyMode1.setSelect(selectedIndex == 0)
        binding.buyMode2.setSelect(selectedIndex == 1)
        binding.buyMode3.setSelect(selectedIndex == 2)
    }

    // 更新倒计时显示的方法：-2 隐藏，-1 等待公布结果，其余为剩余秒数
    fun updateCountdown(countdown: Int?) {
        // Null is treated the same as -2, so both the title and the number are hidden. For
        // example, 15 shows the countdown title and "15 ".
        if (countdown != null && countdown != -2) {
            if (countdown == -1) {
                binding.playingTitle.visibility = View.VISIBLE
                binding.playingTitle.text = "结果即将公布…"
                binding.playingCountdown.visibility = View.GONE
            } else {
                binding.playingTitle.visibility = View.VISIBLE
                binding.playingTitle.text = "倒计时："
                binding.playingCountdown.visibility = View.VISIBLE
                binding.playingCountdown.text = "$countdown "
            }
        } else {
            binding.playingTitle.visibility = View.GONE
            binding.playingCountdown.visibility = View.GONE
        }
    }

    /**
     * Only the first eight items are bound. With ten items, items 9 and 10 are skipped and get no
     * map entry.
     */
    private fun setupGameData(items: List<GameMiningItemInfo>) {
        items.forEachIndexed { index, item ->
            if (index < itemViews.size) {
                itemViews[index].setup(item)
                // If two items share an awardId, the later cell replaces the earlier one in the
                // map.
                itemViewsByAwardId[item.awardId] = itemViews[index]
            }
        }

        // 如果已经有玩法投注信息，立即更新显示
        playingInfo?.betInfos?.forEach { betInfo ->
            itemViewsByAwardId[betInfo.awardId]?.setMultipleText(betInfo.betAmount)
        }

        // 设置View回调
        manager.setViewCallback(itemViewCallback)
    }

    // 更新玩法投注信息的方法
    fun updateBetInfo(playingInfo: SelfMiningPlayingInfo) {
        // 清除所有物品的下注倍率显示
        itemViews.forEach { view ->
            view.setMultipleText("0")
        }

        // 更新有投注的物品显示
        playingInfo.betInfos?.forEach { betInfo ->
            itemViewsByAwardId[betInfo.awardId]?.setMultipleText(betInfo.betAmount)
        }

        // 更新投注总额显示
        binding.buyNum.text = if (playingInfo.betTotalAmount != null) "${playingInfo.betTotalAmount} " else "0 "
    }

    /**
     * The toast is shown only when recordId is non-null, differs from lastGameId and comes with
     * non-empty content. For example, if lastGameId is 0 and record 57 arrives with text, the
     * toast appears and lastGameId becomes 57. A repeat of 57 is then skipped.
     */
    fun showResultToast(recordId: Int?, content: String?) {
        if (recordId == null || lastGameId != recordId) {
            if (!content.isNullOrEmpty() && recordId != null) {
                MiningRewardToastBinding.inflate(LayoutInflater.from(context)).apply {
                    text.text = content
                    ToastUtil.showView(root)
                }
                // The id is saved only after a toast is shown. A record that arrives with empty
                // content can therefore still show its toast later.
                lastGameId = recordId
            }
        }
    }

    /**
     * lastGameId lives in the companion object, so the check against repeats is shared by every
     * instance of this layout. Because it starts at 0, a record id of 0 counts as already shown.
     */
    companion object {
        /**
         * 上次已弹出结果提示的期号
         */
        @JvmField
        var lastGameId = 0
    }
}
