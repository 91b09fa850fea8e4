/*
 * Shows a game-screen chat list. Live-room text and game-reward events arrive through an event-bus
 * listener that exists only while the view is attached, are moved to the main thread, and are
 * appended to a RecyclerView list capped at 100 entries; game messages are held back by a delay
 * that depends on their game type. Tapping the input row or the send button opens a text input
 * screen, and its text is sent as a chat message. The list height comes from one shared LiveData,
 * which the companion recomputes from the heights reported for three game tabs, so every attached
 * instance follows the same value.
 */
package zyx.unico.sdk.main.game.gamecenter

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import app.api.RequestHolder
import app.api.empty
import app.dialog4.EventBusRegistry
import app.list.StateListAdapter
import app.live.message.GameMessage
import app.live.message.RichTextMessage
import app.ui.binding.GameChatLayoutBinding
import app.ui.holder.GameTipHolder
import app.ui.holder.LiveMessageHolder
import androidx.lifecycle.MutableLiveData
import zyx.unico.sdk.basic.InputActivity
import zyx.unico.sdk.main.live.message.LiveMessage
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.observeWithViewLifecycle
import zyx.unico.sdk.tools.ViewExtensions.Companion.scrollBackOneItem
import zyx.unico.sdk.tools.ViewExtensions.Companion.scrollBackFromLastItem
import zyx.unico.sdk.tools.ViewExtensions

class GameChatLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
): ConstraintLayout(context, attrs) {
    
    /**
     * Passing this as the parent attaches the inflated layout directly to this view.
     */
    private val binding = GameChatLayoutBinding.inflate(LayoutInflater.from(context), this)
    
    private val adapter by lazy { MessageAdapter() }
    
    init {
        binding.layInput.setDebouncedClickListener() {
            openInput()
        }
        
        binding.inputSend.setDebouncedClickListener() {
            openInput()
        }
        
        binding.chat.adapter = adapter
        // With no item animator, each insert and each trim of the oldest row shows at once.
        binding.chat.itemAnimator = null
    }
    
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        
        // Registration here and removal in onDetachedFromWindow limit delivery to the time the
        // view is attached.
        EventBusRegistry.registerLiveListener(messageListener, "liveRoom:text", "liveRoom:gameReward")
        
        // Only the chat list is resized, to the pixel height posted by updateHeights.
        chatHeightData.observeWithViewLifecycle(this) {
            Util.logDebug("update chat height $it")
            binding.chat.updateLayoutParams<ViewGroup.LayoutParams> {
                height = it
            }
        }
    }
    
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBusRegistry.unregister(messageListener)
    }
    
    /**
     * Each event is wrapped in a task and handed to Util.runOnMainThread, so the adapter and
     * scroll calls run on the main thread.
     */
    private val messageListener: (LiveMessage) -> Unit = {
        Util.runOnMainThread(ShowMessageTask(it, this))
    }
    
    private class ShowMessageTask(
        private val message: LiveMessage,
        private val layout: GameChatLayout
    ) : Function0<Unit> {
        override fun invoke() {
            // Game messages are posted on the main looper after 6600 ms for gameType "1", 1500 ms
            // for "2" and 11000 ms for any other value; for example, a "2" result appears 1.5 s
            // after it arrives. The delayed path goes through deliverMessage, which rechecks
            // attachment, but the immediate branch below does not.
            if (message is GameMessage)
                //如果消息是游戏消息，则延迟显示消息
                Handler(Looper.getMainLooper()).postDelayed({
                    deliverMessage(layout, message)
                }, when (message.gameType) {
                    "1"  -> 6600
                    "2"  -> 1500
                    else -> 11000
                })
            else {
                //如果不是游戏消息则立即显示
                layout.apply {
                    adapter.addMessage(message)
                    // Messages sent by the current user scroll with scrollBackOneItem, and
                    // everyone else's with scrollBackFromLastItem.
                    val isSelf = message.sender?.memberId == Util.getSelfUserInfo().id

                    if (isSelf)
                        binding.chat.scrollBackOneItem()
                    else
                        binding.chat.scrollBackFromLastItem()
                }
            }
        }
        
        companion object {
            fun deliverMessage(layout: GameChatLayout, message: LiveMessage) {
                layout.apply {
                    // A delayed delivery can fire after detach, so in that case it is dropped.
                    if (isAttachedToWindow) {
                        //避免在detach后访问UI和资源
                        adapter.addMessage(message)
                        val isSelf = message.sender?.memberId == Util.getSelfUserInfo().id

                        if (isSelf)
                            binding.chat.scrollBackOneItem()
                        else
                            binding.chat.scrollBackFromLastItem()
                    }
                }
            }
        }
    }
    
    private fun openInput() {
        // A null context returns without opening anything. Every onTextChanged callback from the
        // input screen is forwarded to sendText.
        InputActivity.launch(context ?: return,
            true,
            40,
            "说点什么..",
            "",
            false,
            false,
            object : InputActivity.Listener {
                override fun onTextChanged(inputText: CharSequence) {
                    sendText(inputText.toString())
                }
            })
    }
    
    private fun sendText(text: String) {
        empty().sendChatMessage(text, SendCallback())
    }
    
    private class MessageAdapter : StateListAdapter() {
        
        private val messages = ArrayList<LiveMessage>()
        
        fun addMessage(data: LiveMessage) {
            
            // Only RichTextMessage and GameMessage are stored; every other type is silently
            // dropped.
            if (data !is RichTextMessage && data !is GameMessage) return
            
            messages += data
            notifyItemInserted(messages.size - 1)
            
            // Append first, then trim. For example, the 101st message is inserted at index 100 and
            // then index 0 is removed, which leaves 100 rows; notifying in this order keeps the
            // adapter positions consistent.
            if (messages.size > CACHE_SIZE) {
                messages -= messages[0]
                notifyItemRemoved(0)
            }
        }
        
        /**
         * View type 2 marks game messages and 1 marks everything else; onCreateViewHolder must use
         * the same numbers.
         */
        override fun getItemViewType(position: Int) = when (messages[position]) {
            is GameMessage -> 2
            else           -> 1
        }
        
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (holder) {
                is LiveMessageHolder -> holder.bind(messages[position])
                is GameTipHolder     -> holder.bind(messages[position] as GameMessage)
            }
        }
        
        /**
         * The holder chosen here decides the cast in onBindViewHolder, where only a GameTipHolder
         * receives a GameMessage.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
                2    -> GameTipHolder(parent, itemClickAction)
                else -> LiveMessageHolder(parent, itemClickAction)
            }
        
        override fun getItemCount() = messages.size
        
        companion object {
            private const val CACHE_SIZE = 100
        }
    }
    
    /**
     * Only calls the base onSuccess; the send result has no other effect here.
     */
    private class SendCallback : RequestHolder<Any?>() {
        override fun onSuccess(data: Any?) {
            super.onSuccess(data)
        }
    }
    
    companion object {
        /**
         * The last known tab heights in px. They are kept between calls so that a null argument
         * keeps the previous value.
         */
        private var eggHeight = 0f
        private var wkHeight = 0f
        private var zpHeight = 0f

        val chatHeightData = MutableLiveData<Int>()
        
        /**
         * 更新游戏tab的高度，单位 px
         */
        fun updateHeights(eggY: Float?, wkY: Float?, zpY: Float?) {
            if (eggY != null)
                eggHeight = eggY
            if (wkY != null)
                wkHeight = wkY
            if (zpY != null)
                zpHeight = zpY
            
            // The chat fills the space above the tallest of the three tabs.
            val maxY = maxOf(
                eggHeight, maxOf(
                    wkHeight, zpHeight
                )
            )
            
            // A fixed 126 dp and the status bar height are also taken off. For example, a 2000 px
            // screen, a tallest tab of 600 and 126 dp at density 3 (378 px), with a 75 px status
            // bar, gives 947; toInt truncates any fraction.
            val finalChatHeight = Util.screenHeight - maxY -
                Util.dpToPx(52 + 20 + 36 + 18) - ViewExtensions.loadStatusBarHeight()
            Util.logDebug("updateGameY: eggY=$eggY, wkY=$wkY, zpY=$zpY   finalChatHeight:${finalChatHeight}")
            // postValue lets this run off the main thread; observers receive the latest value.
            chatHeightData.postValue(finalChatHeight.toInt())
        }
    }
}
