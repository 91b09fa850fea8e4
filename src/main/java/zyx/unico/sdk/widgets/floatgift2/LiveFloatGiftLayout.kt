/*
 * Lists the gifts that a GiftQueue keeps for one room. setup binds the queue to the room, start
 * passes every new PagedList to the adapter, and release stops that feed and clears the queue.
 */
package zyx.unico.sdk.widgets.floatgift2

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.Observer
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.Cell
import app.livegift.GiftAdapter
import app.livegift.GiftQueue

/**
 * The column of floating gift rows in a live room: it shows the gifts that a GiftQueue keeps
 * for the room given to setup, from start until release.
 */
class LiveFloatGiftLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    private val queue = GiftQueue()
    private val giftAdapter = GiftAdapter()
    private val observer = Observer<PagedList<Cell>> { giftAdapter.submitList(it) }

    init {
        layoutManager = LinearLayoutManager(context)
        adapter = giftAdapter
        // With no item animator, list updates show without the default change animations.
        itemAnimator = null
    }

    fun setup(roomId: Int?) {
        // A null room id is passed on as null, not as the text "null".
        queue.bindRoom(this, roomId?.toString())
    }

    fun start() {
        // observeForever is tied to no lifecycle, so the observer stays registered until release
        // removes it.
        queue.pagedGifts.observeForever(observer)
    }

    fun release() {
        queue.pagedGifts.removeObserver(observer)
        queue.unregisterListener()
        queue.clearGifts()
    }
}
