/*
 * Drives the bottom action bar of a profile page: it shows one menu when the profile is the
 * signed-in user's own and another when it belongs to someone else, and it wires the chat-up, call
 * and message buttons. Construction inflates the binding, hides the chat-up button in pure mode
 * and gets a ResponseAdapter from the host fragment activity, whose free-time data fills
 * freeMinutes. bindUserInfo must run for each profile to set visibility, styles and click
 * listeners, and it ends by asking for free time. A chat-up click goes through onJallaLixClick,
 * which may wait for checkJallaLixV3 before sending.
 */
package zyx.unico.sdk.main.personal.profile.userinfo.widgets

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import app.api.RequestHolder
import app.api.fromView
import app.badge.ResponseAdapter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.call.CallDialogs
import app.jallalix.JallaLixManager
import app.jallalix.JallalixDialog
import app.dialog3.LaunchChecker
import app.media.AppConfig
import app.ui.binding.UserInfoBottomBinding
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.bean.T1v1FreeTimeInfo
import zyx.unico.sdk.bean.UserInfo
import zyx.unico.sdk.main.letter.ConversationActivity
import zyx.unico.sdk.main.personal.edit.UserEditActivity
import zyx.unico.sdk.main.t1v1.T1v1Activity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.findLifecycleOwner
import zyx.unico.sdk.tools.ViewExtensions.Companion.getFragmentActivity
import zyx.unico.sdk.tools.ViewExtensions

class UserInfoBottomLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null):
    ConstraintLayout(context,attrs){
    /**
     * Stays null when no fragment activity hosts this view; every use is null-safe, so startChat,
     * loadUserInfo and loadFreeTime are then skipped without error.
     */
    private var userInfoViewModel: ResponseAdapter? = null

    private val binding: UserInfoBottomBinding = UserInfoBottomBinding.inflate(LayoutInflater.from(context),this)


    /**
     * Holds 0 until free-time data arrives, and again whenever that data is null; the call options
     * dialog receives it.
     */
    private var freeMinutes = 0
    /**
     * Loaded on the first button press and then shared by the call and chat buttons.
     */
    private val animScaleKick by lazy {
        AnimationUtils.loadAnimation(context, R.anim.anims_scale_kick)
    }

    init {
        // Turning clipping off lets children draw past this layout's bounds, for example while a
        // button runs the scale animation.
        clipChildren = false
        clipToPadding = false
        if (LaunchChecker.instance.isPureMode()){
            // INVISIBLE keeps the button's space in the layout; bindUserInfo can set it back to
            // VISIBLE for another member whose tpFlag is not 1.
            binding.jallaLixButton.visibility = View.INVISIBLE
        }
        // The view model is scoped to the activity, so this view shares the same instance with
        // everything else in that activity.
        userInfoViewModel = this.getFragmentActivity()?.let { ViewModelProvider(it).get(ResponseAdapter::class.java) }
        userInfoViewModel?.freeTimeLiveData?.apply {
            // The observer is tied to the nearest lifecycle owner found from this view, so updates
            // stop when that owner is destroyed.
            Util.observeLiveData<T1v1FreeTimeInfo?>(this, this@UserInfoBottomLayout.findLifecycleOwner()){
                freeMinutes = it?.freeMin ?: 0
            }
        }
        binding.menuEdit.setDebouncedClickListener { UserEditActivity.start(it.context) }
    }

    /**
     * This is evaluated once per view, so later config or gender changes are not seen by
     * checkJallaLixV3 after the first call.
     */
    private val jallaLixV3Enable by lazy {
        AppConfig.instance.isAnchorRecommendJallalixEnabled && Util.getSelfUserInfo().gender == 2
    }

    // Runs the action directly unless the V3 chat-up check applies; then only after that request succeeds
    fun checkJallaLixV3(memberId: Int , action:()->Unit){
        if (!jallaLixV3Enable){  action(); return }
        fromView(this).jallaLixCheck(memberId, object : RequestHolder<Any?>() {
            override fun onSuccess(obj: Any?) {
                action()
            }
            // Failure runs nothing, so the action happens only after the check request succeeds.
            override fun onFailure(e: Throwable) {

            }
        })
    }

    private fun onJallaLixClick(userInfo: UserInfo,memberId:Int){
        // A target with gender 0 is ignored entirely.
        if (userInfo.gender == 0) return
        if (userInfo.gender ==Util.getSelfUserInfo().gender) {
            Util.showToast("还是找个异性聊聊吧~")
        } else {
            if (userInfo.gender ==2) {
                // A target with gender 2 goes straight to the view model's startChat and skips the
                // V3 check.
                userInfoViewModel?.startChat(memberId)
            } else if (userInfo.gender==1) {
                checkJallaLixV3(memberId){
                    // On success it sends a local broadcast carrying memberId and reloads that
                    // member's info through the view model.
                    val onDone = { success:Boolean->
                        if (success){
                            LocalBroadcastManager.getInstance(Util.appContext)
                                .sendBroadcast(Intent("actionJallalixHomeRefresh").putExtra("memberId", memberId))
                            userInfoViewModel?.loadUserInfo(memberId)
                        }
                    }
                    // When quick chat-up is enabled for the signed-in user, the chat-up is sent at
                    // once from their quick info; otherwise a dialog asks first, and both paths
                    // report back through onDone.
                    if (JallaLixManager.instance.isQuickJallaLixEnabled(Util.getSelfUserInfo())){
                        JallaLixManager.instance.sendAnchorJallaLix(Util.getSelfUserInfo().quickJallaLixInfo,4,memberId,onDone)
                    }else{
                        JallalixDialog(context,4)
                            .showWithMemberId(memberId,onDone)
                    }
                }
            }
        }
    }

    /**
     * The call and chat listeners read onlineInvisibleEnable through this field, so they see the
     * latest bind, while gender, id and nickName come from the captured parameter.
     */
    private var userInfo: UserInfo? = null

    fun bindUserInfo(userInfo: UserInfo,memberId:Int){
        this.userInfo = userInfo
        if (memberId == Util.getSelfUserInfo().id){
            binding.menuToSeeSelf.visibility = View.VISIBLE
            binding.menuToSeeOther.visibility = View.GONE
            // On the user's own profile the chat-up button's visibility is left unchanged.
            binding.videoWuRaoFlag.visibility = View.GONE
        }else{
            binding.menuToSeeSelf.visibility = View.GONE
            binding.menuToSeeOther.visibility = View.VISIBLE
            // A tpFlag of 1 hides both the chat-up button and the video layout.
            binding.jallaLixButton.visibility = if (userInfo.tpFlag  == 1) View.GONE else View.VISIBLE
            binding.layoutVideo.visibility = if (userInfo.tpFlag  == 1) View.GONE else View.VISIBLE
            val selfGender = Util.getSelfUserInfo().gender

            if (selfGender == 2) {
                // A pending chat-up counts as already sent
                val jallaLixStatus = if (JallaLixManager.instance.isPending(memberId)) 2 else userInfo.jallaLixStatus
                if (jallaLixStatus == 0) {
                    binding.jallaLixButton.background = Util.findDrawable(R.drawable.shape_user_jallalix_bg)
                    binding.jallaLixView.setText(R.string.Accost_msg)
                } else {
                    binding.jallaLixButton.background = Util.findDrawable(R.mipmap.user_info_un_jallalix_botton_icon)
                    binding.jallaLixView.setText(R.string.accost_msg_disable)
                }
                binding.jallaLixButton.setDebouncedClickListener {
                    // jallaLixStatus is fixed when binding, so a click does nothing unless the
                    // status was 0 at that time. Bind again to pick up a new status.
                    if (jallaLixStatus == 0 ) onJallaLixClick(userInfo,memberId)
                }

            } else if (selfGender == 1) {
                // Statuses 0, 1 and 2 share one background and differ only in text; any other
                // status keeps the previous background and text.
                if (userInfo.jallaLixStatus ==0) {
                    binding.jallaLixButton.background = Util.findDrawable(R.drawable.shape_user_jallalix_bg)
                    binding.jallaLixView.setText(R.string.Accost_msg)
                } else if (userInfo.jallaLixStatus ==1 || userInfo.jallaLixStatus ==2){
                    binding.jallaLixButton.background = Util.findDrawable(R.drawable.shape_user_jallalix_bg)
                    binding.jallaLixView.setText(R.string.accost_msg_disable)
                }
                // Unlike the branch above, this listener calls onJallaLixClick whatever the status
                // is.
                binding.jallaLixButton.setDebouncedClickListener {onJallaLixClick(userInfo,memberId)}
            }
            // Read once per bind, and the click listener uses this captured value.
            val callVoice = AppConfig.instance.isCallVoiceEnabled
            if (callVoice){
                binding.videoWuRaoFlag.visibility = View.GONE
                binding.userVideo.text = "通话"
            }else {
                binding.videoWuRaoFlag.visibility = if (userInfo.videoHarassStatus == 1) View.VISIBLE else View.GONE
                binding.userVideo.text = "视频"
            }
            binding.userVideo.setDebouncedClickListener {

                it.startAnimation(animScaleKick)
                // Checks run in this order: same gender, then online-invisible, then the call.
                if (Util.getSelfUserInfo().gender == userInfo.gender) {
                    Util.showToast("还是找个异性聊聊吧~")
                } else if (this.userInfo?.onlineInvisibleEnable == 1) {
                    Util.showToast(Util.getStringRes(R.string.onlineInvisibleEnableToast))
                } else {
                    if (callVoice){
                        CallDialogs.showCallOptions(it.getFragmentActivity(),this.userInfo,freeMinutes)
                    }else{
                        T1v1Activity.startOutgoingInvite(it.getFragmentActivity(), userInfo.id, 2, 0)
                    }
                }
            }


            binding.userChat.setDebouncedClickListener {
                it.startAnimation(animScaleKick)
                if (Util.getSelfUserInfo().gender == userInfo.gender) {
                    Util.showToast("还是找个异性聊聊吧~")
                } else if (this.userInfo?.onlineInvisibleEnable == 1) {
                    Util.showToast(Util.getStringRes(R.string.onlineInvisibleEnableToast))
                } else if (memberId == 0) {
                    Util.showToast("IM未准备好")
                } else {
                    ConversationActivity.startConversation(context, memberId, userInfo.nickName)
                }
            }
            // Runs only for another member's profile, and the result reaches freeMinutes through
            // the observer set up in init.
            userInfoViewModel?.loadFreeTime()
        }
    }


}
