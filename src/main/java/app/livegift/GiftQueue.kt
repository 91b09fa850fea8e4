/*
 * Keeps the floating gift messages for one live room: at most three visible entries and a waiting
 * list of up to ten more, exposed as paged cells for a list view. Gift messages arrive through the
 * event-bus listener, and enqueueMessage places each one by its id. A main-thread Handler message
 * fires at the next fade or expiry time and calls showNextGift, which retires the visible entry
 * with the earliest expiry and promotes the first waiting gift. Every change swaps in a new State
 * list and invalidates the current data source, so GiftPageSource reloads from that snapshot. Each
 * change then calls scheduleNext to re-arm the timer.
 */
package app.livegift

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import androidx.paging.PagedList
import app.adapter2.Cell
import app.adapter2.PagedCells
import app.adapter2.PagingSource
import app.dialog4.EventBusRegistry
import app.list.CollectionOps
import app.live.message.GiftMessage
import zyx.unico.sdk.main.live.message.LiveMessage
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.widgets.floatgift2.LiveFloatGiftLayout

class GiftQueue {

    private val pendingGifts = mutableListOf<GiftDisplayInfo>()
    private var state = State()
    private var roomId: String? = null
    /**
     * Holds the most recently created page source, so invalidate() always reaches the one the live
     * PagedList is reading.
     */
    private var dataSource: PagingSource? = null

    private val visibleLimit = 3
    private val queueLimit = 10

    /**
     * Each data source the factory builds stores itself in dataSource, which lets the queue
     * invalidate it later.
     */
    val pagedGifts: LiveData<PagedList<Cell>> = with(PagedCells) { createDataSourceFactory().toLiveData({ it.id }, {}) }

    /**
     * Drops messages for other rooms and anything that is not a GiftMessage.
     */
    private val messageListener: (LiveMessage) -> Unit = { msg ->
        if (msg.roomId == roomId && msg is GiftMessage) {
            enqueueMessage(msg)
        }
    }

    private val dismissWhat = 0x0F9
    /**
     * Any message reaching this callback removes pending copies of the dismiss message before
     * advancing, so a single promotion runs per tick.
     */
    private val handler: Handler = Handler(Looper.getMainLooper()) { msg ->
        msg.target.removeMessages(dismissWhat)
        showNextGift()
        true
    }

    fun bindRoom(view: LiveFloatGiftLayout, roomId: String?) {
        clearGifts()
        // Registration happens before roomId is assigned, and the listener compares each message's
        // room against roomId.
        EventBusRegistry.instance.register(listener = messageListener, key = "liveRoom:gift")
        this.roomId = roomId
    }

    fun scheduleNext() {
        // With no gifts visible and none waiting, no timer is armed.
        if (pendingGifts.isEmpty() && state.list.isEmpty()) return
        // With gifts waiting, the next swap is due at the earliest fade time; otherwise at the earliest expiry.
        val nextTime = if (pendingGifts.isNotEmpty()) state.list.minOf { it.fadeAt } else state.list.minOf { it.expireAt }
        // Example: the chosen time is 7000 and the current time is 5000, so the delay is 2000 ms;
        // a time already past gives a negative delay, which is clamped to 0.
        val delay = nextTime - System.currentTimeMillis()
        // Only one dismiss message stays queued, because each call replaces the previous one.
        handler.removeMessages(dismissWhat)
        handler.sendEmptyMessageDelayed(dismissWhat, maxOf(0L, delay))
    }

    fun enqueueMessage(message: LiveMessage) {
        val gift = message as? GiftMessage ?: return
        val sender = gift.sender ?: return
        val info = GiftDisplayInfo(sender, gift.target, gift.gift)
        Util.runAsyncSingle {
            val queue = state.list
            // A gift whose id is already visible is replaced in place and its timers restart. A
            // new id is appended while fewer than three are visible; otherwise it waits.
            if (queue.isNotEmpty()) {
                queue.indexOfFirst { it.id == info.id }.also { idx ->
                    if (idx >= 0) {
                        val updated = queue.toMutableList()
                        updated[idx] = info
                        info.resetTimers()
                        state = state.copy(list = updated)
                        dataSource?.invalidate()
                    } else {
                        if (queue.size < visibleLimit) {
                            val newQueue = with(CollectionOps) { queue.appendItem(info) }
                            info.resetTimers()
                            state = state.copy(list = newQueue)
                            dataSource?.invalidate()
                        } else {
                            val pendIdx = pendingGifts.indexOfFirst { it.id == info.id }
                            if (pendIdx >= 0) {
                                pendingGifts[pendIdx] = info
                            } else {
                                pendingGifts.add(info)
                            }
                            // Example: ten gifts are waiting and an eleventh is added at index 10;
                            // removeAt(10) drops that newly added entry, and the first ten are
                            // kept.
                            if (pendingGifts.size > queueLimit) {
                                pendingGifts.removeAt(queueLimit)
                            }
                        }
                    }
                }
            } else {
                info.resetTimers()
                state = state.copy(list = listOf(info))
                dataSource?.invalidate()
            }
            scheduleNext()
        }
    }

    data class State(
        val list: List<GiftDisplayInfo> = emptyList()
    )

    fun clearGifts() {
        Util.runAsyncSingle {
            pendingGifts.clear()
            state = State()
            dataSource?.invalidate()
        }
    }

    fun showNextGift() {
        Util.runAsyncSingle {
            if (pendingGifts.isNotEmpty()) {
                val next = pendingGifts.removeAt(0)
                val current = state.list
                var oldest: GiftDisplayInfo? = null
                // The visible entry with the smallest expireAt counts as the oldest; on ties the
                // first one in list order wins.
                for (g in current) {
                    if (oldest == null || g.expireAt < oldest.expireAt) oldest = g
                }
                // The first waiting gift takes the oldest's place, so waiting gifts are shown in
                // arrival order.
                val newQueue = with(CollectionOps) { with(CollectionOps) { current.minusItem(oldest) }.appendItem(next) }
                next.resetTimers()
                state = state.copy(list = newQueue)
                dataSource?.invalidate()
            } else {
                val current = state.list
                if (current.isNotEmpty()) {
                    var oldest: GiftDisplayInfo? = null
                    for (g in current) {
                        if (oldest == null || g.expireAt < oldest.expireAt) oldest = g
                    }
                    // With nothing waiting, the oldest entry is simply removed, which shrinks the
                    // visible list.
                    val newQueue = with(CollectionOps) { current.minusItem(oldest) }
                    state = state.copy(list = newQueue)
                    dataSource?.invalidate()
                }
            }
            scheduleNext()
        }
    }

    fun createDataSourceFactory() = object : DataSource.Factory<Int, Cell>() {
        override fun create(): DataSource<Int, Cell> = GiftPageSource().also { dataSource = it }
    }

    private inner class GiftPageSource : PagingSource() {
        override fun loadRange(position: Int, loadSize: Int): List<Cell> {
            val gifts = state.list
            // The range is clamped to the list. Example: position 2, loadSize 5 and three gifts
            // give the sublist 2 until 3, which is one cell.
            val subList = with(PagedCells) { gifts.safeSubList(maxOf(0, position), minOf(gifts.size, position + loadSize)) }
            return subList.map { cell ->
                Cell(GiftViewTypes.viewType, cell.id, cell)
            }
        }
        override fun totalCount(): Int = state.list.size
    }

    /**
     * Pairs with the registration in bindRoom.
     */
    fun unregisterListener() {
        EventBusRegistry.instance.unregister(messageListener)
    }
}
