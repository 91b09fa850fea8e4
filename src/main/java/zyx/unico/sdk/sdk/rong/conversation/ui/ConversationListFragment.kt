/*
 * Shows a scrolling list made of one header row, then label rows, then conversation rows, then a
 * footer row. labelList and conversationList live here and are handed to ConversationAdapter, so
 * every change to them is followed by a notify call on positions converted with toAdapterPosition.
 * The first labels and the first page of conversations load once ConversationManager runs its
 * pending callbacks. Later pages load as the user scrolls, using the last loaded timestamp as the
 * cursor. After that, ConversationManager and UserInfoCache events keep both lists current, and
 * every handler returns early once the view binding is gone.
 */
package zyx.unico.sdk.sdk.rong.conversation.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RongTestConversationFragmentBinding
import app.conversation.ConversationManager
import app.conversation.ConversationSummary
import app.conversation.ListChangeType
import app.conversation.UserInfoCache
import app.conversation.list.ConversationAdapter
import app.conversation.list.ConversationUiConfig
import app.core.dpToPx
import app.media.AppConfig
import app.message.LastMessageHolder
import io.rong.imlib.model.UserInfo
import kotlin.math.abs
import kotlin.math.min
import androidx.lifecycle.MutableLiveData
import zyx.unico.sdk.basic.PureBaseFragment
import zyx.unico.sdk.main.letter.conversationlist.system.LetterQuickMatchMessageView
import zyx.unico.sdk.main.letter.conversationlist.system.LetterSystemMessageView
import zyx.unico.sdk.main.letter.widgets.DrateNixTipView
import zyx.unico.sdk.sdk.rong.conversation.bean.Conversation
import zyx.unico.sdk.sdk.rong.conversation.bean.Label
import zyx.unico.sdk.tools.Util

class ConversationListFragment : PureBaseFragment() {

    companion object {
        /**
         * Stores only labelId. The value "0" selects the main list, which alone shows label rows
         * and the system headers; any other value shows only conversations carrying that label.
         */
        fun newInstance(labelId: String): ConversationListFragment {
            val fragment = ConversationListFragment()
            fragment.arguments = Bundle().apply { putString("labelId", labelId) }
            return fragment
        }
        /**
         * Builds on newInstance("0"), so these options always apply to the main list. The lazy
         * fields below read them back from the arguments.
         */
        fun newInstanceWithOptions(
            showHasLabelConversations: Boolean,
            hiddenLabels: Array<String>? = null,
            excludeLabels: Array<String>? = null,
            hideSysView: Boolean = false
        ): ConversationListFragment {
            val fragment = newInstance("0")
            fragment.requireArguments().apply {
                putBoolean("showHasLabelConversations", showHasLabelConversations)
                putStringArray("hiddenLabels", hiddenLabels)
                putStringArray("excludeLabels", excludeLabels)
                putBoolean("hideSys", hideSysView)
            }
            return fragment
        }
    }

    /**
     * Non-null only between onCreateView and onDestroyView. Callbacks that can arrive outside that
     * window check _binding before touching binding.
     */
    private var _binding: RongTestConversationFragmentBinding? = null
    private val binding get() = _binding!!

    enum class ListItemType { LABEL, CONVERSATION }

    /**
     * Lazy, so the arguments are read at first use, after the fragment has them; a missing id
     * falls back to the main list.
     */
    private val labelId: String by lazy { requireArguments().getString("labelId") ?: "0" }
    private val showHasLabel: Boolean by lazy { requireArguments().getBoolean("showHasLabelConversations") }
    private val hideSys: Boolean by lazy { requireArguments().getBoolean("hideSys") }
    private val hiddenLabels: Array<String> by lazy { requireArguments().getStringArray("hiddenLabels") ?: arrayOf() }
    private val excludeLabels: Array<String> by lazy { requireArguments().getStringArray("excludeLabels") ?: arrayOf() }

    /**
     * Passed by reference to the adapter, which draws them in the first and last rows. Both lists
     * are cleared in onDestroyView so a recreated view starts empty.
     */
    private val headerViews = arrayListOf<View>()
    private val footerViews = arrayListOf<View>()
    /**
     * Also the test for hasMore: a page shorter than 100 items means the end has been reached.
     */
    private val pageSize = 100
    /**
     * Keeps page loads from overlapping. It is set before each request and cleared after a refresh
     * is applied or an appended page is added.
     */
    private var loading = false

    /**
     * Read directly by the adapter, so insert, remove and move calls here must match the notify
     * calls on the same indices.
     */
    private val labelList = arrayListOf<Label>()
    private val conversationList = arrayListOf<Conversation>()

    /**
     * A label ALL_DATA_INVALID event reloads the first page; every other event updates one row.
     * The empty state is recomputed after each event.
     */
    private val conversationListener = { event: ListChangeType, data: ConversationSummary ->
        when(data) {
            is Conversation -> handleConversationEvent(event, data)
            is Label -> if (event == ListChangeType.ALL_DATA_INVALID) onLabelChanged(data.id) else handleLabelEvent(event, data)
        }
        updateEmptyState()
    }

    private val actionHelper by lazy { UserInfoCache.getInstance(requireContext()) }
    /**
     * Shared with LoadMoreView and the scroll listener. It starts false, which the value!! reads
     * rely on.
     */
    private val hasMore = MutableLiveData(false)
    private val drateNixTip by lazy { DrateNixTipView(requireContext()) }

    // Adapter position 0 holds the header views, followed by the labels and then the conversations
    private fun toAdapterPosition(type: ListItemType, position: Int): Int {
        // Example: with 3 labels, conversation index 2 maps to 2 + 1 + 3 = 6, and label index 0
        // maps to 1.
        var adapterPosition = position + 1
        if (type == ListItemType.CONVERSATION) adapterPosition += labelList.size
        return adapterPosition
    }

    // Binary search among the non-top conversations, which are ordered newest first
    private fun indexForTimestamp(sentTime: Long): Int {
        // Returns the insertion index that keeps non-top rows in descending timestamp order,
        // placing the new row after any with an equal timestamp. Example with timestamps
        // [50,40,30,20] and sentTime 35: the pivot at 2 (30) is smaller, so right = 2; the pivot
        // at 1 (40) is not, so left = 2; the pivot then equals left, and 30 < 35 returns 2,
        // between 40 and 30.
        if (conversationList.isEmpty()) return 0
        if (sentTime <= conversationList.last().latestTimestamp) return conversationList.size
        val topCount = firstNonTopIndex()
        val normCount = conversationList.size - topCount
        if (normCount == 0) return topCount
        if (sentTime >= conversationList[topCount].latestTimestamp) return topCount
        var left = topCount; var right = conversationList.size
        while (true) {
            val pivot = left + ((right - left) / 2)
            if (pivot == left) return if (conversationList[pivot].latestTimestamp < sentTime) pivot else pivot + 1
            if (conversationList[pivot].latestTimestamp >= sentTime) { left = pivot + 1 }
            else { right = pivot }
        }
    }

    /**
     * Assumes pinned rows sit together at the front. It returns size when every row is pinned or
     * the list is empty.
     */
    private fun firstNonTopIndex() = conversationList.indexOfFirst { !it.isTop }.run { if (this == -1) conversationList.size else this }

    private fun notifyItemInsertedAt(type: ListItemType, position: Int) {
        val adapter = binding.conversationList.adapter ?: return
        val adapterPosition = toAdapterPosition(type, position)
        adapter.notifyItemInserted(adapterPosition)
        // Rebinds every row from the inserted one to the end, including the footer, because their
        // positions all shifted by one.
        adapter.notifyItemRangeChanged(adapterPosition, adapter.itemCount - adapterPosition)
    }

    private fun notifyItemRemovedAt(type: ListItemType, position: Int) {
        val adapter = binding.conversationList.adapter ?: return
        val adapterPosition = toAdapterPosition(type, position)
        adapter.notifyItemRemoved(adapterPosition)
        adapter.notifyItemRangeChanged(adapterPosition, adapter.itemCount - adapterPosition)
    }

    private fun notifyItemMovedAt(type: ListItemType, fromPosition: Int, toPosition: Int) {
        val adapter = binding.conversationList.adapter ?: return
        val fromAdapterPosition = toAdapterPosition(type, fromPosition)
        val toAdapterPosition = toAdapterPosition(type, toPosition)
        // The same start and end position means only the content changed, so a single rebind is
        // enough.
        if (fromAdapterPosition == toAdapterPosition) adapter.notifyItemChanged(fromAdapterPosition)
        else {
            adapter.notifyItemMoved(fromAdapterPosition, toAdapterPosition)
            // Example: a move from 5 to 2 rebinds positions 2 through 5, a count of 4, covering
            // every row whose position shifted.
            adapter.notifyItemRangeChanged(min(fromAdapterPosition, toAdapterPosition), abs(fromAdapterPosition - toAdapterPosition) + 1)
        }
    }
    private fun notifyItemChangedAt(type: ListItemType, position: Int) { binding.conversationList.adapter?.notifyItemChanged(toAdapterPosition(type, position)) }

    /**
     * Tests conversation labels against excludeLabels only; hiddenLabels filters label rows
     * instead.
     */
    private fun containsHiddenLabel(labels: Array<String>) = excludeLabels.any { labels.contains(it) }
    
    /**
     * Each branch repeats one filter. A label list accepts only conversations carrying labelId.
     * The main list accepts labelled conversations only when showHasLabel is set and none of their
     * labels is in excludeLabels.
     */
    private fun handleConversationEvent(eventType: ListChangeType, conv: Conversation) {
        if (_binding == null) return
        when (eventType) {
            ListChangeType.ADDED -> {
                if (labelId != "0" && conv.labels?.contains(labelId) != true) return
                if (!conv.labels.isNullOrEmpty() && labelId == "0") {
                    if (showHasLabel.not()) return
                    if (containsHiddenLabel(conv.labels)) return
                }
                // A new conversation is treated as the newest unpinned one, so it goes directly
                // after the pinned block.
                val insertIndex = firstNonTopIndex()
                conversationList.add(insertIndex, conv)
                notifyItemInsertedAt(ListItemType.CONVERSATION, insertIndex)
            }
            ListChangeType.REMOVED -> {
                // No label filter here; any loaded row with this id is dropped.
                val originalIndex = conversationList.indexOfFirst { it.id == conv.id }
                if (originalIndex != -1) {
                    conversationList.removeAt(originalIndex)
                    notifyItemRemovedAt(ListItemType.CONVERSATION, originalIndex)
                }
            }
            ListChangeType.TOP -> {
                if (labelId != "0" && conv.labels?.contains(labelId) != true) return
                if (labelId == "0" && !conv.labels.isNullOrEmpty() && (showHasLabel.not() || containsHiddenLabel(conv.labels))) return
                val originalIndex = conversationList.indexOfFirst { it.id == conv.id }
                // Pinning always moves the row to index 0, so the most recently pinned
                // conversation comes first.
                if (conv.isTop) {
                    if (originalIndex != -1) {
                        conversationList.removeAt(originalIndex)
                        conversationList.add(0, conv)
                        notifyItemMovedAt(ListItemType.CONVERSATION, originalIndex, 0)
                    } else {
                        conversationList.add(0, conv)
                        notifyItemInsertedAt(ListItemType.CONVERSATION, 0)
                    }
                } else {
                    if (originalIndex != -1) {
                        // The row is removed before the search so its old slot does not affect the
                        // new index.
                        conversationList.removeAt(originalIndex)
                        val insertIndex = indexForTimestamp(conv.latestTimestamp)
                        // If the row would sort to the end of the loaded list while hasMore.value
                        // is true, it is only removed here, because a later page load can bring it
                        // back. Otherwise it is moved to its new slot.
                        if (insertIndex >= conversationList.size && (insertIndex != conversationList.size || hasMore.value!!)) {
                            notifyItemRemovedAt(ListItemType.CONVERSATION, originalIndex)
                        } else {
                            conversationList.add(insertIndex, conv)
                            notifyItemMovedAt(ListItemType.CONVERSATION, originalIndex, insertIndex)
                        }
                    }
                }
            }
            ListChangeType.UPDATE -> {
                if (labelId != "0" && conv.labels?.contains(labelId) != true) return
                if (!conv.labels.isNullOrEmpty() && labelId == "0") {
                    if (showHasLabel.not()) return
                    if (containsHiddenLabel(conv.labels)) return
                }
                val existingIndex = conversationList.indexOfFirst { it.id == conv.id }
                if (existingIndex != -1) {
                    // Pinned rows keep their place and are only replaced. Unpinned rows are
                    // re-sorted by their new timestamp.
                    if (conv.isTop) {
                        conversationList[existingIndex] = conv
                        notifyItemChangedAt(ListItemType.CONVERSATION, existingIndex)
                    } else {
                        conversationList.removeAt(existingIndex)
                        val insertIndex = indexForTimestamp(conv.latestTimestamp)
                        conversationList.add(insertIndex, conv)
                        notifyItemMovedAt(ListItemType.CONVERSATION, existingIndex, insertIndex)
                    }
                } else {
                    if (conv.isTop) {
                        conversationList.add(0, conv)
                        notifyItemInsertedAt(ListItemType.CONVERSATION, 0)
                    } else {
                        val insertIndex = firstNonTopIndex()
                        conversationList.add(insertIndex, conv)
                        notifyItemInsertedAt(ListItemType.CONVERSATION, insertIndex)
                    }
                }
            }
            ListChangeType.LABEL_ADDED -> {
                if (labelId == "0") {
                    // On the main list, a conversation that gains a label stays only when labelled
                    // conversations are shown and none of its labels is excluded; otherwise it is
                    // removed. The !! expects labels to be present for this event.
                    if (showHasLabel && !containsHiddenLabel(conv.labels!!)) return
                    val existingIndex = conversationList.indexOfFirst { it.id == conv.id }
                    if (existingIndex != -1) {
                        conversationList.removeAt(existingIndex)
                        notifyItemRemovedAt(ListItemType.CONVERSATION, existingIndex)
                    }
                } else if (conv.labels?.contains(labelId) == true) {
                    val isExists = conversationList.any{ it.id == conv.id }
                    if (!isExists) {
                        // A pinned conversation goes to the end of the pinned block; an unpinned
                        // one is placed by timestamp.
                        val insertIndex = if (conv.isTop) firstNonTopIndex() else indexForTimestamp(conv.latestTimestamp)
                        conversationList.add(insertIndex, conv)
                        notifyItemInsertedAt(ListItemType.CONVERSATION, insertIndex)
                    }
                }
            }
            ListChangeType.LABEL_REMOVED -> {
                if (labelId == "0") {
                    // A conversation that still carries labels and would be filtered out is
                    // ignored.
                    if (!conv.labels.isNullOrEmpty() && (showHasLabel.not() || containsHiddenLabel(conv.labels))) return
                    val shownIndex = conversationList.indexOfFirst { it.id == conv.id }
                    // A row already shown is replaced in place without re-sorting.
                    if (shownIndex != -1) { conversationList[shownIndex] = conv; notifyItemChangedAt(ListItemType.CONVERSATION, shownIndex); return }
                    val insertIndex = indexForTimestamp(conv.latestTimestamp)
                    // Same rule as for unpinning: a row that sorts past the loaded page is skipped
                    // while more pages remain.
                    if (insertIndex >= conversationList.size && (insertIndex != conversationList.size || hasMore.value!!)) return
                    conversationList.add(insertIndex, conv)
                    notifyItemInsertedAt(ListItemType.CONVERSATION, insertIndex)
                } else {
                    val originalIndex = conversationList.indexOfFirst { it.id == conv.id }
                    // On a label list, the row is dropped only once its labels no longer include
                    // labelId.
                    if (originalIndex != -1 && conv.labels?.contains(labelId) != true) {
                        conversationList.removeAt(originalIndex)
                        notifyItemRemovedAt(ListItemType.CONVERSATION, originalIndex)
                    }
                }
            }
            else -> {}
        }
    }

    private fun handleLabelEvent(type: ListChangeType, label: Label) {
        // Label rows exist only on the main list, and labels in hiddenLabels never get one. New
        // labels are appended after the existing ones.
        if (_binding == null || labelId != "0" || hiddenLabels.contains(label.id)) return
        when (type) {
            ListChangeType.UPDATE -> { labelList.indexOfFirst { it.id == label.id }.let { if (it != -1) { labelList[it] = label; notifyItemChangedAt(ListItemType.LABEL, it) } } }
            ListChangeType.ADDED -> { labelList.add(label); notifyItemInsertedAt(ListItemType.LABEL, labelList.size - 1) }
            ListChangeType.REMOVED -> { labelList.indexOfFirst { it.id == label.id }.let { if (it != -1) { labelList.removeAt(it); notifyItemRemovedAt(ListItemType.LABEL, it) } } }
            else -> {}
        }
    }

    private fun onLabelChanged(labelId: String) {
        if (_binding == null) return
        // Reloads only the first page of conversations; label rows stay as they are.
        loadConversations(true)
    }

    /**
     * Rebinds each conversation row whose id equals the updated user id, and each label row whose
     * latest conversation has that id.
     */
    private fun onUserInfoUpdated(userInfo: UserInfo) {
        if (_binding == null) return
        conversationList.forEachIndexed { index, conversation ->
            if (conversation.id == userInfo.userId) {
                conversation.setTag(index, null)
                notifyItemChangedAt(ListItemType.CONVERSATION, index)
            }
        }
        labelList.forEachIndexed { index, label -> if (userInfo.userId == label.latestConversation?.id) notifyItemChangedAt(ListItemType.LABEL, index) }
    }

    private fun updateEmptyState() {
        if (_binding == null) return
        // Assumes the header and footer rows are always counted, so more than two rows means at
        // least one label or conversation is shown.
        val hasData = (binding.conversationList.adapter?.itemCount ?: 0) > 2
        drateNixTip.setVisibility(hasData)
        binding.emptyView.setVisibility(if (hasData) View.GONE else View.VISIBLE)
    }

    fun initView() {
        // The adapter receives the shared lists, so it must be set before any load writes to them.
        binding.conversationList.itemAnimator = null
        binding.conversationList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.conversationList.adapter = ConversationAdapter(requireContext(), labelList, conversationList, headerViews, footerViews, actionHelper)
        binding.conversationList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // The next page loads only when scrolling stops with the footer row visible,
                // hasMore.value is true, and no load is running.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) if (hasMore.value!! && !loading) if ((recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition() == recyclerView.adapter!!.itemCount - 1) loadConversations(false)
            }
        })
        // Only the main list gets the system headers and a top margin on the empty view; the
        // "drateNix" list gets its tip view as a header instead.
        if (labelId == "0") {
            binding.emptyView.updateLayoutParams<ConstraintLayout.LayoutParams> { topMargin = 84.dpToPx() }
            if (!hideSys) {
                val sysView = LetterSystemMessageView(requireContext())
                LastMessageHolder.lastMessages.observe(viewLifecycleOwner) { sysView.bindLastMessage(it, "") }
                addHeaderView(sysView)
            }
            if (AppConfig.instance.isMessageQuickMatchEnabled && Util.getSelfUserInfo().gender == 1) addHeaderView(LetterQuickMatchMessageView(requireContext()))
        } else if (labelId == "drateNix") addHeaderView(drateNixTip)
        // LoadMoreView observes hasMore, the same value the scroll listener reads.
        addFooterView(LoadMoreView(requireContext(), hasMore))
        // The empty view content is supplied by ConversationUiConfig for this labelId.
        binding.emptyView.addView(ConversationUiConfig.instance.createLabelView(requireContext(), labelId), FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
    }

    private fun loadLabels() {
        if (_binding == null) return
        if (labelId != "0") return
        labelList.clear()
        // The list is rebuilt from ConversationManager's current labels, minus those in
        // hiddenLabels.
        labelList.addAll(ConversationManager.instance.labels.filter { !hiddenLabels.contains(it.id) })
        binding.conversationList.adapter?.run {
            notifyItemRangeInserted(0, labelList.size)
            notifyItemRangeChanged(labelList.size, itemCount - labelList.size)
            updateEmptyState()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun loadConversations(refresh: Boolean) {
        loading = true
        val sentTime = if (refresh || conversationList.isEmpty()) 0L else conversationList.last().latestTimestamp
        ConversationManager.instance.loadLabelConversationsAsync(labelId, showHasLabel, pageSize, sentTime, *excludeLabels) { data ->
            if (_binding == null) return@loadLabelConversationsAsync
            hasMore.setValue(data.size >= pageSize)
            if (refresh) {
                conversationList.clear()
                conversationList.addAll(data)
                binding.conversationList.adapter?.notifyDataSetChanged()
                loading = false
            } else {
                binding.conversationList.postDelayed({ appendConversations(data) }, 200)
            }
            updateEmptyState()
        }
    }

    private fun appendConversations(list: List<Conversation>) {
        // loading is still cleared when the view is gone; otherwise later scroll events could
        // never start a page load.
        if (_binding == null) { loading = false; return }
        val startIndex = conversationList.size
        // Filters out rows of the new page whose id already appears among the last pageSize loaded
        // rows, or among all rows when fewer are loaded. Example: with 250 loaded, indices 150 to
        // 249 are checked.
        val localConverList = if (conversationList.size >= pageSize) conversationList.subList(conversationList.size - pageSize, conversationList.size) else ArrayList(conversationList)
        val finalList = list.filter { conv -> localConverList.none { conv.id == it.id } }
        conversationList.addAll(finalList)
        binding.conversationList.adapter?.run {
            // The same value as toAdapterPosition(CONVERSATION, startIndex): one header row, then
            // the labels, then the existing conversations.
            val insertAdapterPosition = labelList.size + 1 + startIndex
            notifyItemRangeInserted(insertAdapterPosition, finalList.size)
            val lastItemAdapterPosition = insertAdapterPosition + finalList.size
            // Rebinds the rows after the new ones, which covers the footer.
            notifyItemRangeChanged(lastItemAdapterPosition, itemCount - lastItemAdapterPosition)
        }
        loading = false
    }

    /**
     * All header views share adapter row 0, so adding one only rebinds that row.
     */
    private fun addHeaderView(view: View) { headerViews.add(view); binding.conversationList.adapter?.notifyItemChanged(0) }
    private fun addFooterView(view: View) { footerViews.add(view); binding.conversationList.adapter?.run { notifyItemChanged(itemCount - 1) } }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is created before the listeners are registered, and initView runs after it,
        // since both use binding.
        _binding = RongTestConversationFragmentBinding.inflate(inflater, container, false)
        ConversationManager.instance.addConversationListener(conversationListener)
        actionHelper.addListener(this::onUserInfoUpdated)
        initView()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding first makes any late callback return early.
        _binding = null
        headerViews.clear()
        footerViews.clear()
        actionHelper.removeListener(this::onUserInfoUpdated)
        ConversationManager.instance.removeListenerAsync(conversationListener)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just once per view.
        LastMessageHolder.subscribeLastMessage()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Labels load before conversations so conversation positions include the label offset.
        // Both wait until ConversationManager runs its pending callbacks.
        ConversationManager.instance.addPendingCallbackAsync {
            loadLabels()
            loadConversations(true)
        }
    }
}
