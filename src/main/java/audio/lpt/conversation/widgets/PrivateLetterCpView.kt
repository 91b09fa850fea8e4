/*
 * Shows a chat-header strip for the relation with one other member: intimacy value, CP icon, both
 * avatars and a level button. set() stores the member id and asks the activity-scoped
 * CpRelationViewModel for details. Its detailLiveData feeds updateCpDetail, which caches the bean
 * and redraws the strip. Tapping the level button checks the viewer's gender and the cached level,
 * then fetches the relation, and handleCpRelation opens a screen or dialog. While attached, a
 * local broadcast receiver either replaces the details in the view model or fetches them again.
 */
package audio.lpt.conversation.widgets

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.ui.binding.ViewPrivateLetterCpBinding
import app.chat3.RongIMManager
import app.selbeza.CpRelationViewModel
import app.cp.dialog.CpCardDialog
import app.media.AppLogAnalytics
import audio.lpt.home.cpdd.CpApplyReplyActivity
import audio.lpt.home.cpdd.CpDetailsActivity
import audio.lpt.home.cpdd.CpPrepareReplyActivity
import audio.lpt.room.dialogs.TpRoomAddFriendDialog
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.bean.audio.user.CpRelationBean
import zyx.unico.sdk.bean.audio.user.MemberCpCardBean
import zyx.unico.sdk.bean.audio.user.UserCpDetailBean
import zyx.unico.sdk.main.personal.profile.userinfo.UserInfoActivity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions

class PrivateLetterCpView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Passing this as the parent attaches the inflated layout directly to this ConstraintLayout.
     */
    private val binding = ViewPrivateLetterCpBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Stays 0 until set() runs, so any fetch triggered before then is made for id 0.
     */
    private var cpMemberId = 0
    private var cpDetail: UserCpDetailBean? = null

    /**
     * Scoped to the hosting FragmentActivity, so the instance is shared with other users of it
     * there; if no activity is found this is null and every viewModel call below is skipped.
     */
    private val viewModel: CpRelationViewModel? by lazy {
        with(ViewExtensions) { this@PrivateLetterCpView.getFragmentActivity() }
            ?.let { ViewModelProvider(it)[CpRelationViewModel::class.java] }
    }

    /**
     * One instance is kept so that the same receiver object is registered and unregistered.
     */
    private val resultReceiver: CpStatusReceiver by lazy {
        CpStatusReceiver()
    }

    init {
        with(ViewExtensions) {
            binding.otherAvatar.setDebouncedClickListener {
                // Does nothing until details have arrived and been cached.
                cpDetail?.run {
                    UserInfoActivity.start(context = it.context, otherMemberId)
                }
            }
            // The observer is attached once, at construction; if no lifecycle owner is found then,
            // LiveData updates never reach this view.
            this@PrivateLetterCpView.findLifecycleOwner()?.let { owner ->
                viewModel?.detailLiveData?.observe(owner) {
                    cpDetail = it
                    updateCpDetail(it)
                }
            }
            binding.cpLevelName.setDebouncedClickListener { view ->
                AppLogAnalytics.shared.trackEvent(eventName = "TriplePrivateChatTopCpClick",
                    map = hashMapOf("id" to Util.getSelfUserInfo().id.toString(), "gender" to Util.getSelfUserInfo().gender.toString()))
                // With no cached detail, a tap only logs the analytics event.
                cpDetail?.let { bean ->
                    if (Util.getSelfUserInfo().gender == 2) {
                        // For gender 2, level 0 and any level at or above the maximum are ignored;
                        // for example cpLevel 3 with maxCpLevel 6 goes on to fetch the relation.
                        if (bean.cpLevel == 0 || bean.cpLevel >= bean.maxCpLevel) return@let
                        viewModel?.fetchCpRelation(cpMemberId, 0) {
                            handleCpRelation(cpRelationBean = it, view)
                        }
                    } else {
                        // For other genders, max level is ignored, and level 0 or below opens the
                        // add-friend dialog instead of fetching.
                        if (bean.cpLevel >= bean.maxCpLevel) return@let
                        // Level 0 means the two users are not friends yet
                        if (bean.cpLevel <= 0) {
                            TpRoomAddFriendDialog.newInstance(0, selectUserId = bean.otherMemberId)
                                .show(view.getFragmentActivity()?.supportFragmentManager)
                            return@let
                        }
                        viewModel?.fetchCpRelation(cpMemberId, 0) {
                            handleCpRelation(cpRelationBean = it, view)
                        }
                    }
                }
            }
        }
    }

    /**
     * Routes on upgradeStatus; any value other than 0, 1 or 2 does nothing.
     */
    private fun handleCpRelation(cpRelationBean: CpRelationBean, view: View) {
        when(cpRelationBean.upgradeStatus)
        {
            0-> {
                // If the relation's partner is this member or none is set, the apply screen opens;
                // otherwise the viewer has a different partner, whose card is shown.
                if (cpRelationBean.cpMemberId==cpMemberId||Util.isNullOrZero(cpRelationBean.cpMemberId))
                {
                    CpApplyReplyActivity.start(view.context, cpMemberId)
                }else
                {
                    cpRelationBean.also {
                        val cpBean = MemberCpCardBean(
                            profilePicture = Util.getSelfUserInfo().profilePicture, otherProfilePicture = it.cpProfilePicture,
                            otherNickName = "", cpIcon = it.cpNameIcon, cpMemberId = it.cpMemberId, 0
                        )

                        CpCardDialog(view.context).show(cpBean, 1)
                    }
                }
            }
            1->{
                // Status 1 splits by who started the upgrade: the sponsor sees the details screen,
                // the other side the reply screen; a null record id becomes 0.
                if (cpRelationBean.sponsorMemberId==Util.getSelfUserInfo().id)
                {
                    CpDetailsActivity.start(view.context, this@PrivateLetterCpView.cpMemberId, cpRelationBean.declarationRecordId ?: 0)
                }else
                {
                    CpPrepareReplyActivity.start(view.context, this@PrivateLetterCpView.cpMemberId, cpRelationBean.declarationRecordId ?: 0)
                }
            }
            2->{
                CpDetailsActivity.start(view.context, this@PrivateLetterCpView.cpMemberId, cpRelationBean.declarationRecordId ?: 0)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // These action strings must match the ones the senders broadcast.
        val filter = IntentFilter().apply {
            addAction("actionAddFriend")
            addAction("RefreshCpStatus")
            addAction("refreshCpIntimacyLvUp")
        }
        // Paired with the unregister call in onDetachedFromWindow, so events arrive only while the
        // view is attached.
        LocalBroadcastManager.getInstance(Util.appContext).registerReceiver(resultReceiver, filter)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        LocalBroadcastManager.getInstance(Util.appContext).unregisterReceiver(resultReceiver)
    }

    private inner class CpStatusReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == "refreshCpIntimacyLvUp") {
                // A payload that fails to parse ends handling here; a parsed bean goes to the view
                // model so its observers redraw.
                val bean = Util.fromJson2(intent.getStringExtra("json") ?: "", UserCpDetailBean::class.java)
                    ?: return
                viewModel?.updateDetail(bean)
            }
            if (intent.action == "actionAddFriend" || intent.action=="RefreshCpStatus") {
                // Refetches for whatever member id set() last stored.
                viewModel?.fetchCpDetail(cpMemberId)
            }
        }
    }

    /**
     * Called both by the LiveData observer and directly; it re-caches the bean so click handling
     * sees the latest level.
     */
    fun updateCpDetail(t: UserCpDetailBean) {
        cpDetail = t
        // A null intimacy is shown as 0.
        binding.cpVal.text = "${t.intimacy ?: 0}"
        with(ViewExtensions) {
            binding.cpIcon.loadImage(t.cpIcon)
            binding.otherAvatar.loadImage(source = t.otherProfilePicture, width = Util.dpToPx(56), transformation = circleCrop())
            binding.selfAvatar.loadImage(source = Util.getSelfUserInfo().profilePicture, width = Util.dpToPx(56), transformation = circleCrop())
        }

        // The level button is hidden when both members have the same gender.
        binding.cpLevelName.isVisible = t.gender != Util.getSelfUserInfo().gender
        // Level 0 label depends on the viewer's gender, level 1 is fixed, at or above max shows
        // the current level name, otherwise the next one; for example level 2 of 6 shows the
        // prefix plus nextCpLevelName.
        binding.cpLevelName.text = if(t.cpLevel == 0){if (Util.getSelfUserInfo().gender == 2) "陌生人" else "添加好友"}else if(t.cpLevel == 1) "组CP" else if (t.cpLevel >= t.maxCpLevel) t.cpLevelName else "晋级${t.nextCpLevelName}"
        binding.cpLevelName.setBackgroundResource(
            when(t.cpLevel){
                // Levels 1 to 6 each have their own background; 0, negative or higher levels fall
                // back to bg0.
                1-> R.drawable.letter_cp_level_bg1
                2-> R.drawable.letter_cp_level_bg2
                3-> R.drawable.letter_cp_level_bg3
                4-> R.drawable.letter_cp_level_bg4
                5-> R.drawable.letter_cp_level_bg5
                6-> R.drawable.letter_cp_level_bg6
                else-> R.drawable.letter_cp_level_bg0
            }
        )
    }

    fun set(cpMemberId: Int) {
        // The id is stored before fetching so the receiver and click handlers use it.
        this.cpMemberId = cpMemberId
        RongIMManager.fetchUserInfo(cpMemberId.toString())
        viewModel?.fetchCpDetail(cpMemberId)
    }
}
