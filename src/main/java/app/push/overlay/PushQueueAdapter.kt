/*
 * Runs a queue of timed messages in a list. At most three are shown at once, and extra ones wait
 * in a pending list of at most 21. A single main-thread handler message drives expiry. Each add or
 * refresh drops shown messages that are close to expiry, moves the first pending one into a free
 * slot, and sets the timer again for the earliest remaining expiry.
 */
package app.push.overlay

import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.list.StateListAdapter
import java.util.Collections
import kotlin.math.max

class PushQueueAdapter: StateListAdapter() {
    private val visible = mutableListOf<PushMessage>()
    private val pending = mutableListOf<PushMessage>()
    private val maxVisible = 3
    private val refreshWhat = 223
    /**
     * Refreshes run on the main thread, where list notifications belong, and any other queued
     * refreshes are cleared first.
     */
    private val handler = Handler(Looper.getMainLooper()) {
        if (it.what == refreshWhat) {
            it.target.removeMessages(refreshWhat)
            refreshVisible(true)
        }
        return@Handler true
    }
    private fun enqueue(msg: PushMessage) {
        // A message is stamped only when it becomes visible, so its 3000 ms window starts once it
        // is on screen.
        if (visible.size < maxVisible) {
            msg.updateTimestamp()
            visible.add(msg)
            notifyItemInserted(max(0, visible.size - 1))
        } else {
            addToPending(msg)
        }
        scheduleRefresh()
    }
    private fun addToPending(msg: PushMessage) {
        pending.add(msg)
        // The sort is stable, so messages with equal expiry, such as unstamped ones at 3000, keep
        // their arrival order.
        Collections.sort(pending, PushMessage.comparator)
        // Keep only the first 21 pending messages
        var count = 0
        val iterator = pending.iterator()
        for (item in iterator) {
            if (count > 20) {
                iterator.remove()
            } else {
                count++
            }
        }
    }
    private fun refreshVisible(nextAfterRemove: Boolean) {
        val iterator = visible.iterator()
        for (item in iterator) {
            // Removal uses a one-second margin: a message added at time 0 expires at 3000 and is
            // removed by any refresh from 2000 onward.
            if (item.expiryTime <= System.currentTimeMillis() + 1 * 1000) {
                val itemIndex = visible.indexOf(item)
                if (itemIndex >= 0) {
                    iterator.remove()
                    notifyItemRemoved(itemIndex)
                }
            }
        }
        val first = pending.firstOrNull()
        if (first != null && visible.size < maxVisible) {
            pending.remove(first)
            // enqueue stamps the message and calls scheduleRefresh, which can pull further pending
            // messages in by recursion.
            enqueue(first)
        } else if (visible.isNotEmpty() && nextAfterRemove) {
            scheduleRefresh()
        }
    }
    private fun scheduleRefresh() {
        handler.removeMessages(refreshWhat)
        if (visible.isEmpty()) {
            return
        }
        refreshVisible(false)
        val min = visible.minWithOrNull(PushMessage.Companion.comparator)
        // Waits until the earliest expiry: an earliest expiry of 5500 with now at 3000 gives a
        // 2500 ms delay, and an expiry already past gives 0.
        val delay = max(0L, (min?.expiryTime ?: 0L) - System.currentTimeMillis())
        handler.sendEmptyMessageDelayed(refreshWhat, delay)
    }

    fun addMessage(data: PushMessage) {
        enqueue(data)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PushMessageViewHolder) {
            holder.bind(visible[position])
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return PushMessageViewHolder(parent)
    }

    override fun getItemCount(): Int {
        return visible.size
    }

}
