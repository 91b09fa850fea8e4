/*
 * Row of quick-reply chips shown above a private chat. setConversation stores the target, hides
 * the strip, and, only for a user with gender 1 in a PRIVATE conversation, observes the
 * activity-scoped private detail and fills the adapter from its quick replies. A chip tap reaches
 * sendQuickReply through the adapter's click callback; the text is sent, logged, and the strip
 * removes itself. The setVisibility override turns every visibility change into a vertical offset,
 * published both to the shared offsetState and to the keyboard view model. Any path that ends with
 * no replies detaches the view from its parent.
 */
package zyx.unico.sdk.main.letter.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.BoyQuickReplyBinding
import app.ui.binding.QuickReplyTextBinding
import app.chat3.PrivateChatSender
import app.core.ApiHostRouter
import app.dialog3.LaunchChecker
import app.list.StateListAdapter
import app.media.AppLogAnalytics
import app.viewmodel.GiftCallback
import app.progress.AnimatedProgress
import com.quaratia.xiaohuanle.R
import io.rong.imlib.model.Conversation
import kotlin.math.min
import zyx.unico.sdk.bean.PrivateDetailBean
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.observeWithViewLifecycle
import zyx.unico.sdk.tools.ViewExtensions.Companion.getFragmentActivity
import zyx.unico.sdk.tools.ViewExtensions

@SuppressLint("ClickableViewAccessibility")
class BoyQuickReplyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    companion object {
        /**
         * Lives in the companion, so every instance writes the same LiveData; it holds the last
         * offset set by setVisibility.
         */
        val offsetState = MutableLiveData<Int>()
    }

    private var conversationType: Conversation.ConversationType?= null
    private var targetId: Int?= null
    private var privateDetail: PrivateDetailBean? = null

    private val binding = BoyQuickReplyBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Both view models are scoped to the host activity and are null when no FragmentActivity is
     * found; the offset write and the detail observation are then skipped.
     */
    private val keyboardViewModel by lazy { this.getFragmentActivity()?.let { ViewModelProvider(it)[AnimatedProgress::class.java] } }
    private val viewModel by lazy { this.getFragmentActivity()?.let { ViewModelProvider(it)[GiftCallback::class.java] } }
    private val adapter by lazy { QuickReplyAdapter() }

    /**
     * Falls back to the user's own info when there is no private detail or its value is null.
     */
    private val selfBubbleUrl9: String?
        get() = privateDetail?.bubbleUrl9 ?: Util.getSelfUserInfo().bubbleUrl9

    /**
     * Fallback order is the private detail, then the user's own info, then "#ffffff".
     */
    private val bubbleTextColor: String
        get() = privateDetail?.bubbleTextColor ?: Util.getSelfUserInfo().bubbleTextColor ?: "#ffffff"

    /**
     * Returns without sending when the text is null or empty, or before setConversation has stored
     * a type and id.
     */
    fun sendQuickReply(text: String?) {
        if (text.isNullOrEmpty()) return
        val con = conversationType ?: return
        val tid = targetId ?: return
        val onlinePrivate = privateDetail?.userType == 1
        // A userType of 1 takes the plain-text path with quickFlag 1; every other value, including
        // a missing detail, sends with the bubble style.
        if (onlinePrivate) {
            PrivateChatSender.instance.sendText(tid, text, quickFlag = 1)
        } else {
            PrivateChatSender.instance.sendTextWithBubble(
                1,
                con,
                tid,
                text,
                true,
                null,
                null,
                selfBubbleUrl9,
                bubbleTextColor,
                1,
            )
        }
        // Logs at most the first five characters: "hello there" gives "hello", "hi" stays "hi".
        val analyticsTag = text.substring(0, min(5, text.length))
        AppLogAnalytics.shared.trackEvent(
            "boyQuickReply",
            hashMapOf<String, Any>("text" to analyticsTag),
        )
        // After one send the strip hides and detaches itself, so each instance sends at most once.
        visibility = GONE
        (parent as? ViewGroup)?.removeView(this)
    }

    fun setConversation(
        type: Conversation.ConversationType,
        id: Int,
        igoneQuickReplys: Int
    ) {
        conversationType = type
        targetId = id
        // Hiding first also resets the published offset to 0 before any reply list arrives.
        visibility = GONE
        // A value of 1 detaches the view and skips the observation entirely.
        if (igoneQuickReplys == 1) {
            (parent as? ViewGroup)?.removeView(this)
            return
        }
        if (Util.getSelfUserInfo().gender == 1 && type == Conversation.ConversationType.PRIVATE) {
            // Without an activity view model the strip stays hidden but attached.
            val currentViewModel = viewModel ?: return
            val privateDetailLiveData = currentViewModel.privateDetail
            privateDetailLiveData.observeWithViewLifecycle(this) {
                // Only the first non-null detail is used; a null emission leaves privateDetail
                // null, so the next emission is still handled.
                if (privateDetail != null) return@observeWithViewLifecycle
                if (!isAttachedToWindow) return@observeWithViewLifecycle
                privateDetail = it
                // Entries with null content are dropped; a null detail or reply list gives an
                // empty list, which hides and detaches the strip.
                val list = it?.quickReplys?.mapNotNull { info -> info.content } ?: listOf()
                adapter.setItems(list)
                // Undoes the alpha of 0 set in init, so the strip is invisible until data arrives.
                this.alpha = 1f
                visibility = if (list.isNotEmpty() && !LaunchChecker.instance.isPureMode()) VISIBLE else GONE
                if (visibility == GONE) {
                    (parent as? ViewGroup)?.removeView(this)
                }
            }
        } else {
            (parent as? ViewGroup)?.removeView(this)
        }
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        val isVisible = visibility == VISIBLE
        // When hidden, the strip is also shifted one screen width to the right.
        this.translationX = if (isVisible) 0f else Util.screenWidth.toFloat()
        // Visible gives dpToPx(38), every other state gives 0.
        val toY = if (isVisible) Util.dpToPx(38) else 0
        val currentV = offsetState.value
        // Writes only on a change, so observers are not notified again with the same offset.
        if (currentV == null || currentV != toY) {
            offsetState.value = toY
        }
        keyboardViewModel?.offset = toY
    }

    init {
        alpha = 0f
        // With no item animator, full refreshes from setItems swap in without change animations.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        // Only the "quickReply" key is handled; its value is the tapped holder's tag, and
        // non-String values are ignored.
        adapter.itemClickListener = { key, value ->
            when (key) {
                "quickReply" -> {
                    (value as? String)?.let { text ->
                        sendQuickReply(text)
                    }
                }
            }
        }
    }

    class QuickReplyAdapter: StateListAdapter() {

        val items = mutableListOf<String>()

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): QuickReplyViewHolder {
             // Each holder receives the adapter's click action as its callback.
             return QuickReplyViewHolder(parent, itemClickAction)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as? QuickReplyViewHolder)?.bind(items[position])
        }

        /**
         * Replaces the whole list and redraws every row.
         */
        fun setItems(sourceList: List<String>) {
            items.clear()
            items.addAll(sourceList)
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int {
            return items.size
        }

    }

    class QuickReplyViewHolder(
        parent: ViewGroup,
        private val callback: (String, Any?) -> Unit,
        val binding: QuickReplyTextBinding = QuickReplyTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ): RecyclerView.ViewHolder(binding.root) {

        init {
            itemView.setDebouncedClickListener {
                // The tag carries the text bound last, so a recycled holder sends its current
                // text.
                callback("quickReply", itemView.tag)
            }
            // The chip background depends on whether the API host is the sandbox.
            if (ApiHostRouter.getIsSandbox()) {
                binding.text.setBackgroundResource(R.drawable.shape_ffffff_30)
            } else {
                binding.text.setBackgroundResource(R.drawable.shape_ccffffff_30)
            }
        }

        fun bind(data: String) {
            itemView.tag = data
            binding.text.text = data
        }

    }

}
