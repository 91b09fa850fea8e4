/*
 * A man's queue is driven by sendTask on the main-thread handler. startQuickMatch stores the
 * fragment's AppApi and call type and runs the task; each run sends quickMatch and reschedules
 * itself. stopSending and onAppPause cancel it. A non-null matchApi marks an active queue, and
 * pausedWhileSending carries that mark across a pause. The LiveData fields are written with
 * setValue, which LiveData allows only on the main thread.
 */
package app.match

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import app.api.AppApi
import app.api.RequestHolder
import app.api.empty
import app.api.fromFragment
import app.media.FamilyManager
import zyx.unico.sdk.basic.App
import zyx.unico.sdk.bean.HomeFriendsBean
import zyx.unico.sdk.bean.T1v1MalePriceInfo
import zyx.unico.sdk.bean.T1v1TagCloudUserInfo
import zyx.unico.sdk.main.live.widget.LiveStreamView
import zyx.unico.sdk.main.t1v1.T1v1Activity
import zyx.unico.sdk.main.t1v1.match.T1v1ReceiverFloatView
import zyx.unico.sdk.tools.Util

/**
 * Quick-match state. A man queues for a match from the match page: the match request is sent
 * again every few seconds until stopSending. A woman is online in the receiving queue while
 * girlOnlineState is true; outside the 1v1 page she is shown the receiver float window, whose
 * preview renders into liveView (pushing is true while it is shown). Going to the background
 * pauses a man's queue and coming back restores it.
 */
object MatchManager {
    val girlOnlineState = MutableLiveData(false)
    val tagCloudState = MutableLiveData<List<T1v1TagCloudUserInfo>>()
    val malePriceState = MutableLiveData<T1v1MalePriceInfo>()
    /**
     * Created on first access with the application context, so the one instance outlives any
     * activity.
     */
    val liveView: LiveStreamView by lazy { LiveStreamView(Util.appContext) }
    /**
     * Set by setPushState, and cleared when the woman leaves the queue, when a float page pauses,
     * and on reset.
     */
    var pushing = false

    private const val SEND_INTERVAL = 5000L
    private val handler = Handler(Looper.getMainLooper())
    private var matchApi: AppApi? = null
    private var matchCallType = 0
    private var pausedWhileSending = false
    /**
     * The task returns without rescheduling once matchApi is null, so a run still pending after
     * stopSending ends the loop. Example: a start at t=0 sends at 0, 5000 and 10000 ms until
     * cancelled.
     */
    private val sendTask = object : Runnable {
        override fun run() {
            val api = matchApi ?: return
            // A bare RequestHolder is passed, so the reply is not handled here.
            api.quickMatch(matchCallType, RequestHolder<Any?>())
            handler.postDelayed(this, SEND_INTERVAL)
        }
    }

    fun isGirlOnline() = girlOnlineState.value == true

    fun setPushState(push: Boolean) {
        pushing = push
    }

    fun loadBoyPrice() {
        empty().getMatchPrice(object : RequestHolder<T1v1MalePriceInfo>() {
            override fun onSuccess(t: T1v1MalePriceInfo) {
                malePriceState.value = t
            }
        })
    }

    fun loadTagCloud() {
        empty().fetchFriends(1, 20, object : RequestHolder<List<HomeFriendsBean>>() {
            override fun onSuccess(t: List<HomeFriendsBean>) {
                tagCloudState.value = t.map { T1v1TagCloudUserInfo.from(it) }
            }
        })
    }

    /**
     * Sends the match request at once and then every SEND_INTERVAL ms while the fragment lives.
     */
    fun startQuickMatch(fragment: Fragment, callType: Int) {
        FamilyManager.logRecord("appLog1v1", "1v1 速配 开始发送 callType $callType")
        // Removing first keeps a second start from running two send loops at once.
        handler.removeCallbacks(sendTask)
        // The api is kept for every later send, so the whole loop uses this fragment's api.
        matchApi = fromFragment(fragment)
        matchCallType = callType
        sendTask.run()
    }

    fun stopSending() {
        handler.removeCallbacks(sendTask)
        // A cancel goes out only when a queue was active. It uses empty(), not the stored api, and
        // matchCallType still holds the type last started.
        if (matchApi != null) empty().cancelQuickMatch(matchCallType, RequestHolder<Any?>())
        matchApi = null
    }

    /**
     * Takes a woman out of the receiving queue. The callback gets true once she is out, and the
     * caller then removes its float window; it gets false when the request fails.
     */
    fun stopQuickMatch(api: AppApi, activity: Activity?, source: String, callback: (Boolean) -> Unit) {
        FamilyManager.logRecord("appLog1v1", "1v1 速配 结束 source $source activity ${activity?.javaClass?.simpleName}")
        // On success the flags are cleared before the callback, so observers of girlOnlineState
        // already see false when the caller removes its float.
        api.setMatchEnable(0, 2, object : RequestHolder<Any?>() {
            override fun onSuccess(t: Any?) {
                girlOnlineState.value = false
                pushing = false
                callback(true)
            }

            override fun onFailure(e: Throwable) {
                // super.onFailure runs the default failure handling before the caller hears false.
                super.onFailure(e)
                callback(false)
            }
        })
    }

    fun onAppPause() {
        // Records whether a queue was active so restoreAfterPause knows whether to resume. The api
        // and call type stay set.
        pausedWhileSending = matchApi != null
        handler.removeCallbacks(sendTask)
    }

    fun restoreAfterPause() {
        if (!pausedWhileSending) return
        pausedWhileSending = false
        // Sends at once and restarts the 5000 ms loop.
        if (matchApi != null) sendTask.run()
    }

    /**
     * Clears the match state of the previous session (called on logout).
     */
    fun onAppResume() {
        // stopSending sends a cancel if a queue was active and clears the api; the remaining flags
        // are then reset.
        stopSending()
        pausedWhileSending = false
        pushing = false
        girlOnlineState.value = false
    }

    /**
     * A new launch starts with no match running.
     */
    fun onAppRecreate() {
        onAppResume()
    }

    /**
     * While a woman is in the receiving queue, every resumed page other than the 1v1 page shows
     * the receiver float window; it is taken off again when the page pauses.
     */
    fun registerLifecycle() {
        App.getInstance().registerActivityLifecycleCallbacks(FloatWindowCallbacks)
    }

    private object FloatWindowCallbacks : Application.ActivityLifecycleCallbacks {
        /**
         * An entry lives only between an activity's resume and pause, so each resume that passes
         * the checks creates a new float view.
         */
        private val floatViews = HashMap<Activity, T1v1ReceiverFloatView>()

        override fun onActivityResumed(activity: Activity) {
            // Online state is checked only at resume, so a woman who goes online while a page is
            // showing gets no float until that page resumes again.
            if (!isGirlOnline() || activity is T1v1Activity || floatViews.containsKey(activity)) return
            val floatView = T1v1ReceiverFloatView(activity)
            floatViews[activity] = floatView
            (activity.window.decorView as ViewGroup).addView(floatView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }

        override fun onActivityPaused(activity: Activity) {
            val floatView = floatViews.remove(activity) ?: return
            (floatView.parent as? ViewGroup)?.removeView(floatView)
            // pushing is cleared whenever a float is taken off.
            pushing = false
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }
}
