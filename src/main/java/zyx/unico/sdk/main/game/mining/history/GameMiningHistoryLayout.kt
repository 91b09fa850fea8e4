/*
 * Shows a horizontal list of mining history inside this layout, fed by the paged list from the
 * shared MiningViewModel instance. On attach, the layout builds a new lifecycle owner and drives
 * it to RESUMED, so the paged list observer becomes active. Each list it receives goes to a single
 * CellAdapter. A main-looper handler message then creates or reuses the RecyclerView and attaches
 * that adapter. On detach, the lifecycle is driven down to DESTROYED and any pending setup message
 * is cancelled.
 */
package zyx.unico.sdk.main.game.mining.history

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.LifecycleOwner
import app.adapter2.CellAdapter
import app.dialog8.MiningViewModel
import app.ui.binding.LayoutGameMiningHistoryBinding

class GameMiningHistoryLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null): ConstraintLayout(context, attrs) {

    /**
     * The two-argument inflate passes this layout as parent, so the inflated views become children
     * of this view.
     */
    private val binding = LayoutGameMiningHistoryBinding.inflate(LayoutInflater.from(context), this)

    private val manager by lazy { MiningViewModel.getInstance() }
    private val adapter by lazy { CellAdapter() }

    init {
        // Turning off clipping lets children draw beyond this layout's bounds and padding.
        clipChildren = false
        clipToPadding = false
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Removing first, then posting with zero delay, queues setup for a later main-loop pass,
        // and repeated attaches collapse into one pending message.
        viewHandler.removeMessages(refreshMessageId)
        viewHandler.sendEmptyMessageDelayed(refreshMessageId, 0)

        // A fresh lifecycle per attachment, driven by attach and detach
        val owner = LayoutLifecycleOwner()
        // The lifecycle field must be set here, because onDetachedFromWindow reads it and relies
        // on attach having come first.
        lifecycle = owner.lifecycle
        // CREATED, then ON_START and ON_RESUME, leaves the owner RESUMED, so the observer below is
        // active at once.
        lifecycle.currentState = Lifecycle.State.CREATED
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START)
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)

        manager.pagedList.observe(owner) {
            adapter.submitList(it)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Steps down in reverse order, from RESUMED to STARTED to CREATED, before DESTROYED, so
        // observation bound to this owner ends on detach.
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        lifecycle.currentState = Lifecycle.State.DESTROYED

        // Cancels the setup message if the view is detached before it runs.
        viewHandler.removeMessages(refreshMessageId)
    }

    /**
     * 100 + 1 gives 101, the only message id this handler acts on.
     */
    private val refreshMessageId = 100 + 1

    private val viewHandler by lazy {
        Handler(Looper.getMainLooper()) {
            // Drops any other queued copies of the same message, so one run covers a burst of
            // posts.
            it.target.removeMessages(it.what)
            if (it.what == refreshMessageId) refreshHistory()
            true
        }
    }

    private fun setupRecyclerView() {
        // If history already has a child, the child at index 0 is reused and cast to RecyclerView,
        // so a second refresh adds no second list.
        val bindingHistory = if (binding.history.childCount == 0) {
            RecyclerView(context).apply {
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                itemAnimator = null
                binding.history.addView(this, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
            }
        } else {
            binding.history.getChildAt(0) as RecyclerView
        }

        bindingHistory.adapter = adapter
    }

    private lateinit var lifecycle: LifecycleRegistry

    private fun refreshHistory() {
        setupRecyclerView()
    }

    private class LayoutLifecycleOwner: LifecycleOwner {
        private val registry = LifecycleRegistry(this)
        override fun getLifecycle(): LifecycleRegistry { return registry }
    }

}
