/*
 * Shows a floating tip on one randomly chosen friend row at a time. Rows register in tipHolders or
 * pendingHolders, and the adapter removes them on detach. delayShowTip debounces a main-looper
 * message; handling it picks a random index, and showTipAt shows that row's tip, hides the others
 * and schedules an auto-hide. Each pending hide Runnable is stored in the tip view's tag, which is
 * how later calls find and cancel it.
 */
package app.friends2

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import app.home.friends.FriendViewHolder
import app.home.friends.FriendViewHolder2
import zyx.unico.sdk.tools.Util
import java.util.Random

object MakeFriendsHelper {

    val instance get() = this

    /**
     * The Handler is created lazily on first use and bound to the main looper, so tip views are
     * always touched on the UI thread whoever sends the message.
     */
    private val handlerLazy = lazy {
        Handler(Looper.getMainLooper()) { handleMessage(it) }
    }
    val handler: Handler by handlerLazy
    private val random = Random()

    private val tipHolders = mutableSetOf<FriendViewHolder2>()

    // 随机选择一个条目显示浮动提示
    private fun handleMessage(msg: Message): Boolean {
        // The index is drawn from tipHolders when it has entries, and from pendingHolders
        // otherwise. When both sets are empty, nothing is shown.
        if (tipHolders.size > 0) {
            val index = random.nextInt(tipHolders.size)
            this.showTipAt(index)
        } else if (pendingHolders.size > 0) {
            val index = random.nextInt(pendingHolders.size)
            this.showTipAt(index)
        }
        // Returning true marks the message as handled by this callback.
        return true
    }

    private fun hideTipOfViewHolder(holder: FriendViewHolder2) {
        if (holder.binding.floatTip.visibility == View.VISIBLE) {
            holder.binding.floatTip.visibility = View.GONE
        }
    }

    private fun hideTipOfHolder(holder: FriendViewHolder) {
        if (holder.binding.floatTip.visibility == View.VISIBLE) {
            holder.binding.floatTip.visibility = View.GONE
        }
    }

    fun addTipHolder(holder: FriendViewHolder2) {
        tipHolders.add(holder)
    }

    fun removeTipHolder(holder: FriendViewHolder2) {
        // Hiding the tip and cancelling its runnable stops a stale hide from acting later on this
        // view after it is reused.
        holder.binding.floatTip.visibility = View.GONE
        val oldRunnable = holder.binding.floatTip.tag as? Runnable
        if (oldRunnable != null) {
            holder.binding.floatTip.removeCallbacks(oldRunnable)
            holder.binding.floatTip.tag = null
        }
        tipHolders.remove(holder)
    }

    private val pendingHolders = mutableSetOf<FriendViewHolder>()

    internal fun addPendingHolder(holder: FriendViewHolder) {
        pendingHolders.add(holder)
    }

    internal fun removePendingHolder(holder: FriendViewHolder) {
        holder.binding.floatTip.visibility = View.GONE
        val oldRunnable = holder.binding.floatTip.tag as? Runnable
        if (oldRunnable != null) {
            holder.binding.floatTip.removeCallbacks(oldRunnable)
            holder.binding.floatTip.tag = null
        }
        pendingHolders.remove(holder)
    }

    private fun showTipAt(index: Int) {
        Util.logDebug("MakeFriendsHelper displayFloatTip $index ${tipHolders.size}")
        // mutableSetOf keeps insertion order, so an index refers to registration order. Example:
        // with holders A, B and C and index 1, B's tip shows and A and C are hidden.
        for ((i, holder) in tipHolders.withIndex()) {
            val floatTip = holder.binding.floatTip
            floatTip.visibility = if (i == index) View.VISIBLE else View.GONE
            // Any earlier hide timer is cancelled before a new one is stored, so each tip view has
            // at most one pending hide.
            val oldRunnable = floatTip.tag as? Runnable
            if (oldRunnable != null) {
                floatTip.removeCallbacks(oldRunnable)
                floatTip.tag = null
            }
            if (i == index) {
                floatTip.tag = Runnable { hideTipOfViewHolder(holder) }.apply {
                    // The shown tip hides itself 3000 ms later unless showTipAt or a removal
                    // cancels it first.
                    floatTip.postDelayed(this, 3000)
                }
            }
        }

        for ((i, holder) in pendingHolders.withIndex()) {
            val floatTip = holder.binding.floatTip
            floatTip.visibility = if (i == index) View.VISIBLE else View.GONE
            val oldRunnable = floatTip.tag as? Runnable
            if (oldRunnable != null) {
                floatTip.removeCallbacks(oldRunnable)
                floatTip.tag = null
            }
            if (i == index) {
                floatTip.tag = Runnable { hideTipOfHolder(holder) }.apply {
                    floatTip.postDelayed(this, 3000)
                }
            }
        }

    }

    fun delayShowTip() {
        Util.logDebug("MakeFriendsHelper delayShowFloatTip")
        // Clearing message 200 before resending restarts the 2000 ms delay. Example: calls at 0 s
        // and 1.5 s produce a single tip at 3.5 s.
        handler.removeMessages(200)
        handler.sendEmptyMessageDelayed(200, 2000)
    }

}
