package sign.reward

import app.api.RequestHolder
import app.api.empty
import app.media.TimeUtils
import androidx.lifecycle.MutableLiveData
import zyx.unico.sdk.bean.SignNewRewardInfo
import zyx.unico.sdk.main.home.IndexActivity
import zyx.unico.sdk.tools.Util

/**
 * Manages new reward data fetching and display logic.
 */
object SignRewardRepository {
    /**
     * This cache is shared by checkAndShow and requestInfo. Only requestInfo also starts the
     * countdown.
     */
    val cachedInfo = MutableLiveData<SignNewRewardInfo>()

    /**
     * Uses the cached data when present, otherwise fetches it, then shows the dialog
     * at most once a day per user.
     */
    fun checkAndShow(activity: IndexActivity, onDismiss: () -> Unit) {
        val existing = cachedInfo.value
        if (existing != null) {
            showIfNeeded(activity, onDismiss, existing)
        } else {
            empty().getSignNewRewardInfo(object : RequestHolder<SignNewRewardInfo>() {
                // On failure, onDismiss still runs so the caller's flow continues.
                override fun onFailure(e: Throwable) {
                    super.onFailure(e)
                    onDismiss()
                }

                override fun onSuccess(result: SignNewRewardInfo) {
                    cachedInfo.value = result
                    showIfNeeded(activity, onDismiss, result)
                }
            })
        }
    }

    /**
     * Fires a request if the data is not loaded yet.
     */
    fun ensureLoaded() {
        if (cachedInfo.value == null) requestInfo()
    }

    /**
     * Requests the reward info, caches it and starts the countdown.
     */
    fun requestInfo() {
        empty().getSignNewRewardInfo(object : RequestHolder<SignNewRewardInfo>() {
            override fun onSuccess(result: SignNewRewardInfo) {
                cachedInfo.value = result
                // The value is divided by 1000 and truncated, so 90500 becomes 90. A null value
                // gives 0, so the countdown does not run.
                CountdownState.startCountdown(((result.item13 ?: 0L) / 1000).toInt())
            }
        })
    }

    private fun showIfNeeded(activity: IndexActivity, onDismiss: () -> Unit, info: SignNewRewardInfo) {
        // For a destroyed or finishing activity, onDismiss is never called.
        if (activity.isDestroyed || activity.isFinishing) return
        if (info.isShowSign == 1) {
            val today = TimeUtils.formatMillisWithPattern(System.currentTimeMillis(), "yyyyMMdd")
            // The key is per user id and stores the last shown day as yyyyMMdd.
            val lastShow = Util.readStringPref("dailyReward3_${Util.getSelfUserInfo().id}", "userInfo")
            if (today != lastShow) {
                // The day is recorded before showing, so the dialog appears at most once per day.
                Util.writePref("dailyReward3_${Util.getSelfUserInfo().id}", today, "userInfo")
                SignRewardDialog.Builder(activity)
                    .setInfo(info)
                    .create().apply {
                        setOnDismissListener { onDismiss() }
                        show()
                    }
                return
            }
        }
        // When no dialog is shown, onDismiss runs at once. Otherwise it runs when the dialog is
        // dismissed.
        onDismiss()
    }
}
