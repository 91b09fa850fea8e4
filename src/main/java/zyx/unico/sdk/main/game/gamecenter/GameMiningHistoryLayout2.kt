/*
 * Shows a horizontal list of mining history cells inside the history container, fed by the paged
 * list of a shared MiningViewModel. On attach, recycler setup is queued on a main-thread handler,
 * and a private lifecycle owner is driven to RESUMED so the paged list is observed only while the
 * view is attached. On detach, that owner is moved to DESTROYED and any pending setup is
 * cancelled.
 */
package zyx.unico.sdk.main.game.gamecenter

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.CellAdapter
import app.dialog8.MiningViewModel
import app.ui.binding.GameMiningHistoryBinding
import androidx.lifecycle.LifecycleOwner

class GameMiningHistoryLayout2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {
    
    private val binding = GameMiningHistoryBinding.inflate(LayoutInflater.from(context), this)
    private val manager by lazy { MiningViewModel.getInstance() }
    private val adapter by lazy { CellAdapter() }
    private val refreshMessageId = 101
    
    /**
     * Before handling a message, the handler removes queued copies with the same what, so bursts
     * collapse into one setupRecycler call; returning true marks the message handled.
     */
    private val viewHandler by lazy {
        Handler(Looper.getMainLooper()) {
            it.target.removeMessages(it.what)
            when (it.what) {
                refreshMessageId -> {
                    setupRecycler()
                }
            }
            true
        }
    }
    
    init {
        clipChildren = false
        clipToPadding = false
    }
    
    private fun setupRecycler() {
        val rcv: RecyclerView
        
        // The RecyclerView is created only when the container is empty; later calls reuse child 0
        // and cast it, which throws if another view is there.
        if (binding.history.childCount == 0) {
            rcv = RecyclerView(context)
            rcv.layoutManager = LinearLayoutManager(rcv.context, RecyclerView.HORIZONTAL, false)
            rcv.setItemAnimator(null)
            binding.history.addView(rcv, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }else rcv = binding.history.getChildAt(0) as RecyclerView
        
        rcv.adapter = adapter
    }
    
    private lateinit var lifecycle: LifecycleRegistry
    
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        
        // Removing first and then sending with zero delay means that repeated attaches queue a
        // single setup, which runs after the current call.
        viewHandler.removeMessages(refreshMessageId)
        viewHandler.sendEmptyMessageDelayed(refreshMessageId, 0)
        
        // A new owner is built on each attach, because the registry is set to DESTROYED on detach.
        val lf = object : LifecycleOwner {
            val lifecycleRegistry = LifecycleRegistry(this)
            override fun getLifecycle() = lifecycleRegistry
        }
        
        lifecycle = lf.getLifecycle()
        lifecycle.setCurrentState(Lifecycle.State.CREATED)
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START)
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        
        manager.pagedList.observe(lf) {
            adapter.submitList(it)
        }
    }
    
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        
        // This assumes onAttachedToWindow ran first; otherwise the lateinit lifecycle throws.
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        lifecycle.setCurrentState(Lifecycle.State.DESTROYED)
        viewHandler.removeMessages(refreshMessageId)
    }
}
