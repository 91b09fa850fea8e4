/*
 * Shows one dynamic with its comments in a pull-to-refresh list, backed by a view model keyed by
 * the dynamic's id. Launcher.start stores the bean and starts the screen; onCreate seeds the view
 * model with it, wires the list, reloads, and then observes the paged list and the loading state.
 * Adapter taps arrive as a tag plus payload in handleAdapterListener, which routes them to profile
 * screens, menus, comment input, likes, greetings or the video viewer. Local broadcasts for new
 * likes and comments flow through the receiver back into the view model. Scroll idle and onResume
 * choose the video cell whose cover is loaded, and onDestroy unregisters the receiver, observer
 * and listeners and releases that video.
 */
package zyx.unico.sdk.main.dynamic.details

import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.alert.BottomMenuDialog
import app.alert.MessageDialog2
import app.api.fromActivity
import app.ui.binding.DynamicDetailBinding
import app.jallalix.JallaLixManager
import app.jallalix.JallalixDialog
import app.core.ApiHostRouter
import app.core.LoadState
import app.core.isLoading
import app.dynamic.DynamicCommentHelper
import app.dynamicdetail.DynamicDetailAdapter
import app.dynamicdetail.DynamicDetailViewHolder
import app.dynamicdetail.DynamicDetailViewModel
import app.dynamicdetail.DynamicDetailViewModelFactory
import app.recycler.ScrollToTopObserver
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.basic.InputActivity
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.bean.DynamicComment
import zyx.unico.sdk.bean.DynamicItemBean
import zyx.unico.sdk.main.ReportActivity
import zyx.unico.sdk.main.letter.ConversationActivity
import zyx.unico.sdk.main.personal.profile.userinfo.UserInfoActivity
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.widgets.pub.VideoViewerActivity

/**
 * Opened only through Launcher.start(). The item is handed over in a static field and only its id
 * travels in the Intent, so an instance recreated without that call sees no bean.
 */
class DynamicDetailsActivity : PureBaseActivity() {

    /**
     * 保存当前的要查看的cell dynamicItemBean
     */

    private val dynamicBean: DynamicItemBean? by lazy { currentDynamicBean }

    /**
     * 适配 xml
     */
    private val binding by lazy { DynamicDetailBinding.inflate(layoutInflater) }

    /**
     * The factory falls back to the id in the Intent when no bean was handed over. It is built
     * only once, the first time viewModel is touched.
     */
    private val dynamicIdParams: DynamicDetailViewModelFactory by lazy {
        //是准备 DynamicDetailViewModel 工厂

        DynamicDetailViewModelFactory(dynamicBean?.dynamicId ?: intent.getIntExtra("dynamicId", 0))
    }

    //通过 viewModels 委托进行 ViewModel 实例的创建, 直接 DynamicDetailViewModel
    val viewModel: DynamicDetailViewModel by viewModels { dynamicIdParams }

    private val adapter: DynamicDetailAdapter by lazy { DynamicDetailAdapter() }

    /**
     * 广播
     */
    private val detailsReceiver: DetailsBroadcastReceiver by lazy {
        // The same instance is registered under both actions in onCreate, and the single
        // unregister call in onDestroy removes it for both.
        DetailsBroadcastReceiver(this)
    }

    /**
     * Created in setupRecyclerView and kept here so that onDestroy can unregister the very same
     * observer from the adapter.
     */
    private var dataObserver: ScrollToTopObserver? = null

    /**
     * 当前视频cell holder
     */
    private var currentVideoHolder: DynamicDetailViewHolder? = null

    //recycleView 的滑动的监听
    private val scrollListener: RecyclerView.OnScrollListener = object :
        RecyclerView.OnScrollListener() {//recycleView 的滑动的监听

        // 滑动状态变为静止时更新当前视频
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // The video cell is chosen again only when scrolling stops; while the list is moving,
            // onScrolled only touches the holder that is already current.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                //recycleView 的滑动的监听
                val visibleRange = recyclerView.run {
                    layoutManager.run {
                        if (this is LinearLayoutManager) {
                            //获取传入的参数: 第一和最后一个完全处在屏幕上的item position
                            intArrayOf(
                                findFirstCompletelyVisibleItemPosition(),
                                findLastCompletelyVisibleItemPosition()
                            )
                        } else {
                            // Reached for a null or non-linear layout manager; [0, 0] then makes
                            // position 0 the candidate video cell.
                            intArrayOf(0, 0)
                        }
                    }
                }
                //更新 当前可视 range
                updateCurrentVideo(visibleRange)
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Runs on every scroll frame, so the current holder's icon follows the movement even
            // before a new holder is chosen.
            currentVideoHolder?.updateVideoIcon()
        }
    }

    /**
     * 派遣 响应处理
     */
    private fun handleAdapterListener(tag: String, extra: Any?) {
        // The payload type depends on the tag: the clicked View for video, a DynamicComment for
        // comment taps, an Int member id for the praise tag, and a DynamicItemBean for the rest.
        // Branches using as? return quietly on a wrong type, while the plain as casts throw
        // ClassCastException. Unknown tags are ignored.
        when (tag) {
            "DETAILS_VIDEO_CLICK" -> playVideo(extra as View)
            "DETAILS_HEAD_CLICK" -> {
                val bean = extra as? DynamicItemBean ?: return
                openUserInfo(bean)
            }

            "CHAT_UP_CLICK" -> {
                //打招呼
                startJallaLix(extra as DynamicItemBean)
            }

            "DETAILS_HEAD_CHILD_CLICK" -> {
                val comment = extra as? DynamicComment ?: return
                openCommentUser(comment)
            }

            "DETAILS_COMMENT_CLICK" -> {
                val bean = extra as? DynamicItemBean ?: return
                showCommentInput(bean)
            }

            "DETAILS_PRIASE_CLICK" -> {
                // This tag carries only a member id, not a bean, so the profile is opened by id.
                val memberId = extra as Int
                openUserInfoById(memberId)
            }

            "DETAILS_MORE_MENU_CLICK" -> showMoreMenu(extra as DynamicItemBean)
            "DETAILS_COMMENT_DELETE_ONLONGCLICK" -> showDeleteCommentDialog(extra as DynamicComment)

            "DETAILS_LIKE_CLICK" -> {
                //点赞
                (extra as? DynamicItemBean)?.let { likeDynamic(it) }
            }

            "LETTER_CLICK" -> {
                // --> 会话 activity的intent
                val bean = extra as DynamicItemBean
                ConversationActivity.startConversation(
                    this,
                    bean.memberId,
                    bean.nickName
                )
                return
            }

            "DETAILS_COMMENT_REPLY_CLICK" -> {
                //回复动态
                (extra as? DynamicComment)?.let { showReplyInput(it) }
            }
        }
    }

    /**
     * Called once from onCreate, before refreshData and the pagedList observer, so the adapter is
     * attached before any data can be submitted.
     */
    private fun setupRecyclerView() {
        val recyclerView = binding.recyclerView
        dataObserver = ScrollToTopObserver(recyclerView)
        binding.refreshLayout.apply {
            setColorSchemeResources(R.color.pull_refresh)
            setOnRefreshListener {
                //刷新
                refreshData()
            }
        }

        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(this@run.context)
            itemAnimator = null
            adapter = this@DynamicDetailsActivity.adapter
            // Registered before the first submitList, so the observer also sees the initial
            // insertion.
            dataObserver?.let { this@DynamicDetailsActivity.adapter.registerAdapterDataObserver(it) }
            // Function reference: every adapter tap lands in handleAdapterListener until onDestroy
            // sets this back to null.
            this@DynamicDetailsActivity.adapter.itemListener = ::handleAdapterListener
            addOnScrollListener(scrollListener)
        }
    }

    /**
     * 删除评论
     */
    private fun showDeleteCommentDialog(comment: DynamicComment) {
        // Only the comment's own author gets this menu, so a long press on anyone else's comment
        // does nothing.
        if (comment.memberId != Util.getSelfUserInfo().id) return
        // Delete is added inside apply and Cancel is chained afterwards, so Cancel is always the
        // last entry.
        BottomMenuDialog.Builder(this@DynamicDetailsActivity).apply {
            addItem("删除") { _, _ ->
                //删除
                viewModel.deleteComment(comment, comment.dynamicId)
            }
        }.addItem("取消") { _, _ -> }
            .build()
            .show()
    }

    //显示更多的内容
    private fun showMoreMenu(bean: DynamicItemBean) {
        BottomMenuDialog.Builder(this@DynamicDetailsActivity).apply {
            // This check and the next one are complementary, so exactly one entry is added: Delete
            // for your own dynamic and Report for anyone else's. Cancel is always appended last.
            if (bean.memberId == Util.getSelfUserInfo().id) {
                //本人
                addItem("删除") { _, _ ->
                    // 删除动态
                    showDeleteDynamicDialog(bean.dynamicId)
                }
            }
            if (bean.memberId != Util.getSelfUserInfo().id) {
                //举报
                addItem("举报") { _, _ ->
                    // --> 举报 activity的
                    ReportActivity.start(
                        this@DynamicDetailsActivity, 1, bean
                            .dynamicId
                    )
                }
            }

        }.addItem("取消") { _, _ -> }.build().show()
    }

    /**
     * 播放视频
     */
    private fun playVideo(view: View) {
        // The clicked view must carry the bean as its tag, otherwise this cast throws.
        val bean = view.tag as DynamicItemBean

        // Returns quietly when there is no video view or the bean has no first image; only the
        // first image's url and size are passed to the viewer.
        val videoView = view.findViewById<View>(R.id.localVideoView) ?: return
        // 没有视频图片时直接返回
        val img = (bean.dynamicImgList ?: return).firstOrNull() ?: return

        // Concatenating the view's toString gives a name specific to this view instance for the
        // shared-element transition.
        videoView.transitionName = "transition" + videoView

        VideoViewerActivity.launch(
            this@DynamicDetailsActivity,
            videoView,
            img.imgUrl ?: "",
            img.width,
            img.height
        ) { _, _, _, _ ->
            videoView.postDelayed({
                // The name is cleared 400 ms after the viewer's callback fires, leaving the view
                // unnamed until the next launch sets a new name.
                videoView.transitionName = null
            }, 400)
        }
    }


    /**
     * 给当前dynamic 打招呼
     */
    private fun startJallaLix(bean: DynamicItemBean) {
        //打招呼
        if (bean.gender == 0)
            return
        // For example, when both self and target are gender 1, the code stops here with the toast.
        // When self is 1 and target is 2, it goes on to the view-model branch.
        if (bean.gender == Util.getSelfUserInfo().gender) {
            Util.showToast("相同性别不允许聊天")
            return
        }

        // Only genders 2 and 1 do anything below; any other non-zero gender that differs from your
        // own ends with no effect.
        if (bean.gender == 2) {
            viewModel.jallaLix(bean.memberId)

        } else if (bean.gender == 1) {
            if (JallaLixManager.isQuickJallaLixEnabled(Util.getSelfUserInfo())) {

                // On success, both greeting paths mark the greeting done in the view model and
                // broadcast actionJallalixHomeRefresh with the member id. A false result changes
                // nothing.
                JallaLixManager.sendAnchorJallaLix(
                    Util.getSelfUserInfo().quickJallaLixInfo,
                    2, bean.memberId
                ) { it ->
                    if (it) {
                        //发送广播
                        viewModel.markJallaLixDone()
                        LocalBroadcastManager.getInstance(Util.appContext)
                            .sendBroadcast(
                                Intent("actionJallalixHomeRefresh").putExtra("memberId", bean.memberId)
                            )
                    }
                }
            } else {
                // Used when quick greeting is not enabled for the current user; its success
                // handling is the same as in the quick path.
                JallalixDialog(this@DynamicDetailsActivity, 2)
                    .showWithMemberId(bean.memberId) { it ->
                        if (it) {
                            //发送广播
                            viewModel.markJallaLixDone()
                            LocalBroadcastManager.getInstance(Util.appContext)
                                .sendBroadcast(
                                    Intent("actionJallalixHomeRefresh").putExtra("memberId", bean.memberId)
                                )
                        }
                    }
            }
        }
    }

    /**
     * Asks for confirmation first; only the positive button goes on to deleteDynamic, and the
     * negative button just closes the dialog.
     */
    private fun showDeleteDynamicDialog(dynamicId: Int) {
        //删除动态
        MessageDialog2.MessageDialogBuilder(this@DynamicDetailsActivity)
            .setTitle(getString(R.string.delete))
            .setMessage(getString(R.string.delete_moment_hint))
            .setPositiveButton(getString(R.string.confirm)) { _, _ ->
                //确定
                deleteDynamic(dynamicId)
            }.setNegativeButton(getString(R.string.give_up)) { _, _ ->
            }.show()
    }

    private fun deleteDynamic(dynamicId: Int) {
        /**
         * 删除动态
         */
        viewModel.requestWithDialog(this, dynamicId) {
            // The server message is toasted for every outcome, and only code 0 counts as success.
            Util.showToast(it.message)
            if (it.code == 0) {
                //成功
                LocalBroadcastManager.getInstance(Util.appContext)
                    .sendBroadcast(
                        Intent("actionDynamicDelete").
                        putExtra("dynamicId", dynamicId)
                    )
                // The screen closes once the dynamic is deleted and actionDynamicDelete has been
                // broadcast with its id.
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE keeps the window out of screenshots and screen recordings; it is applied
        // only when the host router is not in debug mode.
        if (!ApiHostRouter.getIsDebug()) {
            //安全标记
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        //设置布局
        setContentView(binding.root)
        // This is the first read of dynamicBean, so the lazy field captures whatever bean
        // Launcher.start last stored. When that bean exists it is pushed into the view model
        // before the first reload. Otherwise only the Intent id reaches the view model, through
        // the factory.
        dynamicBean?.let { viewModel.updateDynamicItem(it) }
        setupRecyclerView()
        // 刷新
        refreshData()

        // An empty list is never submitted, so a refresh that yields zero items leaves the
        // previous rows on screen.
        viewModel.pagedList.observe(this) { list ->
            if (list.size > 0) {
                adapter.submitList(list)
            }
        }

        // The spinner mirrors the load state, so it also shows for the load that onCreate starts,
        // not only for pull-to-refresh.
        viewModel.loading.observe(this) { state: LoadState ->
            binding.refreshLayout.isRefreshing = state.isLoading
        }
        // Debounced, so rapid taps on the back button do not trigger onBackPressed repeatedly.
        binding.imgDynamicDetailsBack.setDebouncedClickListener {
            onBackPressed()
        }
        //注册广播
        LocalBroadcastManager.getInstance(Util.appContext)
            .registerReceiver(
                detailsReceiver,
                IntentFilter("actionDynamicComment")
            )
        // This is a second filter for the same receiver instance. LocalBroadcastManager keeps both
        // filters, and one unregisterReceiver call removes both.
        LocalBroadcastManager.getInstance(Util.appContext)
            .registerReceiver(
                detailsReceiver,
                IntentFilter("actionDynamicDetailsLike")
            )
    }


    override fun onDestroy() {
        // Detaching the adapter and clearing itemListener come first, so no tap can reach
        // handleAdapterListener while the rest is torn down.
        binding.recyclerView.adapter = null
        adapter.itemListener = null
        dataObserver?.let { adapter.unregisterAdapterDataObserver(it) }
        binding.refreshLayout.setOnRefreshListener(null)
        LocalBroadcastManager.getInstance(Util.appContext)
            .unregisterReceiver(detailsReceiver)
        binding.recyclerView.removeOnScrollListener(scrollListener)
        // Only the holder chosen last is released; other holders that were current earlier are not
        // touched here.
        currentVideoHolder?.releaseVideo()
        super.onDestroy()
    }

    override fun onPause() {
        // The icon is updated before super.onPause, on whichever holder was chosen last.
        currentVideoHolder?.updateVideoIcon()
        super.onPause()
    }

    override fun onResume() {
        // The visible range is read again on resume. If no item is fully visible (-1), the
        // previous holder stays current, and the next line reloads its cover.
        updateVisibleRange()
        currentVideoHolder?.loadVideoCover()
        super.onResume()
    }

    /**
     * 点赞动作
     */
    private fun likeDynamic(bean: DynamicItemBean) {
        //点赞
        if (bean.isPraise == 0)
            // Only an unliked dynamic (isPraise 0) sends a praise request. Tapping one that is
            // already liked does nothing, since there is no unlike path here.
            viewModel.praiseDynamic(bean.dynamicId, 1)
    }

    /**
     * 刷新数据
     */
    private fun refreshData() {
        //刷新
        viewModel.reload()
        // Every refresh, whether from onCreate or from pull-to-refresh, calls reload first and
        // then loadDataAsync with true.
        viewModel.loadDataAsync(true)
    }

    //获取第一和最后一个完全可见的 item position
    private fun findVisiblePositions(layoutManager: LinearLayoutManager): IntArray {
        // Either value is RecyclerView.NO_POSITION (-1) when no item is fully visible.
        return intArrayOf(
            layoutManager.findFirstCompletelyVisibleItemPosition(),
            layoutManager.findLastCompletelyVisibleItemPosition()
        )
    }

    /**
     * 更新可见范围
     */
    private fun updateVisibleRange(): IntArray {
        // Same logic as the idle branch of the scroll listener, but the range is also returned;
        // onResume, its caller here, does not use that return value.
        val visibleRange = binding.recyclerView.run {
            layoutManager.run {
                if (this is LinearLayoutManager) {
                    findVisiblePositions(this)

                } else {
                    intArrayOf(0, 0)
                }
            }
        }

        updateCurrentVideo(visibleRange)

        return visibleRange
    }

    /**
     * 更新当前视频 holder
     */
    private fun updateCurrentVideo(visibleRange: IntArray) {
        // The old holder's icon is updated before any switch, even when the range turns out to be
        // unusable.
        currentVideoHolder?.updateVideoIcon()
        // -1 means no item is fully visible, for example when a single cell is taller than the
        // list; the current holder is then kept.
        if(visibleRange[0] == -1 || visibleRange[1] == -1) return
        (binding.recyclerView.findViewHolderForAdapterPosition(visibleRange[0])
                as? DynamicDetailViewHolder)?.also {
            // Only the first fully visible position is considered. If the view holder there is
            // missing or of another type, currentVideoHolder keeps its old value.
            currentVideoHolder = it
            it.loadVideoCover()
        }
    }

    /**
     * 评论动作
     */
    private fun showCommentInput(bean: DynamicItemBean) {
        // The text is submitted from onTextChanged: DynamicCommentHelper receives the dynamic id,
        // 1, the text and a null last argument. showReplyInput passes 2 and the comment's id in
        // those places instead.
        InputActivity.launch(
            this@DynamicDetailsActivity,
            true,
            Gravity.TOP,
            "发表评论",
            "",
            false,
            false,
            object : InputActivity.Listener {
                override fun onTextChanged(text: CharSequence) {
                    DynamicCommentHelper.submitComment(
                        this@DynamicDetailsActivity,
                        fromActivity(this@DynamicDetailsActivity),
                        bean.dynamicId,
                        1,
                        text.toString(),
                        null
                    )
                }
            }
        )
    }

    /**
     * The reply goes to comment.dynamicId with comment.id as its target, and the input title shows
     * the nickname of the author being replied to.
     */
    private fun showReplyInput(comment: DynamicComment) {
        InputActivity.launch(
            this@DynamicDetailsActivity,
            true,
            Gravity.TOP,
            "回复 " + comment.commentMemberNickName,
            "",
            false,
            false,
            object : InputActivity.Listener {
                override fun onTextChanged(text: CharSequence) {
                    DynamicCommentHelper.submitComment(
                        this@DynamicDetailsActivity,
                        fromActivity(this@DynamicDetailsActivity),
                        comment.dynamicId,
                        2,
                        text.toString(),
                        comment.id
                    )
                }
            }
        )
    }

    /**
     * 打开用户信息页
     */
    private fun openUserInfo(bean: DynamicItemBean) {
        UserInfoActivity.start(this, bean.memberId)
    }

    /**
     * Opens the profile of the comment's author, not the profile of the dynamic's owner.
     */
    private fun openCommentUser(comment: DynamicComment) {
        UserInfoActivity.start(this, comment.memberId)
    }

    private fun openUserInfoById(memberId: Int) {
        UserInfoActivity.start(this, memberId)
    }

    companion object Launcher {
        /**
         * A static slot that nothing here clears. It holds the bean from the latest start call
         * until the next call overwrites it, and each new instance reads it once through its lazy
         * dynamicBean.
         */
        private var currentDynamicBean: DynamicItemBean? = null

        /**
         * The bean is stored before startActivity, because the new instance reads it during its
         * onCreate; only the id goes into the Intent.
         */
        fun start(activity: PureBaseActivity, dynamicBean: DynamicItemBean) {
            this.currentDynamicBean = dynamicBean
            activity.startActivity(
                Intent(activity, DynamicDetailsActivity::class.java)
                    .putExtra("dynamicId", dynamicBean.dynamicId)
            )
        }
    }
}
