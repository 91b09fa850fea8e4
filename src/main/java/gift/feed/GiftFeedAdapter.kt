package gift.feed

import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.util.Collections
import kotlin.math.max

/**
 * Buffer + feed adapter:
 * - Wait-queue (bounded to 21)
 * - Timed next-refresh scheduling via delayed Message
 * - Merges same gifts, refreshes avatar & count
 */
class GiftFeedAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // ===== UI items rendered by the RecyclerView =====
    private val visibleItems = mutableListOf<GiftRecord>()

    // ===== Wait queue for gifts that can't be displayed immediately =====
    private val queue = mutableListOf<GiftRecord>()

    // Maximum number of concurrently visible gifts
    private val maxVisible = 3

    // ===== Single delayed-refresh scheduler =====
    private val refreshWhat = 223

    private val handler: Handler = Handler(Looper.getMainLooper()) {
        if (it.what == refreshWhat) {
            // Clears any other pending refresh so at most one stays scheduled.
            it.target.removeMessages(refreshWhat)
            refresh(true)
        }
        return@Handler true
    }

    // ===== Public API =====
    fun addGift(data: GiftRecord) {
        // Insert or merge; if a same-key gift exists, merges count & refreshes timestamp.
        insertOrMerge(data)
    }

    // ===== Core logic =====
    private fun refresh(needSchedule: Boolean) {
        // Remove expired items (with a small grace window)
        val iter = visibleItems.iterator()
        while (iter.hasNext()) {
            val item = iter.next()
            // Rows with under a second left go now, e.g. expiresAt at now+800 ms, so a row lasts
            // about 9 s.
            if (item.expiresAt <= System.currentTimeMillis() + 1000) {
                val expiredIndex = visibleItems.indexOf(item)
                if (expiredIndex >= 0) {
                    iter.remove()
                    notifyItemRemoved(expiredIndex)
                }
            }
        }
        // Try promote from queue if capacity allows
        val queued = queue.firstOrNull()
        if (queued != null && visibleItems.size < maxVisible) {
            queue.remove(queued)
            // insertOrMerge ends in scheduleNext, which calls refresh(false) again, so promotion
            // repeats until the list is full or the queue is empty.
            insertOrMerge(queued) // may merge with same key, else insert with proper ordering
        } else {
            // If nothing to promote and the list is not empty,
            // schedule next refresh.
            if (visibleItems.isNotEmpty() && needSchedule) {
                scheduleNext()
            }
        }
        trim()
    }

    private fun scheduleNext() {
        handler.removeMessages(refreshWhat)
        if (visibleItems.isEmpty()) return

        // false keeps this refresh from scheduling again, which would loop back here.
        refresh(false)

        // Schedule the next refresh by a visible gift's expiration, at least 1s ahead.
        val next = visibleItems.sortedWith(GiftRecord.comparator).firstOrNull()
        val expireAt = next?.expiresAt ?: 0L
        // The delay is at least 1 s. A record expiring in 4200 ms gives 4200, and a past or
        // missing one gives 1000.
        val delay = max(1000L, expireAt - System.currentTimeMillis())
        handler.sendEmptyMessageDelayed(refreshWhat, delay)
    }

    /**
     * Insert a new gift into visible list (with merge rule) or enqueue if no capacity.
     * Ordering rule when multiple: later-expiring items are placed earlier.
     */
    private fun insertOrMerge(data: GiftRecord) {
        // 1) If an item with the same key exists, merge and update timestamp.
        visibleItems.firstOrNull { it.key == data.key }?.let { old ->
            old.mergeWith(data)
            // A non-empty payload takes the payload bind path, which also rebinds the whole row.
            notifyItemChanged(visibleItems.indexOf(old), data)
        } ?: run {
            // 2) If there is capacity, insert by expiration order (descending).
            if (visibleItems.size < maxVisible) {
                // Stamped now so expiresAt is now+10 s before it is compared for its position.
                data.touch()
                var insertAt = 0
                // Placed after every row expiring at or after it. With expiries [now+9 s, now+5
                // s], a fresh one lands at 0.
                for (i in 0 until visibleItems.size) {
                    if (visibleItems[i].expiresAt < data.expiresAt) break
                    insertAt = i + 1
                }
                visibleItems.add(insertAt, data)
                notifyItemInserted(insertAt)
            } else {
                // 3) No capacity -> enqueue; will probe on next refresh.
                enqueue(data)
            }
        }
        scheduleNext()
        trim()
    }

    private fun trim() {
    }

    private fun enqueue(record: GiftRecord) {
        val hit = queue.firstOrNull { it.key == record.key }
        if (hit != null) {
            hit.mergeWith(record)
        } else {
            queue.add(record)
        }
        Collections.sort(queue, GiftRecord.comparator)

        // cap queue size to avoid unbounded growth
        run {
            var count = 0
            val iter = queue.iterator()
            while (iter.hasNext()) {
                iter.next()
                // Keeps the first 21 entries after sorting. With ascending order, the
                // latest-expiring extras are dropped, so 25 queued leaves 21.
                if (count > 20) iter.remove() else {
                    ++count
                }
            }
        }
    }

    // ===== RecyclerView Adapter =====
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return GiftItemHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is GiftItemHolder) {
            holder.bind(visibleItems[position])
        }
    }

    override fun getItemCount(): Int = visibleItems.size

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is GiftItemHolder) {
            holder.onAttach()
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is GiftItemHolder) {
            holder.onDetach()
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            if (holder is GiftItemHolder) {
                holder.bind(visibleItems[position])
            }
        }
    }

    /**
     * Cancels the pending scheduled refresh.
     */
    fun cancelScheduled() {
        // Visible and queued records remain, and the next addGift schedules again.
        handler.removeMessages(refreshWhat)
    }


}
