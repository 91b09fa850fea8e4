/*
 * Shows a feed of dynamic items of one type in a RecyclerView, backed by a DynamicViewModel whose
 * data list and loading state are observed and pushed into a DynamicAdapter and the
 * pull-to-refresh layout. Adapter events arrive as string keys in handleAdapterListener and go out
 * to navigation, comment input, menus, video playback or view-model calls. Local broadcasts from
 * other screens (comments, likes, deletions, chat-up marks) are fed into the view model so this
 * list stays in step with them. One visibleItemHolder tracks the first completely visible row:
 * scroll-idle and resume pick it and load its video cover, while scrolling, pausing and view
 * teardown switch it back to its icon or release its video. setupList runs once the view exists,
 * and onDestroyView undoes each registration it makes.
 */
package zyx.unico.sdk.main.dynamic.listall

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.quaratia.xiaohuanle.R

import app.alert.BottomMenuDialog
import app.alert.MessageDialog2
import app.api.fromFragment
import app.ui.binding.FragmentDynamicAllListBinding
import app.jallalix.JallaLixManager
import app.jallalix.JallalixDialog
import app.core.isLoading
import app.dynamic.DynamicCommentHelper
import app.dynamic2.DynamicAdapter
import app.dynamic2.DynamicViewHolder
import app.dynamic2.DynamicViewModel
import app.dynamic2.DynamicViewModelFactory
import app.recycler.ScrollToTopObserver
import app.dialog6.AppState

import zyx.unico.sdk.basic.InputActivity
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.basic.PureBaseFragment
import zyx.unico.sdk.bean.DynamicComment
import zyx.unico.sdk.bean.DynamicItemBean
import zyx.unico.sdk.bean.DynamicPraise
import zyx.unico.sdk.main.ReportActivity
import zyx.unico.sdk.main.dynamic.details.DynamicDetailsActivity
import zyx.unico.sdk.main.dynamic.listfollow.DynaRemindMsgActivity
import zyx.unico.sdk.main.letter.ConversationActivity
import zyx.unico.sdk.main.personal.profile.userinfo.UserInfoActivity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.widgets.pub.VideoViewerActivity

class DynamicCellFragment : PureBaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; every `binding!!` below assumes the
     * view is alive.
     */
    private var binding: FragmentDynamicAllListBinding? = null
    /**
     * Created once per fragment instance, so it outlives each view; onDestroyView detaches it and
     * clears its listener and observer.
     */
    private val adapter: DynamicAdapter by lazy { DynamicAdapter() }

    private var adapterObserver: ScrollToTopObserver? = null
    /**
     * Set only by updateCurrentHolder; it is the row whose video cover is loaded, and other
     * lifecycle and scroll paths switch it back to the icon.
     */
    private var visibleItemHolder: DynamicViewHolder? = null

    /**
     * `!!` throws if the fragment was built without arguments; with a bundle but no key, getInt
     * yields 0.
     */
    private val fragmentType: Int by lazy { arguments?.getInt(KEY_TYPE)!! }

    /**
     * Scoped to this fragment, so the factory gets the type once and the same view model survives
     * view recreation.
     */
    private val viewModel: DynamicViewModel by viewModels {
        DynamicViewModelFactory(fragmentType) // 将参数传递进去
    }

    companion object {
        private const val KEY_TYPE = "type"

        fun newInstance(type: Int): DynamicCellFragment {
            val fragment = DynamicCellFragment()
            val bundle = Bundle()
            bundle.putInt(KEY_TYPE, type)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // onDestroyView nulls the binding, so a recreated view always inflates afresh;
        // attachToRoot is false because the fragment manager attaches the root.
        if (binding == null) {
            binding = FragmentDynamicAllListBinding.inflate(inflater, container, false)
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        // These steps run before `binding = null` because each of them reaches the views through
        // the binding.
        binding!!.recyclerView.adapter = null
        adapter.itemListener = null
        adapterObserver?.let {
            adapter.unregisterAdapterDataObserver(it)
        }
        // Unregisters the same lazy receiver instance that setupList registered.
        LocalBroadcastManager.getInstance(Util.appContext).unregisterReceiver(receiver)
        binding!!.refreshLayout.setOnRefreshListener(null)
        binding!!.recyclerView.removeOnScrollListener(scrollListener)
        // Releases the current row's video while its view still exists.
        visibleItemHolder?.releaseVideo()
        binding = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Reverts the current row to its icon while the screen is not in front; onResume picks a
        // row again.
        val holder = visibleItemHolder
        if (holder != null) {
            holder.showVideoIcon()
        }
    }

    override fun onResume() {
        super.onResume()
        refreshVisibleRange()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupList()
        // Observing with viewLifecycleOwner stops updates at onDestroyView, when the binding is
        // already null.
        viewModel.getDataList().observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }
        viewModel.getLoading().observe(viewLifecycleOwner) {
            binding!!.refreshLayout.isRefreshing = it.isLoading
        }
        // Each new unread count is forwarded to the view model.
        AppState.instance.unreadCount.observe(viewLifecycleOwner) {
            viewModel.updateUnread(it)
        }
        // The first load passes true, which skips the unread-count fetch; pull-to-refresh passes
        // false.
        refreshData(true)
    }

    private fun setupList() {
        // 注册监听器
        val filter = IntentFilter().apply {
            // These action strings must match the branches in the receiver; an action listed here
            // without a branch would be ignored.
            addAction("actionJallalixHomeRefresh")
            addAction("actionDynamicComment")
            addAction("actionDynamicDetailsLike")
            addAction("actionDynamicCommentDelete")
            addAction("actionDynamicDelete")
        }
        LocalBroadcastManager.getInstance(Util.appContext).registerReceiver(receiver, filter)
        binding!!.refreshLayout.setColorSchemeResources(R.color.pull_refresh)
        binding!!.refreshLayout.setOnRefreshListener { refreshData(false) }
        val list = binding!!.recyclerView
        list.layoutManager = LinearLayoutManager(list.context)
        // With no item animator, rows changed by submitList are redrawn in place without change
        // animations.
        list.itemAnimator = null
        list.adapter = adapter
        // Kept in adapterObserver so onDestroyView can unregister this exact instance.
        val observer = ScrollToTopObserver(list).also { adapterObserver = it }
        adapter.registerAdapterDataObserver(observer)
        // 设置监听器
        adapter.itemListener = ::handleAdapterListener
        // The scroll listener drives the choice of the current video row.
        list.addOnScrollListener(scrollListener)
    }

    /**
     * Dispatches adapter events by key; the plain `as` casts throw ClassCastException if a payload
     * has another type, and unknown keys do nothing.
     */
    private fun handleAdapterListener(type: String, data: Any?) {
        when (type) {
            "item_square_click" -> openDetails(data as View)
            "ITEM_CLICK_NEW_MESSAGE_ALL" -> clearNewMessages()
            "ITEM_COMMENT_HEAD_CLICK" -> openUserInfoById(data as Int)
            "item_comment_click" -> showCommentInput(data as DynamicItemBean)
            "item_comment_reply_click" -> showReplyInput(data as DynamicComment)
            "item_video_play_click" -> playVideo(data as View)
            "item_more_click" -> showMoreMenu(data as DynamicItemBean)
            "LETTER_CLICK" -> openConversation(data as DynamicItemBean)
            "item_follow_click" -> viewModel.follow(data as? DynamicItemBean)
            "item_message_click" -> {
                // A payload that is not a DynamicItemBean ends the whole handler without opening a
                // conversation.
                val item = data as? DynamicItemBean ?: return
                ConversationActivity.startConversation(context, item.memberId, item.nickName)
            }
            "item_praise_click" -> openUserInfoById(data as Int)
            "item_info_click" -> openUserInfo(data as DynamicItemBean)
            "CHAT_UP_CLICK" -> startChat(data as DynamicItemBean)
        }
    }

    /**
     * Expects the clicked view's tag to hold the item and uses the first entry of dynamicImgList
     * as the video; any missing piece returns silently.
     */
    private fun playVideo(view: View) {
        val activity = activity ?: return
        val item = view.tag as DynamicItemBean
        val img = view.findViewById<View>(R.id.localVideoView) ?: return
        val videoBean = item.dynamicImgList?.firstOrNull() ?: return
        // Embedding the view's toString makes the shared-element name unique per view instance.
        img.transitionName = "transition$img"
        VideoViewerActivity.launch(
            activity as PureBaseActivity,
            img,
            videoBean.imgUrl ?: "",
            videoBean.width,
            videoBean.height
        ) { _, _, _, _ ->
            img.postDelayed({
                // The viewer's callback clears the transition name 400 ms later so the view no
                // longer carries a shared-element name.
                img.transitionName = null
            }, 400)
        }
    }

    /**
     * Example: gender 0 returns at once; equal to the own gender shows a toast; 2 calls
     * viewModel.jallaLix; 1 goes through the status check and then the quick or dialog path; any
     * other value does nothing.
     */
    private fun startChat(item: DynamicItemBean?) {
        if (item == null) {
            return
        }
        val activity = activity ?: return
        if (item.gender == 0) {
            return
        }
        if (item.gender == Util.getSelfUserInfo().gender) {
            Util.showToast("相同性别不允许聊天")
            return
        }
        if (item.gender == 2) {
            viewModel.jallaLix(item.memberId)
        } else if (item.gender == 1) {
            val status = item.jallaLixStatus
            // A jallaLixStatus of 2 blocks a second chat-up on the same day.
            if (status == 2) {
                Util.showToast("今日已经聊天过他了哦~请耐心等待回复")
                return
            }
            // 判断是否开启快捷聊天，true:则直接发送快捷聊天，false:打开聊天弹框
            val isQuickJallaLix = JallaLixManager.instance.isQuickJallaLixEnabled(Util.getSelfUserInfo())
            if (isQuickJallaLix) {
                JallaLixManager.instance.sendAnchorJallaLix(Util.getSelfUserInfo().quickJallaLixInfo, 3, item.memberId) { success ->
                    if (success) {
                        // The broadcast below also reaches this fragment's own receiver, so
                        // markJallaLix runs again with the same memberId.
                        viewModel.markJallaLix(item.memberId)
                        // 发送广播，要求主页更新用户状态
                        val broadcastIntent = Intent("actionJallalixHomeRefresh")
                            .putExtra("memberId", item.memberId)
                        LocalBroadcastManager.getInstance(Util.appContext).sendBroadcast(broadcastIntent)
                    }
                }
            } else {
                // Without the quick option a JallalixDialog is shown, and only a successful result
                // marks the member and sends the refresh broadcast.
                JallalixDialog(activity, 3).showWithMemberId(item.memberId) { success ->
                    if (success) {
                        viewModel.markJallaLix(item.memberId)
                        // 发送广播，要求主页更新用户状态
                        val broadcastIntent = Intent("actionJallalixHomeRefresh")
                            .putExtra("memberId", item.memberId)
                        LocalBroadcastManager.getInstance(Util.appContext).sendBroadcast(broadcastIntent)
                    }
                }
            }
        }
    }

    /**
     * Both paths reload with refreshPage(true); only a user pull (false) also refetches the unread
     * count, which then reaches the view model through the observer in onViewCreated.
     */
    private fun refreshData(isForce: Boolean) {
        if (!isForce) {
            AppState.instance.fetchUnreadCount()
        }
        viewModel.refreshPage(true)
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // The current row is chosen only once scrolling stops, not on every frame.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // 滑动停止后重新确定当前的item
                val layoutManager = recyclerView.layoutManager
                val range = if (layoutManager is LinearLayoutManager) {
                    findVisibleRange(layoutManager)
                } else {
                    // Fallback when the layout manager is not linear: position 0 is treated as the
                    // current row.
                    intArrayOf(0, 0)
                }
                updateCurrentHolder(range)
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Any movement reverts the current row to its icon until the next idle state.
            if (visibleItemHolder != null) {
                visibleItemHolder!!.showVideoIcon()
            }
        }
    }

    /**
     * Either position is -1 (RecyclerView.NO_POSITION) when no item is completely visible, e.g.
     * one item taller than the screen.
     */
    private fun findVisibleRange(manager: LinearLayoutManager): IntArray {
        val first = manager.findFirstCompletelyVisibleItemPosition()
        val last = manager.findLastCompletelyVisibleItemPosition()
        return intArrayOf(first, last)
    }

    /**
     * Lazy so that registration and unregistration use the same object.
     */
    private val receiver: BroadcastReceiver by lazy { object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
            when (intent.action) {
                "actionJallalixHomeRefresh" -> {
                    // A missing extra yields memberId 0, which is still passed to markJallaLix.
                    val id = intent.getIntExtra("memberId", 0)
                    viewModel.markJallaLix(id)
                }

                "actionDynamicComment" -> {
                    val dynamicId = intent.getIntExtra("dynamicId", 0)
                    // Returns without changing the list when the extra is missing or fromJson2
                    // yields null.
                    val commentBean = Util.fromJson2(intent.getStringExtra("commentBean"), DynamicComment::class.java) ?: return
                    viewModel.addComment(dynamicId, commentBean)
                }

                "actionDynamicCommentDelete" -> {
                    val itemId = intent.getIntExtra("dynamicId", 0)
                    val commentBean = Util.fromJson2(intent.getStringExtra("deleteCommentBean"), DynamicComment::class.java) ?: return
                    viewModel.removeComment(itemId, commentBean)
                }

                "actionDynamicDetailsLike" -> {
                    val itemId = intent.getIntExtra("dynamicId", 0)
                    val praiseBean = Util.fromJson2(intent.getStringExtra("praiseBean"), DynamicPraise::class.java) ?: return
                    viewModel.updatePraise(itemId, praiseBean, true)
                }

                "actionDynamicDelete" -> {
                    val itemId = intent.getIntExtra("dynamicId", 0)
                    // removeDynamic takes the id as a string, so the int is converted.
                    viewModel.removeDynamic(itemId.toString())
                }
            }
        }
    } }

    /**
     * Returns the range it used; a non-linear layout manager falls back to [0, 0].
     */
    private fun refreshVisibleRange(): IntArray {
        var range = intArrayOf(0, 0)
        val layoutManager = binding!!.recyclerView.layoutManager
        if (layoutManager is LinearLayoutManager) {
            range = findVisibleRange(layoutManager)
        }
        updateCurrentHolder(range)
        return range
    }

    /**
     * Always reverts the old holder first; then, for range [3, 5], the holder at position 3
     * becomes current and loads its cover.
     */
    private fun updateCurrentHolder(range: IntArray?) {
        if (visibleItemHolder != null) {
            visibleItemHolder!!.showVideoIcon()
        }

        // Either -1 means nothing is completely visible, so visibleItemHolder keeps its old value.
        if (range!![0] == -1 || range[1] == -1) {
            return
        }

        // 取第一个完全可见的item作为当前holder
        val holder = binding!!.recyclerView.findViewHolderForAdapterPosition(range[0]) as? DynamicViewHolder ?: return
        visibleItemHolder = holder
        holder.loadVideoCover()
    }

    private fun openUserInfo(item: DynamicItemBean) {
        val activity = activity ?: return
        UserInfoActivity.start(activity, item.memberId)
    }

    private fun openUserInfoById(memberId: Int) {
        val activity = activity ?: return
        UserInfoActivity.start(activity, memberId)
    }

    private fun openDetails(view: View) {
        // A tag that is not a DynamicItemBean ends the click without opening the details screen.
        val item = view.tag as? DynamicItemBean ?: return
        val activity = activity ?: return
        // The view's toString makes the name unique per view instance.
        view.transitionName = "transitionName$view"
        DynamicDetailsActivity.start(activity as PureBaseActivity, item)
    }

    /**
     * Confirming calls deleteDynamic with this fragment; giving up only records the dialog click.
     */
    private fun showDeleteDialog(itemId: Int) {
        val activity = activity ?: return
        MessageDialog2.MessageDialogBuilder(activity)
            .setTitle(getString(R.string.delete))
            .setMessage(getString(R.string.delete_moment_hint))
            .setPositiveButton(getString(R.string.confirm)) { dialog, which ->
                viewModel.deleteDynamic(this, itemId)
                SensorsDataAutoTrackHelper.trackDialog(dialog, which)
            }
            .setNegativeButton(getString(R.string.give_up)) { dialog, which ->
                SensorsDataAutoTrackHelper.trackDialog(dialog, which)
            }
            .show()
    }

    private fun showMoreMenu(item: DynamicItemBean) {
        val activity = activity ?: return
        val builder = BottomMenuDialog.Builder(activity)
        // Own items get a delete entry and others a report entry, so exactly one of the two
        // appears before cancel.
        if (item.memberId == Util.getSelfUserInfo().id) {
            builder.addItem("删除") { dialog, which ->
                showDeleteDialog(item.dynamicId)
                SensorsDataAutoTrackHelper.trackDialog(dialog, which)
            }
        }
        if (item.memberId != Util.getSelfUserInfo().id) {
            builder.addItem("举报") { dialog, which ->
                ReportActivity.start(activity, 1, item.dynamicId)
                SensorsDataAutoTrackHelper.trackDialog(dialog, which)
            }
        }
        builder.addItem("取消") { dialog, which ->
            SensorsDataAutoTrackHelper.trackDialog(dialog, which)
        }
            .build()
            .show()
    }

    private fun clearNewMessages() {
        val activity = activity ?: return
        // The unread count is reset before the reminder-message screen opens.
        AppState.instance.resetUnreadCount()
        DynaRemindMsgActivity.start(activity)
    }

    private fun openConversation(item: DynamicItemBean) {
        val context = getContext() ?: return
        ConversationActivity.startConversation(context, item.memberId, item.nickName)
    }

    private fun showReplyInput(item: DynamicComment) {
        val ctx = getContext() ?: return
        // Replies use type 2 and pass the comment's id; InputActivity calls onTextChanged with the
        // text to submit.
        InputActivity.launch(ctx, true, Gravity.TOP, "回复 ${item.commentMemberNickName}", "", false, false, object : InputActivity.Listener {
            override fun onTextChanged(text: CharSequence) {
                DynamicCommentHelper.submitComment(ctx, fromFragment(), item.dynamicId, 2, text.toString(), item.id)
            }
        })
    }

    private fun showCommentInput(data: DynamicItemBean) {
        val ctx = getContext() ?: return
        // Top-level comments use type 1 and pass null as the parent comment id.
        InputActivity.launch(ctx, true, Gravity.TOP, "发表评论", "", false, false, object : InputActivity.Listener {
            override fun onTextChanged(text: CharSequence) {
                DynamicCommentHelper.submitComment(ctx, fromFragment(), data.dynamicId, 1, text.toString(), null)
            }
        })
    }

}
