/*
 * Shows a daily room-recommendation prompt while the home screen is resumed, and an invite dialog
 * when an invite message arrives while the user sits in their own room. onResume picks a delay
 * from the registration age and AppConfig, then posts message 201 on a main-looper handler. When
 * 201 fires, RemindHandlerHolder re-checks two per-day flags and fetches a recommendation for the
 * first unmarked stage. FetchRecommendRoomCallback marks that stage and opens a CountdownDialog
 * whose confirm enters the room. The flags live in preferences keyed by stage and user id, holding
 * the yyyyMMdd date they were set on, so they lapse when the day changes.
 */
package app.home

import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.api.RequestHolder
import app.api.fromActivity
import app.api.fromFragment
import app.core.ActivityStack
import app.dialog4.EventBusRegistry
import app.media.AppConfig
import app.media.TimeUtils
import app.room.LantaRenManager
import app.lantaren.message.InviteBoyMessage
import app.lantaren.message.RoomMessage
import audio.lpt.room.TpRoomActivity
import org.json.JSONObject
import zyx.unico.sdk.bean.audio.room.HomeRecommendLantaRenInfo
import zyx.unico.sdk.main.letter.ConversationActivity
import zyx.unico.sdk.tools.Util

object HomeRoomRecommendHelper {
    /**
     * A single object is kept so that each registerEventListener call passes the same instance to
     * the bus.
     */
    private val eventListener = ImNewBoyEventListener
    /**
     * Both onResume and onImNewBoyCome back off while this is true. Nothing in this object sets
     * it, so callers own it.
     */
    var displaying = false
    /**
     * Created on first use and bound to the main looper. Messages sent to it are routed to
     * RemindHandlerHolder.handleMessage.
     */
    private val handler by lazy { RemindHandlerHolder.invoke() }

    /**
     * The request is sent only when the user is not in any room. A bare RequestHolder is passed,
     * so the response is ignored.
     */
    private fun remindIfBoyNotTouch(activity: Fragment) {
        Util.logDebug("HomeRoomRecommendHelper remindIfBoyNotTouch")
        val isInRoom = LantaRenManager.isInRoom()
        if (!isInRoom) {
            Util.logDebug("HomeRoomRecommendHelper remindIfBoyNotTouch do request")
            fromFragment(activity)
                .requestRemindIfBoyNotTouch(RequestHolder<Any?>())
        }
    }

    /**
     * stage decides which daily flag is marked. Marking happens only after a non-null response, so
     * a failed or empty fetch leaves the stage open and the next onResume schedules it again.
     */
    private class FetchRecommendRoomCallback(val stage: String, val activity: FragmentActivity) :
        RequestHolder<HomeRecommendLantaRenInfo?>() {
        override fun onSuccess(data: HomeRecommendLantaRenInfo?) {
            data ?: return
            if (stage == "today1") {
                markRemindedToday1()
            } else if (stage == "today2") {
                markRemindedToday2()
            }
            // Null fields fall back to an empty string or 0, so the dialog is still configured.
            val remoteImg = data.profilePicture ?: ""
            val remoteNickName = data.nickName ?: ""
            val remoteGender = data.gender ?: 0
            val remoteAge = data.age ?: 0
            // Captures the recommended room. Confirming opens TpRoomActivity on its lantaRenNo.
            class RoomInviteClickListener(
                val activity: FragmentActivity,
                val info: HomeRecommendLantaRenInfo
            ) :
                CountdownDialog.OnConfirmListener {
                override fun onConfirm() {
                    TpRoomActivity.enterRoom(activity, info.lantaRenNo)
                }
            }
            CountdownDialog(activity)
                .configure(remoteImg, remoteNickName, remoteGender, remoteAge, "邀请你组CP", "进房看看", RoomInviteClickListener(activity, data))
                .show()
        }
    }

    /**
     * Uses the activity on top when the reminder fires, not when it was scheduled. With no
     * activity, nothing is requested and the stage stays unmarked.
     */
    fun fetchRecommendRoom(stage: String) {
        val activity = ActivityStack.getInstance().getTopActivity() ?: return
        fromActivity(activity)
            .requestRecommend(FetchRecommendRoomCallback(stage, activity))
    }

    /**
     * True only when the stored value equals today's yyyyMMdd string. A value written on an
     * earlier day no longer matches.
     */
    fun isRemindedToday1(): Boolean {
        val key = "homeRoomRecommend1_${Util.getSelfUserInfo().id}"
        val remindToday = TodayDate
        val storeContent = Util.readStringPref(key)
        return storeContent == remindToday
    }

    fun isRemindedToday2(): Boolean {
        val key = "homeRoomRecommend2_${Util.getSelfUserInfo().id}"
        val remindToday = TodayDate
        val storeContent = Util.readStringPref(key)
        return storeContent == remindToday
    }

    /**
     * Overwrites the key with today's date, so only the latest marking day is kept per user.
     */
    fun markRemindedToday1() {
        val key = "homeRoomRecommend1_${Util.getSelfUserInfo().id}"
        Util.logDebug("HomeRoomRecommendHelper markRemindedToday1 $TodayDate")
        Util.writePref(key, TodayDate)
    }

    fun markRemindedToday2() {
        val key = "homeRoomRecommend2_${Util.getSelfUserInfo().id}"
        Util.logDebug("HomeRoomRecommendHelper markRemindedToday2 $TodayDate")
        Util.writePref(key, TodayDate)
    }

    fun onPause() {
        Util.logDebug("HomeRoomRecommendHelper onPause")
        // 201 is the reminder's message id throughout. Removing it here stops a pending reminder
        // from firing while the screen is paused.
        handler.removeMessages(201)
    }

    fun onResume() {
        // New means registered less than 86,400,000 ms (24 h) ago. A null registerTime counts as
        // 0, which makes the elapsed time huge and the result false.
        val newBoy = System.currentTimeMillis() - (Util.getSelfUserInfo().registerTime ?: 0L) < 24 * 3600 * 1000
        Util.logDebug("HomeRoomRecommendHelper onResume newBoy $newBoy")
        val appConfig = AppConfig.instance
        val delay = if (newBoy) appConfig.firstPageInviteNewBoyTimeLimit else appConfig.firstPageInviteOldBoyTimeLimit
        // Cleared before any check, so repeated resumes never stack reminders. A resume during
        // display or for another gender still cancels the pending one.
        handler.removeMessages(201)
        if (displaying) {
            Util.logDebug("HomeRoomRecommendHelper ignore by displaying")
            return
        }
        if (Util.getSelfUserInfo().gender != 1) {
            return
        }
        // Both branches post the same message. The stage is chosen again when it fires, so today2
        // runs only once today1 has been marked.
        if (!isRemindedToday1()) {
            Util.logDebug("HomeRoomRecommendHelper onResume to remind Today1")
            handler.sendEmptyMessageDelayed(201, delay)
            return
        }
        if (!isRemindedToday2()) {
            Util.logDebug("HomeRoomRecommendHelper onResume to remind Today2")
            handler.sendEmptyMessageDelayed(201, delay)
            return
        }
    }

    private object RemindHandlerHolder: Function0<Handler> {
        private fun handleMessage(message: Message): Boolean {
            // Drops any other queued message with the same id, so one delivery covers duplicates.
            message.target.removeMessages(message.what)
            if (message.what == 201) {
                if (!isRemindedToday1()) {
                    fetchRecommendRoom("today1")
                } else if (!isRemindedToday2()) {
                    fetchRecommendRoom("today2")
                }
            }
            // Returns true for every message, marking it handled even when what is not 201.
            return true
        }

        override fun invoke(): Handler {
            return Handler(Looper.getMainLooper(), this::handleMessage)
        }
    }

    private object ImNewBoyEventListener : Function1<RoomMessage, Unit> {
        override fun invoke(p1: RoomMessage) {
            onEvent(p1)
        }
        private fun onEvent(event: RoomMessage) {
            // Every room message other than InviteBoyMessage is ignored.
            if (event !is InviteBoyMessage) return
            return onImNewBoyCome(event.data)
        }
    }

    private fun onImNewBoyCome(json: JSONObject?) {
        try {
            val currentRoomId = LantaRenManager.currentRoomId
            val selfMemberId = Util.getSelfUserInfo().roomNo
            // Continues only when the current room is the user's own roomNo. A null current room
            // means the user is not in a room.
            if (currentRoomId == null || currentRoomId != selfMemberId) return
            val topActivity = ActivityStack.getInstance().getTopActivity()
            if (topActivity is TpRoomActivity && displaying == false) {
                val sender = json?.optJSONObject("sender")
                val remoteImg = sender?.optString("profilePicture")
                val remoteNickName = sender?.optString("nickName")
                val remoteGender = sender?.optInt("gender")
                val remoteAge = sender?.optInt("age")
                val remoteId = sender?.optInt("memberId")
                Util.logDebug("imNewBoyCome memberId $remoteId nickName $remoteNickName gender $remoteGender age $remoteAge profilePicture $remoteImg")
                // With org.json, optString gives "" and optInt gives 0 for a missing key. So empty
                // strings stop here, while the Int fields are null only when sender itself is
                // null.
                if (remoteImg.isNullOrEmpty() || remoteNickName.isNullOrEmpty() || remoteGender == null || remoteAge == null || remoteId == null) return
                val activity = ActivityStack.getInstance().getTopActivity() ?: return
                // The top activity is captured now, and the dialog opens 200 ms later on the main
                // looper.
                Handler(Looper.getMainLooper()).postDelayed({
                    showInviteDialog(activity, remoteImg, remoteNickName, remoteGender,
                        remoteAge, remoteId)
                }, 200
                )
            }
        } catch (e: Throwable) {
        }
    }

    private fun showInviteDialog(
        activity: FragmentActivity,
        remoteImg: String,
        remoteNickName: String,
        remoteGender: Int,
        remoteAge: Int,
        remoteId: Int
    ) {
        CountdownDialog(activity)
            .configure(remoteImg, remoteNickName, remoteGender, remoteAge, "邀请Ta组CP", "私聊", ChatInviteClickListener(activity, remoteId, remoteNickName))
            .show()
    }

    /**
     * Recomputed on each access, so checks made after midnight compare against the new day.
     */
    private val TodayDate: String
        get() = TimeUtils.formatMillisWithPattern(System.currentTimeMillis(), "yyyyMMdd")

    private class ChatInviteClickListener(
        private val activity: FragmentActivity,
        private val remoteId: Int,
        private val remoteNickName: String
    ) : CountdownDialog.OnConfirmListener {
        override fun onConfirm() {
            ConversationActivity.startConversation(activity, remoteId, remoteNickName, "imNewBoyCome")
        }
    }

    /**
     * Uses the lantaRen time limits rather than the first-page ones. It posts on a fresh Handler,
     * so onPause does not cancel it.
     */
    fun scheduleRemind(activity: Fragment) {
        val gender = Util.getSelfUserInfo().gender
        if (gender != 1) return
        val kbNewUser = (System.currentTimeMillis() - (Util.getSelfUserInfo().registerTime ?: 0L)) < 24 * 3600 * 1000
        val appConfig = AppConfig.instance
        val time = if (kbNewUser) appConfig.lantaRenInviteNewBoyTimeLimit else appConfig.lantaRenInviteOldBoyTimeLimit
        Handler(Looper.getMainLooper()).postDelayed({ remindIfBoyNotTouch(activity) }, time)
    }

    /**
     * The invite-dialog path runs only after this has been called.
     */
    fun registerEventListener() {
        EventBusRegistry.instance.register(eventListener)
    }
}
