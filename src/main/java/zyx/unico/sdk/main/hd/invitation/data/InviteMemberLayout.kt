/*
 * Shows the invited members inside a custom ConstraintLayout and reloads them from the server
 * whenever a non-null value reaches a LiveData shared by all instances. Attaching to a window
 * registers an observer with the view's lifecycle owner and posts two delayed emissions on the
 * main thread, and detaching removes that observer. A successful request replaces the adapter's
 * items, fixes the RecyclerView height to 64 dp per row and toggles the empty text. Each row shows
 * a 1-based rank, avatar, nickname, room number and charm total.
 */
package zyx.unico.sdk.main.hd.invitation.data

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.RequestHolder
import app.api.fromView
import app.list.StateListAdapter
import app.ui.bar.resString
import app.ui.binding.InviteMemberLayoutBinding
import app.ui.binding.InviteMemberViewHolderBinding
import com.quaratia.xiaohuanle.R
import kotlin.math.max
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import zyx.unico.sdk.bean.InviteUserInfo
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage
import zyx.unico.sdk.tools.ViewExtensions.Companion.findLifecycleOwner
import zyx.unico.sdk.tools.ViewExtensions

class InviteMemberLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    class MemberViewHolder(
        val callback: (String, Any?) -> Unit,
        parent: ViewGroup,
        val binding: InviteMemberViewHolderBinding = InviteMemberViewHolderBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(data: InviteUserInfo) {
            binding.apply {

                // Rank is the adapter position plus one, so the first row reads 1.
                pos.text = "${bindingAdapterPosition + 1}"
                avatar.loadImage(data.profilePicture, Util.dpToPx(40),
                    placeholder = ViewExtensions.avatarPlaceholder())
                title.text = data.nickName
                content.text = "ID:" + data.roomNo
                // The label resource depends on the current user's gender value: 2 selects
                // coin_ml, and any other value selects coin_td.
                value.text = (if (Util.getSelfUserInfo().gender == 2) R.string.coin_ml else R.string.coin_td).resString() + ":" + data.totalCharm
            }
        }
    }

    class MemberAdapter : StateListAdapter() {
        val items: MutableList<InviteUserInfo> = mutableListOf()

        /**
         * Replaces the whole list and redraws every row without diffing, so each rank is
         * recomputed from the new order.
         */
        fun setItems(sourceList: List<InviteUserInfo>) {
            items.clear()
            items.addAll(sourceList)
            notifyDataSetChanged()
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Only MemberViewHolder instances are bound, and any other holder is left unchanged.
            if (holder is MemberViewHolder) {
                val item = items[position]
                holder.bind(item)
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int
        ): RecyclerView.ViewHolder {
            // Every view type gets a MemberViewHolder whose callback is the base adapter's
            // itemClickAction.
            return MemberViewHolder(itemClickAction, parent)
        }

        override fun getItemCount(): Int {
            return items.size
        }
    }

    /**
     * Inflates the layout straight into this view, which acts as its parent.
     */
    private val binding = InviteMemberLayoutBinding.inflate(LayoutInflater.from(context), this)
    private val adapter = MemberAdapter()
    /**
     * Kept in a field so that the same instance can be removed in onDetachedFromWindow.
     */
    private val eventObserver = Observer<Any?> { onEventReceived(it) }

    init {
        binding.apply {
            recyclerView.itemAnimator = null
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = adapter
        }
    }

    private fun loadMembers() {
        Util.logDebug("InviteMemberLayout request")
        // Only onSuccess is overridden, so only a successful response changes the list, its height
        // or the empty text.
        fromView(this).requestInviteMembers(object : RequestHolder<List<InviteUserInfo>>() {
            override fun onSuccess(bean: List<InviteUserInfo>) {
                adapter.setItems(bean)
                // The height is the row count times 64 dp, with at least one row: 3 members give
                // 192 dp, and an empty list gives 64 dp.
                binding.recyclerView.also { rv ->
                    rv.layoutParams = rv.layoutParams.also { lp->
                        lp.height = max(1, bean.size) * Util.dpToPx(64)
                    }
                }
                binding.emptyText.visibility = if (bean.isNotEmpty()) View.GONE else View.VISIBLE
            }
        })
    }

    private fun onEventReceived(eventName: Any?) {
        // Null is the reset value written right after each emission, so it must not start a
        // request.
        if (eventName != null) {
            loadMembers()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Skipped in edit mode, so layout previews neither observe nor schedule events.
        if (!isInEditMode) {
            // Each attach adds an observer, removed again on detach, and schedules two more
            // emissions. eventBus is shared, so each attached layout reloads on any instance's
            // events, including those at 200 ms and 5 s.
            eventBus.observe(this.findLifecycleOwner(), eventObserver)
            scheduleEvents()
        }
    }

    override fun onDetachedFromWindow() {
        eventBus.removeObserver(eventObserver)
        super.onDetachedFromWindow()
    }

    companion object {
        /**
         * Shared by all instances and holds either null or a new Any marker.
         */
        val eventBus = MutableLiveData<Any?>()

        // A non-null value triggers a reload; resetting to null keeps later observers from reloading again.
        fun emitEarlyEvent() {
            eventBus.setValue(Any())
            eventBus.setValue(null)
        }

        fun emitLateEvent() {
            eventBus.setValue(Any())
            eventBus.setValue(null)
        }

        // Reloads the member list shortly after attaching and once more after a longer delay.
        fun scheduleEvents() {
            // Each call creates its own main-looper Handler, and these posts are never cancelled,
            // so they still fire after the view detaches.
            android.os.Handler(android.os.Looper.getMainLooper()).postDelayed({ emitEarlyEvent() }, 200L)
            android.os.Handler(android.os.Looper.getMainLooper()).postDelayed({ emitLateEvent() }, 5000L)
        }
    }
}
