/*
 * Shows one member's list of dynamics in a pull-to-refresh RecyclerView, backed by a
 * DynamicListViewModel built for the member id taken from the fragment arguments. Each paged list
 * the view model emits is submitted to the adapter, and the list then scrolls to the dynamic id
 * from the arguments. Adapter events arrive as string keys through itemListener and are routed to
 * helpers that open screens or dialogs or call the view model. Local broadcasts about comments,
 * praises and deletions are applied to the view model. Video playback follows scrolling: any
 * scroll pauses the current holder, and when scrolling stops the first completely visible item
 * becomes the current holder.
 */
package zyx.unico.sdk.main.dynamic.me

import android.content.BroadcastReceiver
import app.api.fromFragment
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.quaratia.xiaohuanle.R

import app.ui.binding.FragmentDynamicMineListBinding
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.core.isLoading
import app.alert.BottomMenuDialog
import app.alert.MessageDialog2
import app.dynamic.DynamicCommentHelper
import app.dynamic3.DynamicListAdapter
import app.dynamic3.DynamicListViewModel
import app.dynamic3.DynamicViewModelFactory
import app.dynamic3.DynamicViewHolder
import app.recycler.ScrollToTopObserver

import zyx.unico.sdk.basic.InputActivity
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.basic.PureBaseFragment
import zyx.unico.sdk.bean.DynamicComment
import zyx.unico.sdk.bean.DynamicItemBean
import zyx.unico.sdk.bean.DynamicPraise
import zyx.unico.sdk.main.ReportActivity
import zyx.unico.sdk.main.dynamic.details.DynamicDetailsActivity
import zyx.unico.sdk.main.letter.ConversationActivity
import zyx.unico.sdk.main.personal.profile.userinfo.UserInfoActivity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.widgets.pub.VideoViewerActivity

/**
 * 我的动态页面
 */
class MineDynamicFragment : PureBaseFragment() {

    /**
     * Both builders store the ids under "member_id" and "DYNAMIC_ID", the same keys the lazy
     * fields below read back, so a key renamed here must be renamed there too.
     */
    companion object Factory {

        /**
         * 创建实例
         * @param memberId 会员id
         * @return 返回实例
         */
        fun createWithMemberId(memberId: Int): MineDynamicFragment {
            val fragment = MineDynamicFragment()
            val bundle = Bundle()
            bundle.putInt("member_id", memberId)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * 创建实例
         * @param memberId 会员id
         * @param dynamicId 动态id
         * @return 返回实例
         */
        fun createWithIds(memberId: Int, dynamicId: Int): MineDynamicFragment {
            // Differs from createWithMemberId only by adding DYNAMIC_ID, which sets where the list
            // scrolls after each list submission.
            val fragment = MineDynamicFragment()
            val bundle = Bundle()
            bundle.putInt("member_id", memberId)
            bundle.putInt("DYNAMIC_ID", dynamicId)
            fragment.arguments = bundle
            return fragment
        }

    }

    /**
     * Bundle.getInt returns 0 for an absent key, so the !! throws only when the fragment has no
     * arguments at all; the value is read once, on first use.
     */
    private val memberIdLazy by lazy { arguments?.getInt("member_id")!! }
    /**
     * A fragment made by createWithMemberId has no DYNAMIC_ID, so this reads 0 and 0 is what
     * indexOfDynamic receives.
     */
    private val dynamicIdLazy by lazy { arguments?.getInt("DYNAMIC_ID")!! }
    private val adapterLazy by lazy { DynamicListAdapter() }
    /**
     * The factory captures the member id, so the view model that viewModels creates is bound to
     * this member for the fragment's whole life.
     */
    private val presenterLazy by lazy { DynamicViewModelFactory(memberIdLazy) }
    private val viewModelLazy by viewModels<DynamicListViewModel> { presenterLazy }

    /**
     * Set only by updateCurrentVideoHolder; it is paused on scroll and in onPause, and released in
     * onDestroyView.
     */
    private var currentVideoHolder: DynamicViewHolder? = null

    /** ScrollToTopObserver 操作 */
    private var adapterObserver: ScrollToTopObserver? = null

    /** 当前 View Binding */
    private var binding: FragmentDynamicMineListBinding? = null

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            when(newState) {
                // If the layout manager is not a LinearLayoutManager, the fallback is [0, 0],
                // which is not NO_POSITION, so the holder at position 0 is checked.
                RecyclerView.SCROLL_STATE_IDLE -> updateCurrentVideoHolder(
                    ((recyclerView.layoutManager as? LinearLayoutManager)?.findVisibleRange() ?: IntArray(2))
                )
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // onScrolled runs for every scroll delta, so pauseVideo is called many times during a
            // single fling.
            currentVideoHolder?.pauseVideo()

        }
    }
    /**
     * Held lazily so that the very instance registered in initViews is the one unregistered in
     * onDestroyView.
     */
    private val receiverLazy by lazy {
        object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                when (intent.action) {
                    // 动态评论
                    "actionDynamicComment" -> {
                        // A missing "dynamicId" extra reads as 0.
                        val dynamicId = intent.getIntExtra("dynamicId", 0)
                        // When fromJson2 yields null, the return leaves onReceive and the
                        // broadcast is ignored; the praise and comment-delete branches work the
                        // same way.
                        val commentBean: DynamicComment = Util.fromJson2(intent.getStringExtra("commentBean"), DynamicComment::class.java) ?: return
                        viewModelLazy.addComment(dynamicId, commentBean)
                    }
                    // 动态点赞
                    "actionDynamicDetailsLike" -> {
                        val dynamicId = intent.getIntExtra("dynamicId", 0)
                        val praiseBean: DynamicPraise = Util.fromJson2(intent.getStringExtra("praiseBean"), DynamicPraise::class.java) ?: return
                        viewModelLazy.addPraise(dynamicId, praiseBean, true)
                    }
                    // 删除评论
                    "actionDynamicCommentDelete" -> {
                        val dynamicId = intent.getIntExtra("dynamicId", 0)
                        val commentBean: DynamicComment = Util.fromJson2(intent.getStringExtra("deleteCommentBean"), DynamicComment::class.java) ?: return
                        viewModelLazy.removeComment(dynamicId, commentBean)
                    }
                    // 删除动态
                    "actionDynamicDelete" -> {
                        val dynamicId = intent.getIntExtra("dynamicId", 0)
                        // Unlike the other view model calls here, removeDynamic takes the id as a
                        // string.
                        viewModelLazy.removeDynamic(dynamicId.toString())
                    }
        }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // onDestroyView sets binding to null, so a fresh binding is inflated each time a new view
        // is created.
        binding = if (binding == null) FragmentDynamicMineListBinding.inflate(inflater, container, false) else binding
        return binding!!.root
    }

    override fun onDestroyView() {
        // The adapter lives as long as the fragment, so it is detached from the old RecyclerView
        // and its item listener dropped to stop it from referencing a destroyed view.
        binding!!.recyclerView.adapter = null
        adapterLazy.itemListener = null
        adapterObserver?.let { adapterLazy.unregisterAdapterDataObserver(it) }
        // Each new view registers the receiver again in initViews, so this unregister has to pair
        // with it.
        LocalBroadcastManager.getInstance(Util.appContext).unregisterReceiver(receiverLazy)
        binding!!.refreshLayout.setOnRefreshListener(null)
        binding!!.recyclerView.removeOnScrollListener(scrollListener)
        // Runs before binding is cleared, while the holder's views still exist.
        currentVideoHolder?.releaseVideo()
        binding = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        currentVideoHolder?.pauseVideo()
    }

    override fun onResume() {
        super.onResume()
        // Picks the current video holder again, because onPause paused it.
        updateVisibleItems()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        viewModelLazy.pagedList.observe(viewLifecycleOwner) {
            adapterLazy.submitList(it)
            // This runs on every emission, including later pages, so the list jumps back to the
            // target dynamic each time.
            binding!!.recyclerView.scrollToPosition(viewModelLazy.indexOfDynamic(dynamicIdLazy))
        }
        viewModelLazy.loading.observe(viewLifecycleOwner) {
            binding!!.refreshLayout.isRefreshing = it.isLoading
        }
        // Loads the first page; the same call serves pull-to-refresh.
        refreshData()
    }

    private fun initViews() {
        val filter = IntentFilter()

        filter.addAction("actionDynamicComment")
        filter.addAction("actionDynamicDetailsLike")
        filter.addAction("actionDynamicCommentDelete")
        filter.addAction("actionDynamicDelete")

        LocalBroadcastManager.getInstance(Util.appContext).registerReceiver(receiverLazy, filter)
        // Built from the RecyclerView and registered only after the adapter has been attached.
        adapterObserver = ScrollToTopObserver(binding!!.recyclerView)
        binding!!.refreshLayout.setColorSchemeResources(R.color.pull_refresh)
        binding!!.refreshLayout.setOnRefreshListener { refreshData() }
        binding!!.recyclerView.layoutManager = LinearLayoutManager(binding!!.recyclerView.context)
        binding!!.recyclerView.itemAnimator = null
        binding!!.recyclerView.adapter = adapterLazy
        adapterObserver?.let { adapterLazy.registerAdapterDataObserver(it) }
        // Each key expects a specific payload type; a safe cast that fails returns from the lambda
        // and the event is dropped.
        adapterLazy.itemListener = setListener@{ v, msg ->
            when (v) {
                "item_square_click" -> openDynamicDetails(msg as? View ?: return@setListener)
                "item_info_click" -> openUserInfo(msg as? DynamicItemBean ?: return@setListener)
                "item_praise_click" -> openUserInfoById(msg as? Int ?: return@setListener)
                "ITEM_COMMENT_HEAD_CLICK" -> openUserInfoById(msg as? Int ?: return@setListener)
                "item_like_click" -> likeDynamic(msg as? DynamicItemBean ?: return@setListener)
                "item_video_play_click" -> playVideo(msg as? View ?: return@setListener)
                "item_message_click" -> openConversation(msg as? DynamicItemBean ?: return@setListener)
                "item_more_click" -> showMoreMenu(msg as? DynamicItemBean ?: return@setListener)
                "item_follow_click" -> viewModelLazy.followUser(msg as? DynamicItemBean ?: return@setListener)
                "item_comment_click" -> showCommentInput(msg as? DynamicItemBean ?: return@setListener)
                "item_comment_delete_onlongclick" -> showCommentMenu(msg as DynamicComment)
                "item_comment_reply_click" -> showReplyInput(msg as? DynamicComment ?: return@setListener)
            }
        }
        binding!!.recyclerView.addOnScrollListener(scrollListener)
        // Before the first layout pass the list has no children, so both positions are NO_POSITION
        // and only the pause takes effect.
        updateVisibleItems()
    }

    private fun showCommentInput(bean: DynamicItemBean) {
        val context = context ?: return
        // The listener submits comment type 1 with no parent id; replies below use type 2 with the
        // replied comment's id.
        InputActivity.launch(context, true, 48, "发表评论", "", false, false, object : InputActivity.Listener {
            override fun onTextChanged(inputText: CharSequence) {
                DynamicCommentHelper.submitComment(context, fromFragment(this@MineDynamicFragment), bean.dynamicId, 1, inputText.toString(), null)
            }
        })
    }

    private fun showReplyInput(comment: DynamicComment) {
        // Uses the activity as the context, whereas showCommentInput uses the fragment's context.
        val context = activity ?: return
        InputActivity.launch(context, true, 48, "回复 ${comment.commentMemberNickName}", "", false, false, object : InputActivity.Listener {
            override fun onTextChanged(inputText: CharSequence) {
                DynamicCommentHelper.submitComment(context, fromFragment(this@MineDynamicFragment), comment.dynamicId, 2, inputText.toString(), comment.id)
            }
        })
    }

    private fun openDynamicDetails(view: View) {
        // The clicked view's tag must hold the bean; if it does not, nothing opens.
        val bean = view.tag as? DynamicItemBean ?: return
        val activity = activity ?: return
        // Embedding the view's toString gives each clicked view its own transition name.
        view.transitionName = "transitionName$view"
        DynamicDetailsActivity.start(activity as PureBaseActivity, bean)
    }

    /**
     * 点赞动态
     * @param bean
     */
    private fun likeDynamic(bean: DynamicItemBean) {
        // Only liking is done here: an already praised dynamic (isPraise not 0) or an id of 0 is
        // ignored.
        if (bean.isPraise != 0) return
        if (bean.dynamicId == 0) return
        viewModelLazy.praiseDynamic(bean.dynamicId, 1)
    }

    /**
     * 打开用户信息页
     * @param bean
     */
    private fun openUserInfo(bean: DynamicItemBean) {
        val activity = activity ?: return
        UserInfoActivity.start(activity, bean.memberId)
    }

    /**
     * 打开用户信息
     * @param id
     */
    private fun openUserInfoById(id: Int) {
        val context = activity ?: return
        UserInfoActivity.start(context, id)
    }

    /**
     * 查找可见范围
     */
    private fun LinearLayoutManager.findVisibleRange(): IntArray {
        // Items only partly on screen are excluded; with items 2 to 6 on screen and 2 and 6 cut
        // off, this returns [3, 5], and an item taller than the screen gives NO_POSITION.
        val startFirstCompletelyVisibleItem = findFirstCompletelyVisibleItemPosition()
        val endLastCompletelyVisibleItem = findLastCompletelyVisibleItemPosition()
        return intArrayOf(startFirstCompletelyVisibleItem, endLastCompletelyVisibleItem)
    }

    /**
     * 更新可见的Item
     * @return 可见范围
     */
    private fun updateVisibleItems(): IntArray {
        // Same fallback as in the scroll listener: [0, 0] when the layout manager is not linear.
        val range = (binding!!.recyclerView.layoutManager as? LinearLayoutManager)?.findVisibleRange() ?: IntArray(2)
        updateCurrentVideoHolder(range)
        return range
    }

    /**
     * 更新当前视频持有者
     * @param range 可见范围
     */
    private fun updateCurrentVideoHolder(range: IntArray) {
        // Pausing first stops the old holder even when no new holder is chosen below.
        currentVideoHolder?.pauseVideo()
        if (range[0] == RecyclerView.NO_POSITION || range[1] == RecyclerView.NO_POSITION) return
        // Only the first completely visible item is a candidate: for a range [3, 5] the holder at
        // position 3 is used.
        val viewHolder = binding!!.recyclerView.findViewHolderForAdapterPosition(range[0])
        // If that holder is not a DynamicViewHolder, currentVideoHolder keeps the old holder,
        // which is already paused.
        if (viewHolder is DynamicViewHolder) {
            currentVideoHolder = viewHolder
            viewHolder.refreshCover()
        }
    }

    private fun showMoreMenu(bean: DynamicItemBean) {
        val context = activity ?: return
        val dialogBuilder = BottomMenuDialog.Builder(context)
        // The two conditions exclude each other, so the menu shows delete for one's own dynamic or
        // report for another's, and always cancel.
        if (bean.memberId == Util.getSelfUserInfo().id) {
            dialogBuilder.addItem("删除") { dialog, _ ->
                showDeleteDialog(bean.dynamicId)
            }
        }
        if (bean.memberId != Util.getSelfUserInfo().id) {
            dialogBuilder.addItem("举报") { dialog, _ ->
                ReportActivity.start(context, 1, bean.dynamicId)
            }
        }
        dialogBuilder.addItem("取消") { _, _ -> }.build().show()
    }

    private fun openConversation(bean: DynamicItemBean) {
        val context = context ?: return
        ConversationActivity.startConversation(context, bean.memberId, bean.nickName)
    }

    private fun showDeleteDialog(dynamicId: Int) {
        val activity = activity ?: return
        // Deletion goes through the view model only after the user confirms; giving up does
        // nothing.
        MessageDialog2.MessageDialogBuilder(activity)
            .setTitle(getString(R.string.delete))
            .setMessage(getString(R.string.delete_moment_hint))
            .setPositiveButton(getString(R.string.confirm)) { _, _ ->
                viewModelLazy.deleteDynamic(this, dynamicId)
            }
            .setNegativeButton(getString(R.string.give_up)) { _, _ -> }
            .createDialog().show()
    }

    private fun showCommentMenu(comment: DynamicComment) {
        // Long-pressing another member's comment does nothing.
        if (comment.memberId != Util.getSelfUserInfo().id) return
        val context = activity ?: return
        BottomMenuDialog.Builder(context)
            .addItem("删除") { _, _ ->
                viewModelLazy.deleteComment(comment, comment.dynamicId)
            }
            .addItem("取消") { _, _ -> }
            .build()
            .show()
    }

    private fun playVideo(view: View) {
        val context = activity ?: return
        val data = view.tag as DynamicItemBean
        // Nothing opens if the item has no localVideoView or its image list is null or empty.
        val videoPlayerView = view.findViewById<View?>(R.id.localVideoView) ?: return
        val photo = data.dynamicImgList?.firstOrNull() ?: return
        videoPlayerView.transitionName = "transition$videoPlayerView"
        // A null image URL is passed as an empty string; after the viewer returns, the transition
        // name is cleared 400 ms later.
        VideoViewerActivity.LAUNCHER.launch(context as PureBaseActivity, videoPlayerView, photo.imgUrl ?: "", photo.width, photo.height) { _, _, _, _ ->
            videoPlayerView.postDelayed({ videoPlayerView.transitionName = null }, 400L)
        }
    }

    /**
     * Passes true to loadPageAsync for both the first load and pull-to-refresh.
     */
    private fun refreshData() = viewModelLazy.loadPageAsync(true)

}
