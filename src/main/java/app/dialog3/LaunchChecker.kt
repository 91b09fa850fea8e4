/*
 * Runs the startup check: one init request stores the server's start config and pure-mode flag,
 * then shows an image dialog, shows an update dialog, or signals completion through a LiveData
 * flag. Each of these dialogs is posted through a main-looper handler that waits until
 * ActivityStack has a top activity. A failed request shows a network-error alert whose retry
 * button runs the same check again, so checkLauncher can repeat any number of times.
 * checkVersionUpdate is a separate on-demand version query, and the pure-mode flag is cached in
 * memory over an int preference.
 */
package app.dialog3

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import app.api.RequestHolder
import app.api.empty
import app.api.fromActivity
import app.callback.VersionUpdateCallback
import app.core.ActivityStack
import app.core.ApiHostRouter
import app.media.AntiFraud
import app.media.AppConfig
import app.media.FamilyManager
import androidx.lifecycle.MutableLiveData
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.ui.binding.ZqHdInfoDialogBinding
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.basic.PureBaseDialogFragment
import zyx.unico.sdk.basic.api.ServerException
import zyx.unico.sdk.bean.ImageInfoV2
import zyx.unico.sdk.bean.StartInitSysBean
import zyx.unico.sdk.bean.VersionInfoBean
import zyx.unico.sdk.main.personal.settings.main.SwitchEnvironmentDialogFragment
import zyx.unico.sdk.main.updateversion.AppVersionUpdateDialogFragment
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions

object LaunchChecker {

    /**
     * Returns the object itself, for callers that reach it through an instance accessor.
     */
    val instance get() = this
    /**
     * Starts false and becomes true once the startup check has nothing left to show: either no
     * newer version, or the update dialog was dismissed. An end image never sets it.
     */
    private val dismissFlag = MutableLiveData(false)

    /**
     * Because the handler uses the main looper, callbacks, and so the dialogs they create, run on
     * the main thread whatever thread the request result arrived on.
     */
    private fun postWhenActivityReady(callback: (FragmentActivity) -> Unit) {
        Handler(Looper.getMainLooper()) { message ->
            handleLaunchMessage(
                callback,
                message
            )
        }.sendEmptyMessage(200)
    }

    // Runs the callback on the top activity, retrying every 100 ms until one is available.
    private fun handleLaunchMessage(callback: (FragmentActivity) -> Unit, msg: Message): Boolean {
        val current = ActivityStack.getInstance().getTopActivity()
        if (current != null) {
            callback(current)
        } else {
            // msg.target is the handler that delivered this message, so the retry reuses the same
            // callback; if no activity ever appears, it keeps polling.
            val handler = msg.target
            handler.sendEmptyMessageDelayed(200, 100)
        }
        return true
    }

    fun getDismissFlag() = dismissFlag

    /**
     * Only forwards to postWhenActivityReady; every dialog in checkLauncher goes through it.
     */
    private fun launchWhenReady(
        launchChecker: LaunchChecker,
        callback: (FragmentActivity) -> kotlin.Unit
    ) {
        launchChecker.postWhenActivityReady(callback)
    }

    /**
     * Exactly one outcome follows: image dialog, update dialog, immediate dismissFlag of true, or
     * the network-error alert.
     */
    fun checkLauncher() {
        Util.logDebug("abcdefg launcherCheck")
        empty()
            .getStartInitSys(0, object : RequestHolder<StartInitSysBean>() {
                override fun onSuccess(result: StartInitSysBean) {
                    Util.logDebug("abcdefg launcherCheck onSuccess " + result)
                    // A response without version info is treated as having no newer version.
                    val versionInfoBean = result.versionInfoDto
                    // Pure mode and the config are stored before any branch, so they are saved
                    // even when a dialog is shown and the method returns early.
                    setPureMode(result.pureBagFlag)
                    AppConfig.instance.setStartInitSysBean(result)
                    val end = result.end
                    // An end image takes priority: the version check below is skipped and
                    // dismissFlag stays false.
                    if (end != null) {
                        launchWhenReady(LaunchChecker) {
                            ImageDialog.Builder(it)
                                .setImageInfo(end)
                                .build()
                                .show()
                        }
                        return
                    } else {
                        // Compares the numeric versionNum with the installed code: for example, a
                        // server value of 120 against an installed 118 shows the dialog, while
                        // equal values fall to the else branch. Null strings are passed as empty.
                        if (versionInfoBean != null && versionInfoBean.versionNum > AntiFraud.versionCode) {
                            launchWhenReady(LaunchChecker) {
                                AppVersionUpdateDialogFragment.newInstance(
                                    versionInfoBean.versionNo ?: "",
                                    versionInfoBean.minVersion ?: "",
                                    versionInfoBean.remark ?: "",
                                    versionInfoBean.title ?: "",
                                    versionInfoBean.linkUrl ?: "",
                                    versionInfoBean.move ?: "",
                                    versionInfoBean.moveUrl ?: "",
                                    object : VersionUpdateCallback {
                                        override fun onDismiss() {
                                            // Completion is signalled only when the user closes
                                            // the update dialog, not when it is shown.
                                            getDismissFlag().setValue(true)
                                        }
                                    }
                                )
                                    .show(it.supportFragmentManager, "AppVersionUpdateDialog")
                            }
                        } else {
                            // LiveData setValue must be called on the main thread.
                            dismissFlag.setValue(true)
                        }
                    }
                }

                override fun onFailure(e: Throwable) {
                    super.onFailure(e)
                    // Only a ServerException with code 4000 shows its respTip as a toast; every
                    // failure, including that one, then gets the network-error dialog.
                    if (e is ServerException) {
                        val code = e.code
                        if (code == 4000) {
                            Util.showToast(e.respTip)
                        }
                    }
                    Util.logDebug("abcdefg launcherCheck onFailure")
                    launchWhenReady(LaunchChecker) { activity ->
                        NetworkErrorAction.showNetworkError(
                            activity
                        )
                    }
                }
            })
    }

    /**
     * Unlike checkLauncher, this gives up if there is no top activity when the main-thread block
     * runs, and it never touches dismissFlag or the stored config.
     */
    fun checkVersionUpdate(showToastIfLatest: Boolean = false) {
        Util.runOnMainThread {
            val activity = ActivityStack.getInstance().getTopActivity() ?: return@runOnMainThread
            fromActivity(activity)
                .checkVersion(object : RequestHolder<VersionInfoBean>() {
                    override fun onSuccess(t: VersionInfoBean) {
                        if (t.versionNum > AntiFraud.versionCode) {
                            AppVersionUpdateDialogFragment.newInstance(
                                t.versionNo ?: "",
                                t.minVersion ?: "",
                                t.remark ?: "",
                                t.title ?: "",
                                t.linkUrl ?: "",
                                t.move ?: "",
                                t.moveUrl ?: "",
                                object : VersionUpdateCallback {
                                    override fun onDismiss() {
                                    }
                                })
                                .show(activity.supportFragmentManager, "AppVersionUpdateDialog")
                        } else {
                            // A version that is not newer shows a toast only when the caller asked
                            // for one.
                            if (showToastIfLatest) {
                                Util.showToast("当前版本为最新版本")
                            }
                        }
                    }
                })
        }
    }

    /**
     * Plain Dialog shown for the start config's end image; the nested Builder does all of its
     * setup.
     */
    class ImageDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {
        class Builder(private val context: Context) {
            private var imageInfo: ImageInfoV2? = null
            fun setImageInfo(bean: ImageInfoV2): Builder {
                imageInfo = bean
                return this
            }

            fun build(): ImageDialog {
                val dialog = ImageDialog(context, R.style.Theme_Light_NoTitle_Dialog)
                // Zero decor padding plus a MATCH_PARENT width let the dialog span the full screen
                // width rather than the theme's default width.
                dialog.window?.decorView?.apply {
                    setPadding(0, 0, 0, 0)
                }
                val params = dialog.window?.attributes
                params?.width = WindowManager.LayoutParams.MATCH_PARENT
                params?.height = WindowManager.LayoutParams.WRAP_CONTENT
                dialog.window?.attributes = params

                val binding = ZqHdInfoDialogBinding.inflate(LayoutInflater.from(context))
                // If no image info was set, the layout is shown without loading an image or
                // changing its ratio.
                imageInfo?.also {
                    // On a 1080 px screen where dpToPx(80) is 240, the width is 840 px; a 600x400
                    // image then loads at 840x560 px.
                    val imageWidth = Util.screenWidth - Util.dpToPx(80)
                    val imageHeight = (imageWidth * 1f * it.height / it.width).toInt()
                    with(ViewExtensions) {
                        binding.image.loadImage(it.imgUrl, imageWidth, imageHeight)
                    }
                    binding.image.apply {
                        val cslp = layoutParams as ConstraintLayout.LayoutParams
                        // The "H," prefix makes ConstraintLayout derive the height from the width,
                        // so "H,600:400" keeps a 3:2 shape at any width the view gets.
                        cslp.dimensionRatio = "H," + it.width + ":" + it.height
                        layoutParams = cslp
                    }
                }
                // Neither the back key nor an outside touch closes the dialog.
                dialog.setCancelable(false)
                dialog.setCanceledOnTouchOutside(false)
                Util.logDebug("ImageDialog show lock back")
                dialog.setContentView(binding.root)
                return dialog
            }
        }
    }

    /**
     * The button handlers are plain functions passed as DialogInterface.OnClickListener method
     * references in showNetworkError.
     */
    object NetworkErrorAction {
        @SensorsDataInstrumented
        fun onRetryClicked(dialog: DialogInterface, which: Int) {
            SensorsDataAutoTrackHelper.trackDialog(dialog, which)
            // Reruns the whole startup check, which shows this dialog again if the request fails
            // once more.
            LaunchChecker.checkLauncher()
            SensorsDataAutoTrackHelper.trackDialog(dialog, which)
        }

        @SensorsDataInstrumented
        fun onExitClicked(dialog: DialogInterface, which: Int) {
            SensorsDataAutoTrackHelper.trackDialog(dialog, which)
            ActivityStack.getInstance().finishAll()
            SensorsDataAutoTrackHelper.trackDialog(dialog, which)
        }

        @SensorsDataInstrumented
        fun onSwitchEnvClicked(dialog: DialogInterface, which: Int) {
            SensorsDataAutoTrackHelper.trackDialog(dialog, which)
            val fragment: PureBaseDialogFragment = SwitchEnvironmentDialogFragment.newInstance()
            // The fragment manager comes from the current top activity, which may differ from the
            // activity that showed the alert.
            fragment.show(ActivityStack.getInstance().getTopActivity()?.supportFragmentManager)
            SensorsDataAutoTrackHelper.trackDialog(dialog, which)
        }

        fun showNetworkError(activity: FragmentActivity) {
            val builder = AlertDialog.Builder(activity)
                .setTitle("网络连接失败")
                .setCancelable(false)
                .setPositiveButton("重试", LaunchChecker.NetworkErrorAction::onRetryClicked)
            // The environment-switch button is added only when ApiHostRouter reports debug;
            // otherwise only retry and exit appear.
            if (ApiHostRouter.getIsDebug())
                builder.setNeutralButton("切换环境", LaunchChecker.NetworkErrorAction::onSwitchEnvClicked)
            builder.setNegativeButton("退出应用", LaunchChecker.NetworkErrorAction::onExitClicked)
                .create()
                .show()
        }
    }

    /**
     * Null means the preference has not been read yet; setting it back to null makes the next
     * isPureMode call read it again.
     */
    var pureModeCache: Boolean? = null

    fun isPureMode(): Boolean {
        if (pureModeCache == null) {
            // Any nonzero stored int, such as 2, counts as pure mode; a missing key reads as 0,
            // which means false.
            pureModeCache = Util.readIntPref("app_is_pure_mode", 0) != 0
        }
        return pureModeCache == true
    }

    fun setPureMode(v: Int) {
        FamilyManager.logRecord("appLogTest", "update pureMode: $v")
        // The cache and the preference are updated together, so later isPureMode calls return the
        // new value without reading storage.
        pureModeCache = v != 0
        Util.writePref("app_is_pure_mode", v)
    }
}
