/*
 * Builds the list of user ids with unread conversations, minus the open one, and binds each to a
 * circular 36dp avatar. The list is rebuilt from scratch on attach, on setConversationMemberId,
 * and on every conversation change while attached. The listener ignores what changed and always
 * does a full refresh.
 */
package zyx.unico.sdk.main.letter.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.conversation.ConversationManager
import app.conversation.ConversationSummary
import app.conversation.ListChangeType
import app.conversation.UserInfoCache
import app.ui.binding.UnreadLetterUserBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

/**
 * A row of avatars of the other users who have unread letters, shown above a private chat.
 * The conversation open on screen (setConversationMemberId) is left out; the row hides when empty.
 */
class UnreadLetterUserView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding = UnreadLetterUserBinding.inflate(android.view.LayoutInflater.from(context), this)
    private var memberId: String? = null
    /**
     * Shared by refresh and the adapter: refresh rewrites it and then notifies the adapter, which
     * reads it by position.
     */
    private val ids = ArrayList<String>()
    private val listener: (ListChangeType, ConversationSummary) -> Unit = { _, _ -> refresh() }

    init {
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                // The avatar size follows screen density: at density 3, 36dp gives 108 px.
                val size = (36 * resources.displayMetrics.density).toInt()
                val image = ImageView(parent.context).apply {
                    layoutParams = RecyclerView.LayoutParams(size, size)
                    scaleType = ImageView.ScaleType.CENTER_CROP
                }
                return object : RecyclerView.ViewHolder(image) {}
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                // An id missing from the user cache gives a null portrait.
                val portrait = UserInfoCache.getInstance(context).getUserInfo(ids[position])?.portraitUri
                Glide.with(holder.itemView).load(portrait).apply(RequestOptions.circleCropTransform())
                    .into(holder.itemView as ImageView)
            }

            override fun getItemCount() = ids.size
        }
    }

    fun setConversationMemberId(memberId: String) {
        this.memberId = memberId
        // Before this is first called memberId is null, so no conversation is left out.
        refresh()
    }

    private fun refresh() {
        ids.clear()
        // Loads every conversation each time, with no upper limit on the count, and keeps the ids
        // of those with unread messages.
        ConversationManager.loadConversations("0", true, Int.MAX_VALUE, 0L)
            .filter { it.unreadCount > 0 && it.id != memberId }
            .mapTo(ids) { it.id }
        binding.recyclerView.adapter?.notifyDataSetChanged()
        binding.recyclerView.visibility = if (ids.isEmpty()) View.GONE else View.VISIBLE
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Paired with the removal on detach, so a detached view gets no further refreshes.
        ConversationManager.addConversationListener(listener)
        refresh()
    }

    override fun onDetachedFromWindow() {
        ConversationManager.removeListenerAsync(listener)
        super.onDetachedFromWindow()
    }
}
