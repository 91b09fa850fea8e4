/*
 * Shows a horizontal strip of online room members plus a count of people waiting below the mics,
 * and keeps the member list fresh. setup stores queuePosition and starts a main-thread loop that
 * calls LantaRenManager.loadRoomMemberList every 30 seconds; live-room enter and leave events for
 * the matching room restart that loop at once. LiveData from LantaRenManager fill the adapter and
 * feed seatCount and occupiedCount, which updateCountText combines. Attaching registers the event
 * listener and observers, and detaching stops the loop and unregisters. Tapping the count opens
 * the online list, and tapping a member opens their user card.
 */
package audio.lpt.room

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import audio.lpt.room.dialogs.TpRoomUserCardDialog
import audio.lpt.room.online.TpRoomOnlineListDialogFragment

import app.adapter2.BaseCellViewHolder
import app.adapter2.Cell
import app.adapter2.ViewHolderFactory
import app.dialog4.EventBusRegistry
import app.list.StateListAdapter
import app.room.LantaRenManager
import app.ui.binding.OnlineMemberItemBinding
import app.ui.binding.TpQueueBinding

import kotlin.math.max

import zyx.unico.sdk.bean.audio.TpRoomOnlineMemberInfo
import zyx.unico.sdk.main.live.message.LiveMessage
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage
import zyx.unico.sdk.tools.ViewExtensions.Companion.circleCrop
import zyx.unico.sdk.tools.ViewExtensions.Companion.observeWithViewLifecycle
import zyx.unico.sdk.tools.ViewExtensions.Companion.getFragmentActivity

/**
 * 轻聊房房序
 */
class TpQueueView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
    private val binding = TpQueueBinding.inflate(LayoutInflater.from(context), this)
    private val refreshIntervalMs = 30000L
    private val refreshMessageWhat = 299
    private var queuePosition: Int? = null
    private var seatCount = 0
    private var occupiedCount = 0

    // 更新文本逻辑
    private fun updateCountText() {
        // The shown number is seatCount minus occupiedCount, clamped at zero: 5 and 2 give
        // "3人\n麦下", while 2 and 5 give "0人\n麦下".
        binding.count.text = "${max(0, seatCount - occupiedCount)}人\n麦下"
    }


    private fun requestRefresh(){
        // Pending messages are dropped first so repeated requests never stack parallel loops; each
        // call restarts the 30-second cycle from now.
        refreshHandler.removeMessages(refreshMessageWhat)
        val activity = getFragmentActivity()
        // Only a destroyed activity stops the request; when no activity is found, the refresh
        // still goes ahead.
        if(activity?.isDestroyed == true){
            return
        }
        refreshHandler.sendEmptyMessage(refreshMessageWhat)
    }

    /**
     * Each message clears any other pending one, loads the list, then schedules the next run in
     * 30000 ms, so only one refresh chain is alive. Returning true marks the message as handled.
     */
    private val refreshHandler = Handler(Looper.getMainLooper()) { msg ->
        if (msg.what == refreshMessageWhat) {
            msg.target.removeMessages(refreshMessageWhat)
            LantaRenManager.loadRoomMemberList(true, queuePosition)
            msg.target.sendEmptyMessageDelayed(refreshMessageWhat, refreshIntervalMs)
        }
        true
    }

    private val liveMessageListener = { message: LiveMessage ->
        Util.runOnMainThread {
            // Only events whose roomId equals the text of queuePosition trigger a refresh, and the
            // work is posted to the main thread.
            if (message.roomId == queuePosition?.toString()) {
                requestRefresh()
            }
        }
        Unit
    }

    private val adapter by lazy { QueueAdapter() }

    init {
        binding.count.setDebouncedClickListener {
            // A local copy allows the null check; before setup nothing opens.
            val qp = queuePosition
            if(qp != null){
                val dialog = TpRoomOnlineListDialogFragment.create(qp)
                dialog.show(it.getFragmentActivity()?.supportFragmentManager)
            }
        }
        binding.members.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false).apply {
                stackFromEnd = false
            }
            adapter = this@TpQueueView.adapter
        }
        // The "displayUserCard" action comes from QueueViewHolder, with the tapped item's tag as
        // data.
        this.adapter.itemClickListener = setItemClickListener@{action, data->
            when(action){
                "displayUserCard" -> {
                    val qp = queuePosition
                    if (qp != null) {
                        // Missing data or memberId leaves the lambda without showing a dialog.
                        val memberId = (data as TpRoomOnlineMemberInfo?)?.memberId ?: return@setItemClickListener
                        TpRoomUserCardDialog.newInstance(qp, memberId).show(getFragmentActivity()?.supportFragmentManager)
                    }
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // In the layout editor, no listeners or observers are set up.
        if(isInEditMode) return
        // Registers the listener for two event names; the matching unregister happens in
        // onDetachedFromWindow.
        EventBusRegistry.register(liveMessageListener, "liveRoom:enter", "liveRoom:userLeft")
        LantaRenManager.onlineMemberListLiveData.observeWithViewLifecycle(this){
            onlineList->
            this.adapter.setItems(onlineList)
        }
        LantaRenManager.applyListCountLiveData.observeWithViewLifecycle(this){
            seatCount = it
            updateCountText()
        }
        LantaRenManager.onFixedMicCount.observeWithViewLifecycle(this){
            occupiedCount = it
            updateCountText()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // This stops the refresh chain, and reattaching does not restart it; only setup or a
        // matching live event does.
        refreshHandler.removeMessages(refreshMessageWhat)
        EventBusRegistry.unregister(liveMessageListener)
    }

    /**
     * This must be called before refreshing or either dialog can work.
     */
    fun setup(queuePosition: Int) {
        this.queuePosition = queuePosition
        requestRefresh()
    }

    class QueueAdapter : StateListAdapter(){
        val items = mutableListOf<Cell>()

        /**
         * The whole list is replaced and every row is redrawn.
         */
        fun setItems(sourceList: List<Cell>) {
            items.clear()
            items.addAll(sourceList)
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Holders of any other type are left unbound.
            if(holder is QueueViewHolder){
                holder.bind(items[position].extra)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return QueueViewHolder(parent).apply {
                // Each new holder gets the adapter's itemClickAction as its click callback.
                bindListener(itemClickAction)
            }
        }
    }

    class QueueViewHolder constructor(parent: ViewGroup, val binding: OnlineMemberItemBinding = OnlineMemberItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)): BaseCellViewHolder(binding.root){
        init {
            // The tag is set in bind, so a tap reports the member most recently bound to this row.
            itemView.setOnClickListener { callback.invoke("displayUserCard", itemView.tag) }
        }
        override fun bind(extra: Any?) {
            // Bind extra data to the views
            val data = (extra as TpRoomOnlineMemberInfo)
            itemView.tag = data
            // The avatar loads at 29 dp and is cropped to a circle.
            binding.avatar.loadImage(data.profilePicture, Util.dpToPx(29), transformation = circleCrop())
            binding.nickName.text = data.nickName
        }
        /**
         * Builds a holder that uses the default inflated item binding.
         */
        class QueueViewHolderFactory: ViewHolderFactory {
            override fun createViewHolder(parent: ViewGroup): QueueViewHolder {
                return QueueViewHolder(parent)
            }
        }
    }
}
