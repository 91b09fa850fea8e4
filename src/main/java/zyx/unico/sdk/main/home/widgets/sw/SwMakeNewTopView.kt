/*
 * Shows a two-column grid of home shortcut tabs, fed by DataCache.homeTabsLive, and routes each
 * tap by the tab's jumpAddress string. The view sets up its layout and adapter when it is built,
 * asks for fresh tab data at that time, and subscribes to the live data each time it is attached.
 * TopTabAdapter picks a holder type from jumpAddress, and generic tabs use TopTabViewHolder. That
 * holder logs an analytics event on each tap, then opens a screen, flips a server-side setting or
 * starts a delayed match request. The match flow reuses one InviteDialog kept on the outer view
 * and dropped on detach.
 */
package zyx.unico.sdk.main.home.widgets.sw

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.quaratia.xiaohuanle.R

import kotlin.math.absoluteValue

import app.list.StateListAdapter
import app.ui.binding.ExploreTopNormalViewHolderBinding
import app.ui.binding.MakeNewTopViewBinding
import app.span.SpannableBuilder

import app.api.RequestHolder
import app.api.fromView
import app.call.T1v1CallManager
import app.cache.UserManager
import app.dialog3.LaunchChecker
import app.dialog6.DataCache
import app.dialog6.InviteDialog
import app.home.view.HomeTabHolder
import app.home.view.VisitorTabBinder
import app.home.view.VisitorTabHolder
import app.media.AppLogAnalytics
import app.media.DialogHelper
import app.room.LantaRenManager
import app.task.TaskRepository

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
import zyx.unico.sdk.tools.ToastUtil
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage
import zyx.unico.sdk.tools.ViewExtensions.Companion.findLifecycleOwner
import zyx.unico.sdk.tools.ViewExtensions

class SwMakeNewTopView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
    val binding: MakeNewTopViewBinding = MakeNewTopViewBinding.inflate(LayoutInflater.from(context), this)
    private val adapterLazy = lazy { TopTabAdapter() }

    init {
        binding.makeTopRecyclerView.layoutManager = GridLayoutManager(binding.makeTopRecyclerView.context, 2)
        binding.makeTopRecyclerView.adapter = getMakeTopAdapter()
        // The grid is hidden in pure mode, but the adapter is still attached, so tab data keeps
        // flowing into it.
        binding.makeTopRecyclerView.isVisible = !LaunchChecker.instance.isPureMode()
        // The data load is skipped in the layout editor preview, where the singletons it touches
        // are not set up.
        if (!isInEditMode) refreshUserData()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Observers are bound to the owner found from this view, so updates stop when that owner's
        // lifecycle ends rather than at detach.
        DataCache.homeTabsLive.observe(this.findLifecycleOwner()) { data -> getMakeTopAdapter().setTabs(data) }
        // Each side gets half the status bar height, so a 48 px bar gives 24 px of padding on all
        // four sides.
        ViewExtensions.statusBarHeightCache.observe(this.findLifecycleOwner()) { px -> val half = px / 2; binding.fitsSys.setPadding(half, half, half, half) }
    }

    override fun onDetachedFromWindow() {
        // Drops the reference so a later match result builds a new InviteDialog.
        fakeRecommendDialog = null
        super.onDetachedFromWindow()
    }

    inner class TopTabAdapter : StateListAdapter() {
        private val tabs = mutableListOf<HomeTabInfo>()
        /**
         * A null list is ignored and the current tabs stay shown, while any other list, even an
         * empty one, replaces the old contents and redraws every row.
         */
        fun setTabs(list: List<HomeTabInfo>?) { if (list == null) return; tabs.clear(); tabs.addAll(list); notifyDataSetChanged() }
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (holder) {
                is TopTabViewHolder -> holder.bind(tabs[position])
                is VisitorTabBinder -> holder.bindVisitorTab(tabs[position])
                is HomeTabHolder -> holder.bindTab(tabs[position])
            }
        }
        /**
         * The numbers here must match those returned by getItemViewType. Type 0 and any unlisted
         * type fall through to TopTabViewHolder.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return when (viewType) {
                2 -> VisitorTabHolder(parent)
                3 -> VisitorTabBinder(parent)
                4 -> HomeTabHolder(parent, 2)
                5 -> HomeTabHolder(parent, 1)
                else -> TopTabViewHolder(parent)
            }
        }
        override fun getItemCount(): Int { return tabs.size }
        /**
         * The comparison is exact and case-sensitive, so for example "jumpvisitor" gets type 0 and
         * the generic holder.
         */
        override fun getItemViewType(position: Int): Int {
            when (tabs[position].jumpAddress) {
                "jumpVisitor" -> return 3
                "jumpToDayFate" -> return 2
                "jumpBoyMatch" -> return 4
                "jumpBoyMatchVoice" -> return 5
                else -> {}
            }
            return 0
        }
    }

    inner class TopTabViewHolder(private val parent: ViewGroup, private val binding: ExploreTopNormalViewHolderBinding = ExploreTopNormalViewHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root) {

        fun bind(data: HomeTabInfo) {
            binding.icon.loadImage(data.tabIcon)
            // The background depends only on jumpAddress, so a given address gets the same image
            // on every bind.
            binding.bg.setBackgroundResource(iconResFor(data.jumpAddress))
            binding.itemText.text = data.tabTitle; binding.itemContent.text = data.tabDesc
            binding.root.setOnClickListener { v -> SensorsDataAutoTrackHelper.trackViewOnClick(v)
                v.context.let { handleJump(it, data.jumpAddress) }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }

        /**
         * These six backgrounds are the pool that iconResFor picks from for addresses that do not
         * contain "Match".
         */
        private val iconResIds = listOf( R.mipmap.x9_explore_top_visitor, R.mipmap.x9_explore_top_accost, R.mipmap.x9_explore_top_match, R.mipmap.x9_explore_top_video_match,
            R.mipmap.x9_explore_top_friend_invite, R.mipmap.x9_explore_top_video_invite )

        /**
         * String.hashCode is deterministic. For example, a hash of -13 gives 13 % 6 = 1, which
         * picks the second entry, x9_explore_top_accost.
         */
        private fun iconResFor(type: String): Int = when {
            type.contains("Match") -> R.mipmap.x9_explore_top_match
            else -> { iconResIds[type.hashCode().absoluteValue % iconResIds.size] }
        }

        /**
         * This message code is used both to cancel a pending match and to post a new one on the
         * handler.
         */
        private val delayMessageWhat = 1218

        // Runs the match request once the delayed message arrives
        private val handler = Handler(Looper.getMainLooper()) {
            // Clears any further copies of the same message so that one delivery runs at most one
            // match. Returning true marks the message as handled.
            it.target.removeMessages(it.what)
            when (it.what) { delayMessageWhat -> { requestMatch() } ; else -> {} }
            true
        }

        /**
         * Disabling the root blocks further taps while a match is pending. The title is replaced
         * with a fixed label, so after a match it no longer shows data.tabTitle until the row is
         * bound again.
         */
        private fun setMatchingState(matching: Boolean) {
            binding.root.isEnabled = !matching
            val k = SpannableBuilder()
            if (matching) { k.append("匹配中...", ForegroundColorSpan(Util.parseColor("#FFF99A"))) } else k.append("配对", ForegroundColorSpan(Util.parseColor("#FFFFFF")))
            binding.itemText.text = k
        }

        /**
         * Runs on the main looper after the one-second delay and checks the call and room state
         * again at that time. Both the success and failure callbacks re-enable the row before
         * doing anything else.
         */
        private fun requestMatch() {
            if (T1v1CallManager.hasCallStatus()) { ToastUtil.showMessage("您正在通话中..."); return }
            if (LantaRenManager.isInRoom()) { Util.showToast("您正在房间内..."); return }
            fromView(this@SwMakeNewTopView).getGirlInviteRemind(object : RequestHolder<T1v1GirlInviteInfo>(){
                override fun onFailure(e: Throwable) { super.onFailure(e); setMatchingState(false) }
                override fun onSuccess(t: T1v1GirlInviteInfo) { setMatchingState(false)
                    // A missing or zero memberId means no match was returned, so the dialog is not
                    // shown.
                    if (t.memberId == null || t.memberId == 0) { Util.showToast("当前暂无空闲的女生，稍后再试试吧"); return }
                    // The dialog is created once and kept on the outer view, so every holder
                    // shares the same instance until detach clears it.
                    if (fakeRecommendDialog == null) fakeRecommendDialog = InviteDialog(parent.context)
                    fakeRecommendDialog?.showInvite(t)
                }
            })
        }

        private fun handleJump( context: Context, jumpAddress: String) {
            // The event is logged for every tap, including taps that a call or room check then
            // rejects.
            val eventInfo = HashMap<String,String>()
            eventInfo["gender"] = Util.getSelfUserInfo().gender.toString()
            eventInfo["time"] = System.currentTimeMillis().toString()
            eventInfo["id"] = Util.getSelfUserInfo().id.toString()
            eventInfo["jumpAddress"] = jumpAddress
            AppLogAnalytics.shared.trackEvent("clickHomeTopView", eventInfo)
            // The toggle cases send the flipped value of the current setting
            when (jumpAddress) {
                "jumpSign" -> BoyTaskV2Activity.start(parent.context,"MakeNewTopView")
                "jumpGirlMatchNew" -> { if (T1v1CallManager.hasCallStatus()) { Util.showToast("您正在通话中..."); return }
                    if (LantaRenManager.isInRoom()) { Util.showToast("您正在房间内..."); return }
                    // A matchEnable of 1 sends 0, and any other value, such as 0 or an unset
                    // value, sends 1.
                    val state = if (Util.getSelfUserInfo().matchEnable == 1) 0 else 1
                    fromView(this@SwMakeNewTopView).setMatchEnable( state, 2, object : RequestHolder<Any?>() {
                            // Only on success are the icon and the cached user info updated.
                            // Because the next tap reads matchEnable from that cache, it flips
                            // from the new value, while a failed request leaves both unchanged.
                            override fun onSuccess(t: Any?) { binding.icon.setImageResource(if (state == 1) R.mipmap.make_top_match_set_close else R.mipmap.make_top_match_set_open )
                                UserManager.instance.saveUserInfo(Util.getSelfUserInfo().copy(matchEnable = state)) } })
                }
                "jumpGirlMatchNewVoice" -> { if (T1v1CallManager.hasCallStatus()) { Util.showToast("您正在通话中..."); return }
                    if (LantaRenManager.isInRoom()) { Util.showToast("您正在房间内..."); return }
                    val state = if (Util.getSelfUserInfo().matchVoiceEnable == 1) 0 else 1
                    // This case uses the same call as the one above but passes 1 instead of 2 and
                    // reads and writes matchVoiceEnable.
                    fromView(this@SwMakeNewTopView).setMatchEnable( state, 1, object : RequestHolder<Any?>() {
                            override fun onSuccess(t: Any?) { binding.icon.setImageResource(if (state == 1) R.mipmap.make_top_match_set_close else R.mipmap.make_top_match_set_open_voice2 )
                                UserManager.instance.saveUserInfo(Util.getSelfUserInfo().copy(matchVoiceEnable = state)) } })
                }
                "jumpGirlMatchOld" -> { if (T1v1CallManager.hasCallStatus()) { Util.showToast("您正在通话中..."); return }
                    if (LantaRenManager.isInRoom()) { Util.showToast("您正在房间内..."); return }
                    T1v1Activity.startQuickMatch(context)
                }
                "jumpGirlSelectNew" -> {
                    // Unlike the other toggles, this one runs without the call and room checks.
                    val state = if (Util.getSelfUserInfo().fakeRecommendEnable == 1) 0 else 1
                    fromView(this@SwMakeNewTopView).updateFakeRecommendEnable(state, object : RequestHolder<Any?>() {
                            override fun onSuccess(t: Any?) { binding.icon.setImageResource(if (state == 1) R.mipmap.make_top_select_set_open else R.mipmap.make_top_select_set_close )
                                UserManager.instance.saveUserInfo(Util.getSelfUserInfo().copy(fakeRecommendEnable = state)) } })
                }
                "jumpGirlSelectOld" -> { if (T1v1CallManager.hasCallStatus()) { Util.showToast("您正在通话中..."); return }
                    if (LantaRenManager.isInRoom()) { Util.showToast("您正在房间内..."); return }
                    // The screen opens only when the condition request succeeds. On failure,
                    // nothing here gives feedback.
                    fromView(this@SwMakeNewTopView).getFeaturedVideoCondition(object : RequestHolder<Any?>() { override fun onSuccess(t: Any?) { BeautyGirlActivity.start(context) } })
                }
                "jumpBoySelectNew" -> { if (T1v1CallManager.hasCallStatus()) { Util.showToast("您正在通话中..."); return }
                    if (LantaRenManager.isInRoom()) { Util.showToast("您正在房间内..."); return }
                    // Any pending match message is cancelled first, so the request always fires
                    // one second after the latest tap.
                    setMatchingState(true); handler.removeMessages(delayMessageWhat); handler.sendEmptyMessageDelayed(delayMessageWhat, 1000L)
                }
                "jumpBoySelectOld" -> { if (T1v1CallManager.hasCallStatus()) { Util.showToast("您正在通话中..."); return }
                    if (LantaRenManager.isInRoom()) { Util.showToast("您正在房间内..."); return }
                    fromView(this@SwMakeNewTopView).getFeaturedVideoCondition(object : RequestHolder<Any?>() { override fun onSuccess(t: Any?) { BeautyGirlActivity.start(parent.context) } })
                }
                "jumpRenleVel" -> RenleVelActivity.start(parent.context, "MakeTopView")
                "jumpInviteFriends" -> { if (Util.getSelfUserInfo().inInvitationEnable != 1 && Util.getSelfUserInfo().gender != 1) ToastUtil.showMessage("请先完成新人任务")
                    else InvitationFriendActivityV2.start(parent.context) }
                "jumpDyn" -> DynamicPublishActivity.start(context)
                "jumpCloseFriend" -> BestFriendRankActivity.start(context)
                "jumpGirlVip" -> GirlVipDetailsActivity.start(parent.context,"sWExploreTop")
                "jumpSvip" -> SVipDetailsActivity.start(parent.context,"sWExploreTop")
                "jumpNoble" -> NobleActivity.start(parent.context)
                "jumpVideo" -> { if (T1v1CallManager.hasCallStatus()) { Util.showToast("您正在通话中..."); return }
                    if (LantaRenManager.isInRoom()) { Util.showToast("您正在房间内..."); return }
                    val state = if (Util.getSelfUserInfo().videoHarassStatus == 1) 0 else 1
                    fromView(this@SwMakeNewTopView).setPreventHarass( 1, state, object : RequestHolder<Any?>() {
                            override fun onSuccess(t: Any?) { binding.icon.setImageResource(if (state == 1) R.mipmap.make_top_video_close_icon else R.mipmap.make_top_video_open_icon )
                                // This case writes the updated copy straight into the userInfo
                                // live value instead of calling saveUserInfo as the other toggles
                                // do.
                                UserManager.instance.userInfo.value = UserManager.instance.userInfo.value?.copy( videoHarassStatus = state ) } })
                }
                "jumpVideoAppointment" ->  { TaskRepository.setTabIndex(2); DialogHelper.showDialog("party", "partyHomeTopView") }
            }
        }
    }

    companion object {
        /**
         * Only starts the loads. The tabs reach the adapter through the homeTabsLive observer
         * added in onAttachedToWindow.
         */
        fun refreshUserData() { DataCache.loadHomeTabs(); DataCache.loadFreeTime() }
    }

    /**
     * Holds the shared InviteDialog for the match flow. It is created on the first successful
     * match and cleared in onDetachedFromWindow.
     */
    var fakeRecommendDialog: InviteDialog? = null
    /**
     * The lazy wrapper yields one adapter instance, used both by init and by the observer in
     * onAttachedToWindow.
     */
    private fun getMakeTopAdapter(): TopTabAdapter = adapterLazy.value
}
