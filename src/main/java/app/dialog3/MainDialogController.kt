/*
 * Chains the home screen's startup popups so that most of them open in turn, each from the
 * previous one's dismiss listener or callback. showStartupDialog is the entry point. It marks the
 * app as opened and goes to showRewardDialog, passing first through the teen prompt on a first
 * launch with firstFlag 1. The reward step's callback runs showOnboardingDialogs, which schedules
 * helper reminders and starts the daily-sign step. That step leads to the daily free dialog, then
 * the new-user gift image, then the battery request. Per-day and one-time gates are preference
 * strings, most keyed by the user id, and each show method checks isActivityDestroyed before
 * opening anything.
 */
package app.dialog3

import android.os.Build
import app.core.ActivityStack
import app.core.ApiHostRouter
import app.battery.BatteryHelper
import app.media.AppConfig
import app.media.AppLogAnalytics
import app.media.TimeUtils
import pa.festival.RemindHelper
import pa.festival.ImageRemindHelper
import app.promo.Double11Dialogs
import app.sign.SignRewardManager
import app.sign.SignSuccessAnimDialog
import app.sign.SignSuccessDialog
import app.dialog6.TeensDialog
import jika.ui.JiKaHelper
import sign.reward.SignRewardRepository
import zyx.unico.sdk.bean.LoginDataBean
import zyx.unico.sdk.main.jallalix.freev2.FreeJallaLixDialogFragment
import zyx.unico.sdk.main.hd.newuser.InputMoreInfoActivity
import zyx.unico.sdk.main.home.IndexActivity
import zyx.unico.sdk.main.home.TeensSetPwdActivity
import zyx.unico.sdk.main.personal.verify.RealNameAuthActivity
import zyx.unico.sdk.main.signreward.SignRewardV2DialogFragment
import zyx.unico.sdk.main.signreward.SwSignRewardV2DialogFragment
import zyx.unico.sdk.tools.Util

/**
 * loginData may be null; every firstFlag check then takes the not-1 path, and no gift image is
 * shown.
 */
class MainDialogController(
    val activity: IndexActivity,
    private val loginData: LoginDataBean?
) {

    fun showOneKeyJallalixDialog() {
        if (isActivityDestroyed()) return
        Util.logDebug("IndexActivity MainDialogController showOneKeyJallalixDialog")
        // The daily dialog needs pure mode off, today-fate enabled, firstFlag other than 1 and
        // gender 1; if any of these fails, the chain goes straight to the gift dialog.
        val showDayFate = !LaunchChecker.instance.isPureMode() && !AppConfig.instance.isHomeTodayFateDisabled
        if (showDayFate && loginData?.firstFlag != 1 && Util.getSelfUserInfo().gender == 1) {
            // Today's yyyyMMdd string is compared with the last one stored for this user id, so
            // the dialog opens at most once per calendar day.
            val today = TimeUtils.formatMillisWithPattern(System.currentTimeMillis(), "yyyyMMdd")
            val todayV2 = Util.readStringPref("dailyJallaLixV2_${Util.getSelfUserInfo().id}", "userInfo")
            // The date is written before showing, so the dialog counts as shown today even if it
            // is closed at once.
            if (today != todayV2) {
                // 保存当前时间
                Util.writePref("dailyJallaLixV2_${Util.getSelfUserInfo().id}", today, "userInfo")

                // 展示视图埋点
                hashMapOf(
                    "gender" to Util.getSelfUserInfo().gender.toString(),
                    "time" to System.currentTimeMillis().toString(),
                    "id" to Util.getSelfUserInfo().id.toString(),
                    "jumpAddress" to "jumpToDayFate"
                ).apply {
                    AppLogAnalytics.shared.trackEvent("autoHomeTopView", this)
                }

                // Registered on the class before show, so the gift dialog follows when the
                // fragment is destroyed.
                FreeJallaLixDialogFragment.setDestroyCallback {
                    showNewUserGiftDialog()
                }
                FreeJallaLixDialogFragment.newInstance().show(activity.supportFragmentManager)
            } else {
                showNewUserGiftDialog()
            }
        } else {
            showNewUserGiftDialog()
        }
    }

    fun showNewUserGiftDialog() {
        Util.logDebug("IndexActivity MainDialogController showNewUserGiftDialog")
        val registerAward = loginData?.registerAward
        // The gift image appears only with a registerAward and pure mode off; either way the chain
        // reaches the battery request, after dismissal when the image is shown.
        if (registerAward != null && !LaunchChecker.instance.isPureMode()) {
            // Checked only in this branch because the else path's showBatteryDialog does its own
            // check.
            if (isActivityDestroyed()) return
            ImageDialog.Builder(activity)
                .setImageInfo(registerAward)
                .build()
                .apply {
                    // Cancelling a Dialog also dismisses it, so the button, back and outside taps
                    // all continue the chain here.
                    setOnDismissListener {
                        showBatteryDialog()
                    }
                }
                .show()
        } else {
            showBatteryDialog()
        }
    }

    fun showBatteryDialog() {
        // 电池优化白名单
        if (isActivityDestroyed()) return
        Util.logDebug("IndexActivity MainDialogController showBatteryDialog")
        // Asked at most once while sp_battery_show stays stored, and skipped if the app is already
        // exempt.
        if (!Util.readBooleanPref("sp_battery_show") && !BatteryHelper.isBatteryOptimizationIgnored(activity)) {
            // The flag is written before the request, so a request that throws is swallowed by
            // runCatching and is not retried; this ends the chain.
            runCatching {
                // 已弹窗标识
                Util.writePref("sp_battery_show", true)
                // The request is made only on API 23 and up; below that only the flag is written.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    BatteryHelper.requestIgnoreBatteryOptimizations(activity)
                }
            }
        }
    }

    /**
     * FIRST_OPEN_APP null or empty means first launch; showStartupDialog writes it on every path,
     * so showFirstClickSignDialog can pass only if it runs earlier.
     */
    fun isFirstLaunch() = Util.readStringPref("FIRST_OPEN_APP").isNullOrEmpty()
    fun isActivityDestroyed() = activity.isFinishing || activity.isDestroyed

    fun showDailySignDialog() {
        if (isActivityDestroyed()) return
        Util.logDebug("IndexActivity MainDialogController showDailySignDialog")
        val today = TimeUtils.formatMillisWithPattern(System.currentTimeMillis(), "yyyyMMdd")
        // The per-user date is written before the sign status is known, so the check runs at most
        // once per day even if it finds nothing to sign.
        if (today != Util.readStringPref("dailySign_${Util.getSelfUserInfo().id}", "userInfo")) {
            Util.writePref("dailySign_${Util.getSelfUserInfo().id}", today, "userInfo")

            // needSign false moves on to the daily free dialog, while a dismiss with null success
            // info shows nothing further.
            SignRewardManager.checkSignStatus(activity) { needSign ->
                if (needSign) {
                    // Sandbox hosts get the Sw fragment with the plain success dialog, others the
                    // animated one; both reach the daily free dialog on dismiss.
                    if (ApiHostRouter.getIsSandbox()) {
                        SwSignRewardV2DialogFragment.newInstance()
                            .addDismissCallback { signSuccesInfo ->
                                signSuccesInfo?.let {
                                    // Checked again because the activity may have closed while the
                                    // sign fragment was open.
                                    if (isActivityDestroyed()) return@let
                                    SignSuccessDialog(activity).apply {
                                        setOnDismissListener {
                                            showOneKeyJallalixDialog()
                                        }
                                    }.showWithInfo(it)
                                }
                            }
                            .show(activity.supportFragmentManager)
                    } else {
                        SignRewardV2DialogFragment.newInstance()
                            .addDismissCallback { signSuccesInfo ->
                                signSuccesInfo?.let {
                                    if (isActivityDestroyed()) return@let
                                    SignSuccessAnimDialog(activity).apply {
                                        setOnDismissListener {
                                            showOneKeyJallalixDialog()
                                        }
                                    }.showWithInfo(it)
                                }
                            }
                            .show(activity.supportFragmentManager)
                    }
                } else {
                    showOneKeyJallalixDialog()
                }
            }
        } else {
            showOneKeyJallalixDialog()
        }
    }

    fun showTeenDialog() {
        if (isActivityDestroyed()) return
        Util.logDebug("IndexActivity MainDialogController showTeenDialog")
        // 青少年模式
        val firstShowTeens = Util.readStringPref("firstShowTeens", "userInfo")
        // "1" shows the teen prompt once, after which it is set to "0"; null or any other value
        // skips to the reward step.
        if (firstShowTeens.equals("1")) {
            TeensDialog.Builder(activity)
                .setCallback(object : TeensDialog.Callback {
                    override fun onChoice(choice: Int?) {
                        // Choice 1 also opens the teen password screen, but the reward step runs
                        // for any choice, null included.
                        if (choice == 1) {
                            TeensSetPwdActivity.start(activity, 1)
                        }
                        showRewardDialog()
                    }
                })
                .show()

            // Written right after show, before the user chooses, so the prompt is not repeated
            // even if it is never answered.
            Util.writePref("firstShowTeens", "0", "userInfo")
        } else {
            showRewardDialog()
        }
    }

    fun showRewardDialog() {
        if (isActivityDestroyed()) return
        Util.logDebug("IndexActivity MainDialogController showRewardDialog")
        // 弹充值提醒、实名/偏好信息、双十一、奖励弹窗
        SignRewardRepository.checkAndShow(activity) {
            showOnboardingDialogs()
        }
    }

    fun showOnboardingDialogs() {
        if (isActivityDestroyed()) return
        // The four reminders are scheduled here, not shown, and only when firstFlag is not 1.
        if (loginData?.firstFlag != 1) {
            // 充值提醒
            ImageRemindHelper.instance.scheduleRemind(activity)
            // 双十一弹窗提醒
            Double11Dialogs.scheduleShow(activity)
            // 集卡和集心弹窗
            JiKaHelper.instance.scheduleShow(activity)
            // 智能推荐充值
            RemindHelper.scheduleRemind(activity)
        }
        // 签到领钻
        showDailySignDialog()
        // 进行实名认证并且填写偏好信息
        val boyLableKey = "first_BoyLabel_${Util.getSelfUserInfo().id}"
        // The stored value is the key itself, so the check means "not yet written for this user
        // id"; the screen starts in the same call as the daily-sign step, not after it.
        val goodAndGiftKey = boyLableKey
        if (Util.readStringPref(boyLableKey) != goodAndGiftKey
            && !LaunchChecker.instance.isPureMode()
            && !ActivityStack.getInstance().hasActivity(RealNameAuthActivity::class.java)
        ) {
            InputMoreInfoActivity.start(activity)
            // Written only when the screen starts, so a case skipped for pure mode or an open
            // RealNameAuthActivity is tried again on the next call.
            Util.writePref(boyLableKey, goodAndGiftKey)
        }
    }

    fun showFirstClickSignDialog() {
        if (isActivityDestroyed()) return
        val firstClickMessage = Util.readStringPref("FIRST_CLICK_MESSAGE").isNullOrEmpty()
        // Runs once, only on a first launch with firstFlag 1, since FIRST_CLICK_MESSAGE is written
        // right away.
        if (isFirstLaunch() && firstClickMessage && loginData?.firstFlag == 1) {
            Util.writePref("FIRST_CLICK_MESSAGE", "first_message_click")
            val today = TimeUtils.formatMillisWithPattern(System.currentTimeMillis(), "yyyyMMdd")
            // Storing today's date under the daily-sign key makes showDailySignDialog skip today,
            // so signing is not offered twice.
            Util.writePref("dailySign_${Util.getSelfUserInfo().id}", today, "userInfo")

            // Same sign flow as the daily one, but the success dialogs get no dismiss listener, so
            // nothing follows them.
            SignRewardManager.checkSignStatus(activity) { needSign ->
                if (needSign) {
                    if (ApiHostRouter.getIsSandbox()) {
                        SwSignRewardV2DialogFragment.newInstance()
                            .addDismissCallback { signSuccesInfo ->
                                signSuccesInfo?.let {
                                    if (isActivityDestroyed()) return@let
                                    SignSuccessDialog(activity).showWithInfo(it)
                                }
                            }
                            .show(activity.supportFragmentManager)
                    } else {
                        SignRewardV2DialogFragment.newInstance()
                            .addDismissCallback { signSuccesInfo ->
                                signSuccesInfo?.let {
                                    if (isActivityDestroyed()) return@let
                                    SignSuccessAnimDialog(activity).showWithInfo(it)
                                }
                            }
                            .show(activity.supportFragmentManager)
                    }
                }
            }
        }
    }

    fun showStartupDialog() {
        Util.logDebug("IndexActivity MainDialogController showDialog $loginData")
        if (isActivityDestroyed()) return
        // Every path writes FIRST_OPEN_APP; only firstFlag 1 on a first launch goes through the
        // teen prompt, and null loginData takes the else branch.
        if (isFirstLaunch()) {
            when (loginData?.firstFlag) {
                1 -> {
                    Util.writePref("FIRST_OPEN_APP", "open-app")

                    // 第一次进APP，弹窗青少年模式
                    showTeenDialog()
                }
                else -> {
                    // 标记用户已打开过
                    Util.writePref("FIRST_OPEN_APP", "open-app")

                    // 弹充值提醒、实名/偏好信息、双十一、奖励弹窗
                    showRewardDialog()
                }
            }
        } else {
            // 标记用户已打开过
            Util.writePref("FIRST_OPEN_APP", "open-app")

            // 弹充值提醒、实名/偏好信息、双十一、奖励弹窗
            showRewardDialog()
        }
    }
}
