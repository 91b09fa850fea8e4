/*
 * Runs a round-based mining wheel game as one shared instance: it loads game parameters, recent
 * results and the player's current round, then uses HeartbeatManager's synced clock to decide
 * whether the round is in betting, settling or finished. A main-looper Handler drives the
 * timeline: a per-second countdown until betEndTime, result polling every 2 s while settling, a
 * move to the next round 300 ms after gameEndTime, and delayed refreshes once a round is over.
 * While settling, a chain of ValueAnimators accelerates, loops, then decelerates onto the winning
 * slot and steps the last cells one at a time, reporting slots through MiningCallback. Handler
 * messages and animator listeners share currentProgress, runningAnimator and lastResultPair. A
 * view registers with setViewCallback and starts things with preload or pullToRefresh.
 */
package app.dialog8

import android.animation.ValueAnimator
import app.api.empty
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import app.api.RequestHolder
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.cache.UserManager
import app.cache.HeartbeatManager
import app.adapter2.Cell
import app.adapter2.PagingSource
import app.adapter2.ListState
import app.adapter2.PagedCells
import app.chat3.RongIMManager
import androidx.lifecycle.Transformations
import app.lifecycle.StateLiveData
import app.media.NumberFormatter
import app.registry.ProviderRegistry
import zyx.unico.sdk.basic.api.ServerException
import zyx.unico.sdk.bean.ChargeDataBean
import zyx.unico.sdk.bean.GameMiningBaseInfo
import zyx.unico.sdk.bean.GameMiningBuyItemInfo
import zyx.unico.sdk.bean.GameMiningHistoryInfo
import zyx.unico.sdk.bean.GameMiningItemInfo
import zyx.unico.sdk.bean.GameResultInfo
import zyx.unico.sdk.bean.SelfMiningPlayingInfo
import zyx.unico.sdk.main.game.gamecenter.GWKFragment
import zyx.unico.sdk.main.game.mining.GameMiningDialogFragment
import zyx.unico.sdk.main.game.mining.widgets.MiningFakeBuyLayout
import zyx.unico.sdk.tools.Util
import java.util.Random
import kotlin.math.max

/**
 * 挖矿游戏状态管理（单例）
 * 管理游戏状态、数据加载、动画逻辑
 */
class MiningViewModel private constructor() {

    // 单例
    companion object {
        @Volatile
        private var instance: MiningViewModel? = null

        /**
         * Double-checked locking: the outer check skips the lock once the instance exists, and the
         * inner check inside synchronized stops two threads that both saw null from each creating
         * an instance.
         */
        fun getInstance(): MiningViewModel {
            return instance ?: synchronized(this) {
                instance ?: MiningViewModel().also { instance = it }
            }
        }
    }

    // 游戏状态
    val resultLoading = StateLiveData<Int?>()
    /**
     * Set true by startAccelerate and false on reset, on error code 40001 or when the final slot
     * is reached; preload refetches the round unless this is true and a result is held.
     */
    val runningState = StateLiveData<Boolean?>()
    /**
     * Passed to onHighlight to mean that no slot is lit.
     */
    private val noSelection = -1

    // 余额相关LiveData
    val balanceText: LiveData<String> = Transformations.map(
        UserManager.chargeData
    ) { bean: ChargeDataBean? ->
        NumberFormatter.formatGrouped(bean?.balance)
    }

    /**
     * Both texts map the same UserManager.chargeData, so each fetchChargeData call (after a bet or
     * at the start of betting) refreshes balance and yellow diamonds together.
     */
    val yellowDiamondsText: LiveData<String> = Transformations.map(
        UserManager.chargeData
    ) { bean: ChargeDataBean? ->
        NumberFormatter.formatGrouped(bean?.yellowDiamondsBalance)
    }

    // 消息相关
    private val msgResultArrived: Int = 101
    // 随机数
    private val random = Random()

    // 游戏相关
    private val msgBetting: Int = 192
    /**
     * Each message code is also the key for removeMessages, which the handler and updateStatus use
     * to drop pending copies before scheduling new ones.
     */
    private val msgNextRound: Int = 193
    private val msgSettle: Int = 194
    private val msgRefresh: Int = 195

    // 游戏状态变量
    val pendingStatus = StateLiveData<Int?>()
    /**
     * Holds 0, 1 or 2, picking the first, second or third entry of buttonList; placeBet returns
     * without a request for any other value.
     */
    val selectedIndex = StateLiveData<Int?>()

    // 数据模型
    val buttonList =
        StateLiveData<Triple<GameMiningBuyItemInfo, GameMiningBuyItemInfo, GameMiningBuyItemInfo>>()
    /**
     * betEndTime and gameEndTime, compared with HeartbeatManager.elapsedRealtime, split the round
     * into betting, settling and over; id is the round id used for bets and result queries.
     */
    val playingInfo = StateLiveData<SelfMiningPlayingInfo>()
    val awardItems = StateLiveData<List<GameMiningItemInfo>>()
    /**
     * Award id of a bet whose request is in flight; set before the request and cleared in both
     * callbacks.
     */
    val pendingAwardId = StateLiveData<Int?>()

    // 动画相关
    private var runningAnimator: ValueAnimator? = null
    /**
     * Counts cells advanced and only grows while animating; the lit slot is currentProgress %
     * segmentCount, and setViewCallback resets it to 0.
     */
    private var currentProgress = 0
    /**
     * Number of slots on the wheel; all slot math works modulo this value.
     */
    private val segmentCount = 8
    private val animDuration = 1000L
    /**
     * Added to animator end values so the floored frame really reaches the integer end, e.g. a
     * loop to 8.5 yields frame 8.
     */
    private val overshoot = 0.5f
    /**
     * Minimum time from the start of acceleration before the stopping spin may begin.
     */
    private val resultWaitMillis = 1800L
    /**
     * Wall-clock start of the current acceleration, read by scheduleResult.
     */
    private var animStartTime = 0L

    // Handler
    private val handlerLazy = lazy {
        // Every message first clears other queued messages with the same code, so at most one of
        // each kind is pending when it is handled; the callback returns true for every message.
        Handler(Looper.getMainLooper()) { msg ->
            msg.target.removeMessages(msg.what)
            // 处理下注倒计时
            if (msg.what == msgBetting) {
                // updateStatus only posts this after reading playingInfo, so it is set when the
                // countdown runs.
                val bestInfo = playingInfo.value!!
                // Adding 1000 before integer division rounds the seconds up: 2500 ms left gives 3,
                // 1 ms left gives 1, and any time past betEndTime gives 0 or less.
                val outputTime = (bestInfo.betEndTime - HeartbeatManager.elapsedRealtime).plus(1000).div(1000)

                Util.logDebug("abcdefgh 倒计时 outputTime ${outputTime}")

                // The countdown reposts itself every second; once it hits 0 the clock is past
                // betEndTime, so updateStatus takes the settling branch.
                if (outputTime > 0) {
                    pendingStatus.value = outputTime.toInt()
                    msg.target.sendEmptyMessageDelayed(msgBetting, 1000)
                } else {
                    Util.logDebug("abcdefgh 下注完毕 进入结算")
                    updateStatus()
                }
            }
            // 收到开奖结果，开始停止转盘
            else if (msg.what == msgResultArrived) {
                // The result comes from scheduleResult, which delays it until the acceleration has
                // run long enough.
                startSpinAnimation(msg.obj as GameResultInfo)
            }
            // 处理进入下一个下注阶段
            else if (msg.what == msgNextRound) {
                Util.logDebug("abcdefgh 去查下一场")
                updateStatus()
            }
            // 处理结算中（没拿到本场结果前定时查询）
            else if (msg.what == msgSettle) {
                // The round id that was settling when this poll was first scheduled.
                val id = msg.obj as Int
                Util.logDebug("abcdefgh 结算中查询 $id ")

                // A result counts only if it belongs to this round id and carries award ids.
                val hasResult = if (lastResultPair?.first == id) {
                    lastResultPair?.second?.awardIds?.isNotEmpty() ?: false
                } else false

                // True once playingInfo has moved to another round, which also ends polling for
                // this one.
                val hasNotBet =
                    playingInfo.value?.id != id

                // Polls every 2000 ms until a result for this round is stored or playingInfo
                // changes round; requestResult skips the call while a query is in flight.
                if (!hasResult && !hasNotBet) {
                    requestResult()
                    // A new Message is obtained because the one being handled is recycled after
                    // dispatch.
                    val msg = Message.obtain(msg.target, msgSettle, id)
                    msg.target.sendMessageDelayed(msg, 2000)
                }
            }
            // 重新查询本场自己的信息
            else if (msg.what == msgRefresh) {
                // Refetching ends in updateStatus, which re-decides the round phase from the new
                // times.
                loadSelfPlayingInfo()
            }
            true
        }
    }
    private val handler: Handler
        get() = handlerLazy.value

    // 历史分页数据相关
    private var historyPagingData = ListState<GameMiningHistoryInfo>()
    private var historyLoading = false

    /**
     * The factory reads historyPagingData through its size and slice lambdas, building a Cell per
     * history key with that key's data; the last lambda keeps the newest PagingSource so
     * reloadRecentResults can invalidate it.
     */
    private val pagingFactoryLazy = lazy {
        PagedCells.createDataSourceFactory(
            { historyPagingData.list.size },
            { offset: Int, limit: Int ->
                with(PagedCells) { historyPagingData.list.sliceCells(offset, limit) { key: String ->
                    Cell(
                        ProviderRegistry.gameMiningHistoryViewType,
                        key,
                        historyPagingData.data[key]
                    )
                } }
            }, { source: PagingSource ->
            pagingSource = source
        })
    }
    /**
     * Cells are keyed by their id, which is the history record id or the placeholder key.
     */
    val pagedList: LiveData<PagedList<Cell>> =
        with(PagedCells) { pagingFactoryLazy.value.toLiveData({ cell: Cell -> cell.id }, {}) }

    // 相关状态
    private var baseInfoLoading = false
    /**
     * Both URLs are set only by a successful loadGameParams and stay null until then.
     */
    var activityRuleUrl: String? = null
        private set
    var zhadanUrl: String? = null
        private set
    /**
     * Set only when base info carries a non-empty room id.
     */
    private var gameWkRoomId: String? = null

    /**
     * onHighlight lights one slot or clears with noSelection; onMultiHighlight gets two slots for
     * two-award results, the second being -1 until reached; onMultiAwardResult fires before the
     * stop when more than one award arrived.
     */
    interface MiningCallback {
        fun onHighlight(selection: Int)
        fun onMultiHighlight(ids: List<Int>)
        fun onResult(lastResult: GameResultInfo)
        fun onMultiAwardResult()
        fun onAwardIds(result: List<Int>)
    }
    /**
     * Every call site uses a safe call, so timers and animators keep running with no view
     * attached.
     */
    private var viewCallback: MiningCallback? = null

    // 清理回调
    fun clearViewCallback() {
        // Only detaches the view; pending handler messages and the current animator keep running.
        this.viewCallback = null
    }

    // 最近一次开奖的场次id和结果
    private var lastResultPair: Pair<Int, GameResultInfo>? = null

    // 历史列表当前的数据源
    private var pagingSource: PagingSource? = null

    // 查询游戏数据和当前个人状态
    fun preload() {
        // Each load is guarded so repeated calls don't start duplicate requests; playing info is
        // reloaded unless a spin is running and a result is already held.
        Util.logDebug("abcdefgh preload")

        if (!this.baseInfoLoading) {
            Util.logDebug("abcdefgh preload 加载游戏参数")
            this.loadGameParams()
        }
        // An empty server list leaves data empty (only the placeholder key is stored), so the
        // history is requested again on the next preload.
        if (historyPagingData.data.isEmpty() && !this.historyLoading) {
            Util.logDebug("abcdefgh preload 查询游戏最近几场的结果信息")
            this.reloadRecentResults()
        }
        if (this.runningState.value != true || this.lastResultPair == null) {
            Util.logDebug("abcdefgh preload 查询最新下注信息")
            this.loadSelfPlayingInfo()
        }
    }

    // 下拉刷新
    fun pullToRefresh() {
        // Unlike preload, all three loads run with no guards.
        Util.logDebug("abcdefgh 下拉刷新")
        loadGameParams()
        reloadRecentResults()
        loadSelfPlayingInfo()
    }

    // 投入
    fun placeBet(item: GameMiningItemInfo?) {
        // Only a missing amount shows a toast; every other early return is silent.
        if (item == null) return
        val selectIdx = selectedIndex.value
        if (selectIdx == null) {
            Util.showToast("请选择投入数量")
            return
        }

        val bestInfo = playingInfo.value ?: return

        // Bets after the betting deadline are dropped locally without a request.
        if (HeartbeatManager.elapsedRealtime > bestInfo.betEndTime) {
            return
        }

        val tripleData = buttonList.value
        if (tripleData == null) return
        val eventId = bestInfo.id
        // Maps the chosen button index to its item id from the Triple.
        val itemId = when (selectIdx) {
            0 -> tripleData.first.id
            1 -> tripleData.second.id
            2 -> tripleData.third.id
            else -> return
        }

        val awardId = item.awardId
        // Marked pending before the request so the view can show which award is being bet on.
        pendingAwardId.value = awardId

        Util.logDebug("abcdefgh 下注 ")
        // Sends round id, award id and chosen item id.
        empty().betMining(eventId, awardId, itemId,
            object : RequestHolder<SelfMiningPlayingInfo>() {
                override fun onFailure(t: Throwable) {
                    super.onFailure(t)
                    pendingAwardId.value = null
                    if (t is ServerException) {
                        // Server code 40001 stops any animation, clears the highlight and sends
                        // the local broadcast "actionWkClosed"; loadSelfPlayingInfo handles the
                        // same code the same way.
                        if (t.code == 40001) {
                            runningAnimator?.cancel()
                            runningAnimator = null
                            runningState.value = false
                            viewCallback?.onHighlight(noSelection)
                            LocalBroadcastManager.getInstance(Util.appContext).sendBroadcast(
                                Intent("actionWkClosed")
                            )
                        }
                    }
                }

                override fun onSuccess(data: SelfMiningPlayingInfo) {
                    // The server returns the updated round info; fetchChargeData then refreshes
                    // both balance texts.
                    playingInfo.value = data
                    pendingAwardId.value = null
                    UserManager.fetchChargeData()
                }
            }
        )
    }

    // 查数据
    fun loadGameParams() {
        Util.logDebug("abcdefgh 查询游戏参数 请求中[$baseInfoLoading]")

        // The flag is set even when a request is already in flight; only preload checks it.
        baseInfoLoading = true
        empty().getMiningBaseInfo(object : RequestHolder<GameMiningBaseInfo>() {
            override fun onFailure(t: Throwable) {
                super.onFailure(t)
                baseInfoLoading = false
            }

            override fun onSuccess(data: GameMiningBaseInfo) {
                baseInfoLoading = false
                activityRuleUrl = data.activityRuleUrl
                zhadanUrl = data.zhadanUrl
                awardItems.value = data.awardList
                // Takes the first three entries of buttonList, so a shorter list throws here.
                buttonList.value = Triple(data.buttonList[0], data.buttonList[1], data.buttonList[2])
                // The chat room is joined only for a non-empty room id.
                data.gameWKRoomId?.let {
                    if (it.isNotEmpty()) {
                        gameWkRoomId = data.gameWKRoomId
                        RongIMManager.joinChatRoom(it)
                    }
                }
            }
        })
    }

    // 查数据
    private fun reloadRecentResults() {
        Util.logDebug("abcdefgh 查询游戏最近7场结果 请求中[$historyLoading]")

        historyLoading = true
        empty().getMiningHistory(object : RequestHolder<List<GameMiningHistoryInfo>>() {
            override fun onFailure(t: Throwable) {
                super.onFailure(t)
                historyLoading = false
            }

            override fun onSuccess(data: List<GameMiningHistoryInfo>) {
                historyLoading = false
                // The list is rebuilt through Util.runAsyncSingle; appIndex records each record's
                // position in server order.
                Util.runAsyncSingle {
                    val indexed = data.mapIndexed { index, info -> info.copy(appIndex = index) }
                    // No records yields one placeholder key "id_empty" with no data behind it, so
                    // the list shows a single cell with null data.
                    historyPagingData = if (indexed.size == 0) {
                        // 无记录时放一个空占位
                        historyPagingData.copy(1, listOf("id_empty"), emptyMap())
                    } else {
                        // Keys are record ids as strings; if two records share an id the map keeps
                        // the later one.
                        val keys = with(PagedCells) { emptyList<String>().appendPage(indexed) { info: GameMiningHistoryInfo ->
                            info.id.toString()
                        } }
                        val map = emptyMap<String, GameMiningHistoryInfo>().toMutableMap()
                        map.putAll(indexed.map { it.id.toString() to it })
                        historyPagingData.copy(1, keys, map)
                    }
                    // Invalidating makes the paged list re-read historyPagingData from the size
                    // and slice lambdas.
                    pagingSource?.invalidate()
                }
            }
        })
    }

    // 查数据
    private fun loadSelfPlayingInfo() {
        Util.logDebug("abcdefgh 查询本场自己的信息")

        empty().getSelfMiningPlayingInfo(object : RequestHolder<SelfMiningPlayingInfo>() {
            override fun onFailure(t: Throwable) {
                super.onFailure(t)

                if (t is ServerException) {
                    if (t.code == 40001) {
                        runningAnimator?.cancel()
                        runningAnimator = null
                        runningState.value = false
                        viewCallback?.onHighlight(noSelection)
                        LocalBroadcastManager.getInstance(Util.appContext).sendBroadcast(
                            Intent("actionWkClosed")
                        )
                    }
                }
            }

            // Every successful fetch re-enters the timeline through updateStatus.
            override fun onSuccess(data: SelfMiningPlayingInfo) {
                playingInfo.value = data

                Util.logDebug("abcdefgh 根据最新自身信息刷新状态")
                updateStatus()

            }
        })
    }

    // 选择一个选项
    fun selectOption(idx: Int?) {
        // 没结算，能下注时才能切换菜单
        val numType = playingInfo.value ?: return
        // Selection can change only before the betting deadline.
        if (HeartbeatManager.elapsedRealtime > numType.betEndTime) {
            return
        }
        // Avoids emitting an unchanged value to observers.
        if (selectedIndex.value != idx) {
            selectedIndex.value = idx
        }
    }

    // 等加速动画至少播放一段时间后再开始停止转盘
    private fun scheduleResult(result: GameResultInfo) {
        // Number of award ids; more than one means a multi-award result.
        val frameCount = result.awardIds?.size ?: 0
        // 多个奖项且动画在运行时，先通知界面
        if (frameCount > 1 && runningState.value == true) {
            viewCallback?.onMultiAwardResult()
        }

        // E.g. acceleration started 500 ms ago gives 1300 ms; after more than 1800 ms, max(0)
        // posts it at once.
        val delay = resultWaitMillis - (System.currentTimeMillis() - animStartTime)
        handler.sendMessageDelayed(
            Message.obtain(
                handler,
                msgResultArrived,
                result
            ), max(0L, delay)
        )
    }

    // 设置界面回调并重置转盘位置
    fun setViewCallback(callback: MiningCallback?) {
        // Resets the wheel to slot 0 and clears the highlight for the newly attached view.
        this.viewCallback = callback
        currentProgress = 0
        callback?.onHighlight(noSelection)
    }

    // 刷新下注投币状态
    private fun updateStatus() {
        // Drops pending countdown, next-round and settle messages so only the branch below
        // schedules them; msgRefresh is handled separately.
        handler.removeMessages(msgBetting)
        handler.removeMessages(msgNextRound)
        handler.removeMessages(msgSettle)

        // 根据截止时间区间来判断状态
        val bestInfo = playingInfo.value!!
        // Before betEndTime the round is betting, before gameEndTime it is settling, afterwards it
        // is over.
        val nowSyncTimeMillis = HeartbeatManager.elapsedRealtime
        if (nowSyncTimeMillis < bestInfo.betEndTime) {
            Util.logDebug("abcdefgh updateStatus 下注中 ")
            // Posted with no delay, so the countdown shows on the next loop pass.
            handler.sendEmptyMessageDelayed(msgBetting, 0)
            // 重置动画状态
            runningAnimator?.cancel()
            runningAnimator = null
            runningState.value = false
            viewCallback?.onHighlight(noSelection)
            UserManager.fetchChargeData()

            // 补偿播放上次未播放的结果
            if (bestInfo.resultDto != null) {
                Util.logDebug("abcdefgh updateStatus 补偿播放上次的结果 ")
                LocalBroadcastManager.getInstance(Util.appContext).sendBroadcast(
                    Intent("actionGameMiningTipRefresh").putExtra("lastRecordId", bestInfo.resultDto.lastRecordId)
                )
                viewCallback?.onResult(bestInfo.resultDto)
                lastResultPair = null

                reloadRecentResults()
            }
        } else if (nowSyncTimeMillis < bestInfo.gameEndTime) {
            // pendingStatus holds seconds left while betting, -1 while settling and -2 once this
            // round's result has played.
            Util.logDebug("abcdefgh updateStatus 结算中 ")
            // 本场结果已播放完（-2）时不再开启结算动画
            val status = pendingStatus.value
            // Skips restarting the spin and polling when the result already finished (-2), e.g. if
            // the round is refetched after the stop.
            if (status == null || status != -2) {
                pendingStatus.value = -1
                startAccelerate()

                // 结算中定时询问开奖结果
                val id = bestInfo.id
                val msg =
                    Message.obtain(handler, msgSettle, id)
                // First result poll 2000 ms into settling.
                handler.sendMessageDelayed(msg, 2000)
            }
            // 游戏结束时间后0.3s进入下一场
            val diff = bestInfo.gameEndTime + 300 - nowSyncTimeMillis
            handler.sendEmptyMessageDelayed(msgNextRound, diff)
        } else {
            Util.logDebug("abcdefgh updateStatus 需要更新到下一场信息 ")
            // 游戏界面显示中时，1秒后重新查询本场信息
            if (!GameMiningDialogFragment.Companion.isShowing() && !GWKFragment.Companion.isShown) {
                runningAnimator?.cancel()
                runningAnimator = null
                runningState.value = false
                viewCallback?.onHighlight(noSelection)
            } else {
                handler.removeMessages(msgRefresh)
                handler.sendEmptyMessageDelayed(msgRefresh, 1000)
            }
        }
    }

    // 开始请求结算
    private fun requestResult() {
        // 开奖中
        if (resultLoading.value != null) return
        // A non-null value marks a result query in flight; both callbacks set it back to null.
        resultLoading.value = 1

        // 取下单信息
        val bestInfo = playingInfo.value ?: return
        val id = bestInfo.id

        Util.logDebug("abcdefgh 开奖结算 场次id $id")
        // Cancels MiningFakeBuyLayout's pending messages as soon as settlement is queried.
        MiningFakeBuyLayout.Companion.cancelFakeMessages()
        empty().getMiningResult(
            id,
            object : RequestHolder<GameResultInfo>() {
                override fun onFailure(t: Throwable) {
                    super.onFailure(t)
                    viewCallback?.onHighlight(noSelection)
                    resultLoading.value = null
                }

                override fun onSuccess(data: GameResultInfo) {
                    resultLoading.value = null
                    // An empty result stores nothing, so the settle poll keeps asking.
                    if (data.awardIds == null || data.awardIds.isEmpty()) {
                        return
                    }

                    // Stored before scheduling so the next settle poll sees the result and stops.
                    lastResultPair = Pair(id, data)
                    scheduleResult(data)
                }
            }
        )
    }

    // 结算中：先加速转动，再匀速循环转动
    fun startAccelerate() {
        // Animates from the current cell to half a turn further (e.g. 3 to 7) over 1000 ms with
        // acceleration.
        runningState.value = true
        runningAnimator?.cancel()
        runningAnimator = ValueAnimator.ofFloat(
            currentProgress.toFloat(),
            currentProgress.toFloat() + segmentCount / 2f
        ).apply {
            interpolator = AccelerateInterpolator()
            duration = animDuration
            addUpdateListener { anim ->
                linearFrame(anim)
            }
        }
        // Read by scheduleResult to guarantee the minimum acceleration time.
        animStartTime = System.currentTimeMillis()
        runningAnimator?.start()
    }

    /**
     * Floors the animated value and lights a slot only when the integer cell advances past
     * currentProgress.
     */
    private fun linearFrame(it: ValueAnimator) {
        val frame = (it.animatedValue as Float).toInt()
        if (frame > currentProgress) {
            currentProgress = frame
            viewCallback?.onHighlight(currentProgress % segmentCount)
        }

        // Past 90% of the acceleration it hands over to the endless loop, which cancels this
        // animator.
        if (it.animatedFraction > 0.9f) loopFrame()
    }

    /**
     * Loops 0 to 8.5 every 500 ms without end; the cell is startProgress plus the floored value
     * plus one full turn per counted round, until startSpinAnimation cancels it.
     */
    private fun loopFrame() {
        val startProgress = currentProgress
        var rounded = 0
        runningAnimator?.cancel()
        runningAnimator = ValueAnimator.ofFloat(
            0f,
            segmentCount + overshoot
        ).apply {
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            interpolator = LinearInterpolator()
            duration = animDuration / 2L
            addUpdateListener { frameAnim ->
                val linearFrame = (frameAnim.animatedValue as Float).toInt()
                val frame =
                    startProgress + linearFrame + segmentCount * rounded
                if (frame > currentProgress) {
                    currentProgress = frame
                    viewCallback?.onHighlight(currentProgress % segmentCount)
                }
                // 每转完一圈累加圈数
                if (linearFrame >= segmentCount) {
                    rounded++
                }
            }
        }
        runningAnimator?.start()
    }

    /**
     * Two award ids use the two-highlight stop; every other count uses the single-highlight stop.
     */
    private fun startSpinAnimation(result: GameResultInfo) {
        val allItems = awardItems.value ?: emptyList()
        // 两个奖项为 type4，否则为 type2
        val n4Option = if (result.awardIds?.size == 2) "type4" else "type2"

        if (n4Option == "type2") {
            // 获奖ID匹配的所有选项列表（奖项可能重复投放）
            val matchResults = allItems.filter { it.awardId == result.awardIds?.firstOrNull() }

            // 获奖选项位置索引（随机选择一个匹配的选项）
            val targetSeg = if (matchResults.isNotEmpty()) {
                val randomMatch = matchResults[random.nextInt(matchResults.size)]
                // Identity comparison finds that exact object's position when the same award sits
                // on several slots; no match falls back to slot 0.
                allItems.indexOfLast { it === randomMatch }.takeIf { it >= 0 } ?: 0
            } else 0

            // 从转盘当前位置转到目标位置的距离
            val startProgress = currentProgress.toFloat()
            // E.g. currentProgress 13 (slot 5) and target slot 2 gives 8 - 5 + 2 = 5; it exceeds 4
            // so stays, plus 8 gives 13, ending at cell 26, which is slot 2.
            var distance = segmentCount - startProgress % segmentCount + targetSeg
            // Distances of half a turn or less get a full extra turn, e.g. slot 7 to slot 2 gives
            // 3, so 11.
            if (!(distance > segmentCount / 2)) {
                distance += segmentCount
            }

            // 结算时再多转一圈
            distance += segmentCount

            // 逐格跳动直到终点，越接近终点间隔越长
            var invokeHandlerAnimation2: ((Int, Int, Int) -> Unit)? = null
            // Steps one cell per call; the delay is 850 ms minus 400–449 ms scaled by the
            // remaining fraction, so steps slow down: first step about 430 ms, last of four about
            // 745 ms.
            invokeHandlerAnimation2 = { from, to, frame ->
                currentProgress = frame
                viewCallback?.onHighlight(currentProgress % segmentCount)
                if (frame >= to) {
                    // Reaching the final cell ends the spin, reports awards and result, clears the
                    // stored result and marks the round as played with -2.
                    runningState.value = false
                    viewCallback?.onAwardIds(result.awardIds ?: listOf())
                    viewCallback?.onResult(result)
                    lastResultPair = null
                    pendingStatus.value = -2

                    // 播放结束后刷新历史结果
                    reloadRecentResults()
                } else {
                    val delay = (850L - (random.nextInt(50) + 400L) * ((to - frame) * 1.0f / (to - from))).toLong()
                    handler.postDelayed({
                        invokeHandlerAnimation2?.invoke(from, to, frame + 1)
                    }, delay)
                }
            }

            // Absolute cell where the wheel must stop.
            val finalSeg = startProgress + distance

            // 抖动范围
            val delta = (random.nextInt(4) + 1).toFloat()
            // The last 1 to 4 cells are covered by the slow stepping instead of the animator.
            val endSeg = finalSeg - delta
            // 125 ms per cell, stretched by 1.2: e.g. distance 13 and delta 3 gives 125 × 10 × 1.2
            // = 1500 ms.
            val stopDelay = (animDuration.toFloat() / segmentCount * (distance - delta) * 1.2f).toLong()

            runningAnimator?.cancel()
            // Ends half a cell past endSeg so the floored frame reaches endSeg.
            runningAnimator = ValueAnimator.ofFloat(startProgress, overshoot + endSeg)
                .apply {
                    interpolator = DecelerateInterpolator()
                    duration = stopDelay

                    addUpdateListener { anim ->
                        val frame = (anim.animatedValue as Float).toInt()
                        if (frame > currentProgress) {
                            currentProgress = frame
                            viewCallback?.onHighlight(frame % segmentCount)
                        }
                        // 减速转动结束后改为逐格跳动
                        if (frame >= endSeg) {
                            // Stops the decelerating animator and hands over to stepping from
                            // endSeg to finalSeg.
                            runningAnimator?.cancel()
                            invokeHandlerAnimation2?.invoke(endSeg.toInt(), finalSeg.toInt(), endSeg.toInt())
                        }
                    }
                }.also { anim ->
                    runningAnimator = anim
                    anim.start()
                }
        }
        else if (n4Option == "type4") {
            // 第一个获奖ID匹配的所有选项列表（奖项可能重复投放）
            val matchResults = allItems.filter { it.awardId == result.awardIds?.firstOrNull() }

            // 获奖选项位置索引（随机选择一个匹配的选项）
            val targetSeg = if (matchResults.isNotEmpty()) {
                val randomMatch = matchResults[random.nextInt(matchResults.size)]
                allItems.indexOfLast { it === randomMatch }.takeIf { it >= 0 } ?: 0
            } else 0

            // 从转盘当前位置转到目标位置的距离
            val startProgress = currentProgress.toFloat()
            var distance = segmentCount - startProgress % segmentCount + targetSeg
            if (!(distance > segmentCount / 2)) {
                distance += segmentCount
            }

            // 结算时再多转一圈
            distance += segmentCount

            val finalSeg = startProgress + distance

            // 抖动范围
            val delta = (random.nextInt(4) + 1).toFloat()
            val endSeg = finalSeg - delta
            val stopDelay = (animDuration.toFloat() / segmentCount * (distance - delta) * 1.2f).toLong()

            // 第二个获奖ID对应的位置
            val secondMatches = allItems.filter { it.awardId == result.awardIds?.lastOrNull() }
            // secondAwardSeg defaults to slot 0 when the second award id matches nothing.
            var secondAwardSeg = 0
            // A second award id matching no item leaves its slot at 0.
            if (secondMatches.isNotEmpty()) {
                val randomMatch = secondMatches[random.nextInt(secondMatches.size)]
                val index = allItems.indexOfLast { it === randomMatch }
                if (index >= 0) {
                    secondAwardSeg = index
                }
            }

            // A 为当前转动位置，B 为转到第二个奖项时停留的位置
            var resultAnimIdA = -1
            // A follows the moving slot; B stays -1 until the wheel first lands on the second
            // award's slot, then keeps that slot so both stay lit.
            var resultAnimIdB = -1

            // 逐格跳动直到终点，越接近终点间隔越长
            var invokeHandlerAnimation4: ((Int, Int, Int) -> Unit)? = null
            invokeHandlerAnimation4 = { from, to, frame ->
                currentProgress = frame
                resultAnimIdA = currentProgress % segmentCount
                if (resultAnimIdB == -1 && resultAnimIdA == secondAwardSeg) {
                    // The second slot can also first be reached during the stepping phase, where
                    // it is marked without a pause.
                    resultAnimIdB = resultAnimIdA
                }
                viewCallback?.onMultiHighlight(listOf(resultAnimIdA, resultAnimIdB))
                if (frame >= to) {
                    runningState.value = false
                    viewCallback?.onAwardIds(result.awardIds ?: listOf())
                    viewCallback?.onResult(result)
                    lastResultPair = null
                    pendingStatus.value = -2

                    // 播放结束后刷新历史结果
                    reloadRecentResults()
                } else {
                    val delay = (850L - (random.nextInt(50) + 400L) * ((to - frame) * 1.0f / (to - from))).toLong()
                    handler.postDelayed({
                        invokeHandlerAnimation4?.invoke(from, to, frame + 1)
                    }, delay)
                }
            }
            runningAnimator?.cancel()
            runningAnimator = ValueAnimator.ofFloat(startProgress, overshoot + endSeg)
                .apply {
                    interpolator = DecelerateInterpolator()
                    duration = stopDelay

                    addUpdateListener { anim ->
                        val frame = (anim.animatedValue as Float).toInt()
                        if (frame > currentProgress) {
                            currentProgress = frame
                            val seg = frame % segmentCount
                            resultAnimIdA = seg
                            if (resultAnimIdB == -1 && seg == secondAwardSeg) {
                                // 第一次转到第二个奖项时停顿一下
                                resultAnimIdB = seg
                                viewCallback?.onMultiHighlight(listOf(resultAnimIdA, resultAnimIdB))
                                // On first reaching the second award's slot during deceleration,
                                // the animator pauses for 800 ms with both slots lit, then
                                // resumes.
                                runningAnimator?.pause()
                                handler.postDelayed({
                                    runningAnimator?.resume()
                                }, 800L)
                            } else {
                                viewCallback?.onMultiHighlight(listOf(seg, resultAnimIdB))
                            }
                        }
                        // 减速转动结束后改为逐格跳动
                        if (frame >= endSeg) {
                            runningAnimator?.cancel()
                            // Same handover as the single-award stop, but with two-slot
                            // highlighting.
                            invokeHandlerAnimation4?.invoke(endSeg.toInt(), finalSeg.toInt(), endSeg.toInt())
                        }
                    }
                }.also { anim ->
                    runningAnimator = anim
                    anim.start()
                }
        }
    }
}
