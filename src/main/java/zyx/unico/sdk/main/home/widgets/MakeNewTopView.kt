/*
 * Shows a horizontally scrolling row of home-page shortcut tabs. The tab list comes from
 * DataCache, and each tab's behavior is chosen by its jumpAddress string. Construction asks
 * DataCache to load tabs and free time; once the view is attached, the homeTabsLive observer
 * pushes each list into TopAdapter, which picks a holder type from the address. Plain tabs use
 * TabViewHolder, whose clicks log an analytics event and then open a screen, flip a server-side
 * setting, or start a delayed random-girl request. The invite dialog opened by that request is
 * held on the outer view, so all holders share one instance until detach.
 */
package zyx.unico.sdk.main.home.widgets

import android.content.Context
import app.api.fromView
import android.os.Handler
import android.os.Looper
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.RequestHolder
import app.call.T1v1CallManager
import app.cache.UserManager
import app.dialog3.LaunchChecker
import app.dialog6.DataCache
import app.dialog6.InviteDialog
import app.home.adapter.FreeCallViewHolder
import app.home.adapter.VisitorTabViewHolder
import app.home.topview.TopViewHolder
import app.list.StateListAdapter
import app.media.AppLogAnalytics
import app.media.DialogHelper
import app.room.LantaRenManager
import app.span.SpannableBuilder
import app.task.TaskRepository
import app.ui.binding.MakeTopViewBinding
import app.ui.binding.TopViewItemBinding
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.bean.HomeTabInfo
import zyx.unico.sdk.bean.T1v1GirlInviteInfo
import zyx.unico.sdk.main.closefriend.rank.BestFriendRankActivity
import zyx.unico.sdk.main.renlevel.RenleVelActivity
import zyx.unico.sdk.main.dynamic.publish.DynamicPublishActivity
import zyx.unico.sdk.main.hd.invitation.InvitationFriendActivityV2
import zyx.unico.sdk.main.home.beautygirl.BeautyGirlActivity
import zyx.unico.sdk.main.noble.NobleActivity
import zyx.unico.sdk.main.t1v1.T1v1Activity
import zyx.unico.sdk.main.task.boy.BoyTaskV2Activity
import zyx.unico.sdk.main.vips.girlvip.GirlVipDetailsActivity
import zyx.unico.sdk.main.vips.svip.SVipDetailsActivity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage
import zyx.unico.sdk.tools.ViewExtensions.Companion.findLifecycleOwner
import zyx.unico.sdk.tools.ViewExtensions

/**
 * Root view of the top area; the binding is inflated straight into this ConstraintLayout, so the
 * layout's children become its own children.
 */
class MakeNewTopView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    val binding = MakeTopViewBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Created on first use in init, where it is attached to the RecyclerView; the same instance
     * then receives every later tab list.
     */
    private val makeTopAdapter: TopAdapter by lazy { TopAdapter() }
    /**
     * Width worked example: if dpToPx gives 72 for 24 and 96 for 32 (spanCount times 8) on a 1080
     * px screen, each item is (1080 - 72 - 96) / 4 = 228 px, with integer division dropping any
     * remainder. The lazy value is computed once, on first read.
     */
    companion object {

        /**
         * 每行显示数量
         */
        val spanCount: Int
            get() = 4

        /**
         * 项目宽度
         */
        val itemWidth: Int by lazy {
            (Util.screenWidth - Util.dpToPx(24) - Util.dpToPx(spanCount * 8)) / spanCount
        }
    }
    /**
     * Shared by every TabViewHolder in this view. It is created on the first successful match that
     * returns a girl, reused for later matches, and dropped on detach so the next match builds a
     * fresh one.
     */
    var fakeRecommendDialog: InviteDialog? = null
    init {
        // Both loads start at construction, but tab results only reach the adapter after
        // onAttachedToWindow subscribes to homeTabsLive.
        DataCache.loadHomeTabs()
        DataCache.loadFreeTime()
        binding.makeTopRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.makeTopRecyclerView.adapter = makeTopAdapter
        // In pure mode both the tab row and prinoLiaHomeView are hidden; the check runs once here,
        // so a later mode change does not affect an existing view.
        binding.makeTopRecyclerView.visibility = if (LaunchChecker.instance.isPureMode()) View.GONE else View.VISIBLE
        binding.prinoLiaHomeView.visibility = if (LaunchChecker.instance.isPureMode()) View.GONE else View.VISIBLE
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Subscribes with the lifecycle owner found from this view, so updates follow that owner's
        // lifecycle; this subscription is made on every attach.
        DataCache.homeTabsLive.observe(this.findLifecycleOwner()) { data ->
            makeTopAdapter.updateTabs(data)
        }
        // Half the cached status bar height goes on all four sides of fitsSys, e.g. a height of 48
        // gives 24 px on each side; integer division rounds odd heights down.
        ViewExtensions.statusBarHeightCache.observe(this.findLifecycleOwner()) { height ->
            binding.fitsSys.setPadding(
                height / 2, height / 2, height / 2, height / 2
            )
        }
    }

    override fun onDetachedFromWindow() {
        // Clearing the reference here means the first match after reattaching builds a new
        // InviteDialog.
        fakeRecommendDialog = null
        super.onDetachedFromWindow()
    }

    /**
     * Maps each HomeTabInfo to a holder by its jumpAddress: view types 2 to 5 are the special
     * addresses, and 0 covers everything else.
     */
    inner class TopAdapter : StateListAdapter() {
        private val tabs = mutableListOf<HomeTabInfo>()

        /**
         * A null list is ignored and keeps the current tabs, while an empty list clears the row.
         * The whole list is replaced and fully rebound, with no diffing.
         */
        fun updateTabs(list: List<HomeTabInfo>?) {
            if (list == null) return
            tabs.clear()
            tabs.addAll(list)
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int {
            return tabs.size
        }

        override fun getItemViewType(position: Int): Int {
            // Unknown addresses fall to type 0, so they get a TabViewHolder and reach
            // jumpByAddress, where an address with no branch only logs the click.
            return when (tabs[position].jumpAddress) {
                "jumpToDayFate" -> 2
                "jumpVisitor" -> 3
                "jumpBoyMatch" -> 4
                "jumpBoyMatchVoice" -> 5
                else -> 0
            }
        }

        override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int
        ) {
            // Only these three holder classes receive the tab item here.
            when(holder){
                is TabViewHolder -> holder.bind(tabs[position])
                is VisitorTabViewHolder -> holder.bind(tabs[position])
                is FreeCallViewHolder -> holder.bind(tabs[position])
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            // Types 4 and 5 share FreeCallViewHolder and differ only in the second argument: 2 for
            // jumpBoyMatch and 1 for jumpBoyMatchVoice.
            return when(viewType){
                2 -> TopViewHolder(parent)
                3 -> VisitorTabViewHolder(parent)
                4 -> FreeCallViewHolder(parent, 2)
                5 -> FreeCallViewHolder(parent, 1)
                else -> TabViewHolder(parent)
            }
        }
    }

    /**
     * Generic tab cell; parent is kept so later callbacks can use its context for dialogs and
     * activities.
     */
    inner class TabViewHolder(
        private val parent: ViewGroup,
        private val binding: TopViewItemBinding = TopViewItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // Forces the computed fixed width so that four cells fit across the screen, whatever
            // width the inflated layout declares.
            binding.root.layoutParams = binding.root.layoutParams.apply {
                width = itemWidth
            }
        }

        /**
         * Message id for the delayed match request; it only needs to be distinct within this
         * handler.
         */
        private val dismissWhat = 1218
        /**
         * Runs on the main thread. Each message first removes any other pending messages with the
         * same id, so at most one delayed request fires per burst. Returning true marks the
         * message as handled.
         */
        private val handler = Handler(
            Looper.getMainLooper()
        ) { msg ->
            msg.target.removeMessages(msg.what)
            if (msg.what == dismissWhat) {
                requestRandomGirl()
            }
            true
        }

        /**
         * Call and room state are checked again because up to a second passes between the click
         * and this call; if either check blocks, the method returns before any request is sent.
         */
        private fun requestRandomGirl() {
            if (T1v1CallManager.hasCallStatus()) {
                Util.showToast("您正在通话中...")
                return
            }
            if (LantaRenManager.isInRoom()) {
                Util.showToast("您正在房间内...")
                return
            }
            // The request is tied to the outer view through fromView; both callbacks below end the
            // matching state before doing anything else.
            fromView(this@MakeNewTopView).getGirlInviteRemind(object :
                RequestHolder<T1v1GirlInviteInfo>() {

                override fun onSuccess(info: T1v1GirlInviteInfo) {
                    setMatching(false)
                    // A null or zero memberId means no girl is free, so only a toast is shown and
                    // no dialog opens.
                    if (info.memberId == null || info.memberId == 0) {
                        Util.showToast("当前暂无空闲的女生，稍后再试试吧")
                        return
                    }
                    // The dialog is built once with the RecyclerView's context and then reused;
                    // showInvite fills it with this result.
                    if (fakeRecommendDialog == null) {
                        fakeRecommendDialog =
                            InviteDialog(
                                parent.context
                            )
                    }
                    fakeRecommendDialog?.showInvite(info)
                }

                override fun onFailure(exception: Throwable) {
                    // Keeps the base failure handling, then restores the button label and enabled
                    // state.
                    super.onFailure(exception)
                    setMatching(false)
                }
            })
        }

        fun bind(item: HomeTabInfo) {

            // tabIcon is loaded on every bind, which replaces any icon a toggle branch set
            // earlier.
            binding.itemIcon.loadImage(item.tabIcon)
            binding.itemText.text = item.tabTitle
            binding.itemContent.text = item.tabDesc
            // A null background color falls back to white before parsing.
            binding.itemView.setBackgroundColor(Util.parseColor(item.tabBackColor?:"#ffffff"))
            // The three toggle addresses hide the extra click area, which leaves the icon as their
            // only tap target. For all other tabs, both the icon and the click area go to the same
            // dispatcher.
            binding.itemViewClick.visibility =
                if (item.jumpAddress == "jumpGirlSelectNew" || item.jumpAddress == "jumpGirlMatchNew" || item.jumpAddress == "jumpVideo")
                    View.GONE
                else View.VISIBLE
            binding.itemIcon.setOnClickListener {
                jumpByAddress(it.context, item.jumpAddress)
            }
            binding.itemViewClick.setOnClickListener {
                jumpByAddress(it.context, item.jumpAddress)
            }
        }

        /**
         * Passing true disables itemView and shows "匹配中..." in makeTitle2 color; false re-enables
         * it and shows "配对" in makeTitle color. Either way it overwrites the tab title set in
         * bind.
         */
        private fun setMatching(matching: Boolean) {
            binding.itemView.isEnabled = !matching
            val sp = SpannableBuilder()
            if (matching) {
                sp.append(
                    "匹配中...", ForegroundColorSpan(
                        Util.getColor(
                            R.color.makeTitle2
                        )
                    )
                )
            } else {
                sp.append(
                    "配对", ForegroundColorSpan(
                        Util.getColor(
                            R.color.makeTitle
                        )
                    )
                )
            }
            binding.itemText.text = sp
        }

        /**
         * Every click is logged first with gender, timestamp, user id and address, even for
         * addresses no branch below handles. Most branches that launch something refuse while a
         * call is active or the user is in a room, showing a toast and returning.
         */
        private fun jumpByAddress(context: Context, to: String) {
            AppLogAnalytics.shared.trackEvent("clickHomeTopView", HashMap<String, String>().apply {
                put("gender", Util.getSelfUserInfo().gender.toString())
                put("time", System.currentTimeMillis().toString())
                put("id", Util.getSelfUserInfo().id.toString())
                put("jumpAddress", to)
            })
            when (to) {
                "jumpBoySelectNew" -> {
                    if (T1v1CallManager.hasCallStatus()) {
                        Util.showToast("您正在通话中...")
                        return
                    }
                    if (LantaRenManager.isInRoom()) {
                        Util.showToast("您正在房间内...")
                        return
                    }
                    // The match starts after a one-second delay. Removing any pending message
                    // first means repeated taps restart the delay instead of queueing extra
                    // requests, and itemView stays disabled meanwhile.
                    setMatching(true)
                    handler.removeMessages(dismissWhat)
                    handler.sendEmptyMessageDelayed(dismissWhat, 1000)
                }

                "jumpBoySelectOld" -> {
                    if (T1v1CallManager.hasCallStatus()) {
                        Util.showToast("您正在通话中...")
                        return
                    }
                    if (LantaRenManager.isInRoom()) {
                        Util.showToast("您正在房间内...")
                        return
                    }
                    // The activity opens only when the condition check succeeds; on failure
                    // nothing is launched here.
                    fromView(this@MakeNewTopView).getFeaturedVideoCondition(object :
                        RequestHolder<Any?>() {
                        override fun onSuccess(result: Any?) {
                            BeautyGirlActivity.start(parent.context)
                        }
                    })
                }

                "jumpGirlSelectNew" -> {
                    // Flips the flag: 1 becomes 0, and any other stored value becomes 1.
                    val status = if (Util.getSelfUserInfo().fakeRecommendEnable == 1) 0 else 1
                    fromView(this@MakeNewTopView).updateFakeRecommendEnable(status, object :
                        RequestHolder<Any?>() {
                        override fun onSuccess(result: Any?) {
                            // The icon and cached user info change only after the server accepts
                            // the request, so a failed request leaves both unchanged; the next tap
                            // reads the saved value.
                            binding.itemIcon.setImageResource(
                                if (status == 1) R.mipmap.make_top_select_set_open else R.mipmap.make_top_select_set_close)
                            UserManager.instance.saveUserInfo(
                                Util.getSelfUserInfo().copy(fakeRecommendEnable = status)
                            )
                        }
                    })
                }

                "jumpGirlSelectOld" -> {
                    if (T1v1CallManager.hasCallStatus()) {
                        Util.showToast("您正在通话中...")
                        return
                    }
                    if (LantaRenManager.isInRoom()) {
                        Util.showToast("您正在房间内...")
                        return
                    }
                    fromView(this@MakeNewTopView).getFeaturedVideoCondition(object : RequestHolder<Any?>(){
                        override fun onSuccess(result: Any?) {
                            BeautyGirlActivity.start(context)
                        }
                    })
                }

                "jumpVideo" -> {

                    if (T1v1CallManager.hasCallStatus()) {
                        Util.showToast("您正在通话中...")
                        return
                    }
                    if (LantaRenManager.isInRoom()) {
                        Util.showToast("您正在房间内...")
                        return
                    }
                    // Uses the same flip as above, applied to videoHarassStatus; videoStatus is
                    // always sent as 1.
                    val status = if (Util.getSelfUserInfo().videoHarassStatus == 1) 0 else 1
                    fromView(this@MakeNewTopView).setPreventHarass(videoStatus = 1, videoHarassStatus = status, object : RequestHolder<Any?>(){
                        override fun onSuccess(result: Any?) {
                            binding.itemIcon.setImageResource(
                                if (status == 1) R.mipmap.make_top_video_close_icon else R.mipmap.make_top_video_open_icon)
                            // Writes a copy with the new status straight into the userInfo
                            // LiveData value; if that value is null, it stays null.
                            UserManager.instance.userInfo.value = UserManager.instance.userInfo.value?.copy(videoHarassStatus = status)
                        }

                    })
                }
                "jumpVideoAppointment" -> {
                    // Sets the task tab index to 2 before showing the party dialog.
                    TaskRepository.setTabIndex(2)
                    DialogHelper.showDialog("party", "partyHomeTopView")
                }
                "jumpInviteFriends" -> {
                    // Allowed when the invitation flag is 1 or gender is 1; everyone else gets the
                    // new-user task toast.
                    if (Util.getSelfUserInfo().inInvitationEnable == 1 || Util.getSelfUserInfo().gender == 1) {
                        InvitationFriendActivityV2.start(parent.context)
                    } else {
                        Util.showToast("请先完成新人任务")
                    }
                }

                "jumpVGirl" -> {
                    // This branch only logs a second event and opens nothing.
                    AppLogAnalytics.shared.trackEvent("vGirlHomeTop", HashMap<String, String>().apply {
                        put("id", Util.getSelfUserInfo().id.toString())
                    })
                }

                "jumpGirlVip" -> {
                    GirlVipDetailsActivity.start(parent.context, "exploreTop")
                }
                "jumpGirlMatchNew" -> {
                    if (T1v1CallManager.hasCallStatus()) {
                        Util.showToast("您正在通话中...")
                        return
                    }
                    if (LantaRenManager.isInRoom()) {
                        Util.showToast("您正在房间内...")
                        return
                    }
                    // matchType 2 here and 1 in the voice branch below select which setting is
                    // sent; each branch flips and saves its own field, matchEnable or
                    // matchVoiceEnable.
                    val enable = if (Util.getSelfUserInfo().matchEnable == 1) 0 else 1
                    fromView(this@MakeNewTopView).setMatchEnable(enable, matchType = 2, object : RequestHolder<Any?>(){
                        override fun onSuccess(result: Any?) {
                            binding.itemIcon.setImageResource(
                                if (enable == 1) R.mipmap.make_top_match_set_close else R.mipmap.make_top_match_set_open)
                            UserManager.instance.saveUserInfo(Util.getSelfUserInfo().copy(matchEnable = enable))
                        }
                    })
                }
                "jumpGirlMatchNewVoice" -> {
                    if (T1v1CallManager.hasCallStatus()) {
                        Util.showToast("您正在通话中...")
                        return
                    }
                    if (LantaRenManager.isInRoom()) {
                        Util.showToast("您正在房间内...")
                        return
                    }
                    val enable = if (Util.getSelfUserInfo().matchVoiceEnable == 1) 0 else 1
                    fromView(this@MakeNewTopView).setMatchEnable(enable, matchType = 1, object : RequestHolder<Any?>(){
                        override fun onSuccess(result: Any?) {
                            binding.itemIcon.setImageResource(
                                if (enable == 1) R.mipmap.make_top_match_set_close else R.mipmap.make_top_match_set_open_voice2)
                            UserManager.instance.saveUserInfo(Util.getSelfUserInfo().copy(matchVoiceEnable = enable))
                        }
                    })
                }
                "jumpGirlMatchOld" -> {
                    if (T1v1CallManager.hasCallStatus()) {
                        Util.showToast("您正在通话中...")
                        return
                    }
                    if (LantaRenManager.isInRoom()) {
                        Util.showToast("您正在房间内...")
                        return
                    }
                    // Starts quick match with the clicked view's context after the same call and
                    // room checks.
                    T1v1Activity.startQuickMatch(context)
                }
                "jumpHut" -> {}

                "jumpSign" -> {
                    BoyTaskV2Activity.start(parent.context, "MakeNewTopView")
                }
                "jumpDyn" -> {
                    DynamicPublishActivity.start(context)
                }
                "jumpRenleVel" -> {
                    RenleVelActivity.start(parent.context, "MakeTopView")
                }
                "jumpSvip" -> {
                    SVipDetailsActivity.start(parent.context, "exploreTop")
                }
                "jumpNoble" -> {
                    NobleActivity.start(parent.context)
                }
                "jumpCloseFriend" -> {
                    BestFriendRankActivity.start(context)
                }
            }
        }
    }
}
