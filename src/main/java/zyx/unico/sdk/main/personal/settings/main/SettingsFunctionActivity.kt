/*
 * Shows the settings screen: it inflates a view binding, wires each settings row to a debounced
 * click handler that opens a sub-screen or runs an action, and shows the version and current cache
 * size. Clearing the cache swaps the size text for a progress bar, then a main-thread handler
 * posts a runnable one second later that shows a finished icon; onDestroy removes that runnable.
 * Logging out is refused during a call or while in a room, and otherwise goes through a
 * confirmation dialog that ends the session and closes the screen.
 */
package zyx.unico.sdk.main.personal.settings.main

import android.annotation.SuppressLint
import app.api.fromActivity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.quaratia.xiaohuanle.R

import app.alert.MessageDialog2
import app.api.RequestHolder
import app.ui.binding.SettingsBinding
import app.cache.UserSession
import app.call.T1v1CallManager
import app.core.ApiHostRouter
import app.dialog3.LaunchChecker
import pa.imageutil.FileIo
import app.media.AntiFraud
import app.media.TimeUtils
import app.room.LantaRenManager
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.main.home.TeensSetPwdActivity
import zyx.unico.sdk.main.personal.settings.pullblack.BlockFunction2ListActivity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions

class SettingsFunctionActivity : PureBaseActivity() {

    /**
     * Public and false by default; isNavigationBarEnabled returns it, so callers set it before the
     * base class reads it.
     */
    var navigationBarEnabled = false

    /**
     * The binding is inflated on first access, which happens at setContentView in onCreate, so
     * setupViews and the runnable always see the same inflated views.
     */
    private val bindingLazy = lazy { SettingsBinding.inflate(layoutInflater) }
    private val binding by bindingLazy

    private val handlerLazy = lazy { Handler(Looper.getMainLooper()) }
    private val handler by handlerLazy

    // ==================== 核心功能方法 ====================

    @SuppressLint("SetTextI18n")
    private fun setupViews() {
        with(binding.toolbar) {
            setBackgroundColor(Color.WHITE)
        }

        // Debug builds add a fixed hash and a fixed formatted timestamp to the version label;
        // other builds show only the version name.
        if (ApiHostRouter.getIsDebug()) {
            binding.versionText.text = "版本号：${AntiFraud.instance.versionName} 68250af (${
                TimeUtils.formatMillisWithPattern(
                    1700463405364L, "yy/MM/dd HH:mm"
                )
            })"
        } else {
            binding.versionText.text = "版本号：${AntiFraud.instance.versionName}"
        }

        binding.conSettingFangSaoRao.visibility = View.VISIBLE

        with(ViewExtensions) {
            // The ViewExtensions receiver supplies setDebouncedClickListener, so rapid repeated
            // taps do not open the same screen twice.
            binding.conSettingFangSaoRao.setDebouncedClickListener {
                AntiHarassmentActivity.start(it.context)
            }

            binding.conSettingUserXieYi.setDebouncedClickListener {
                UserProtocolActivity.start(it.context)
            }

            binding.conSettingBlackList.setDebouncedClickListener {
                BlockFunction2ListActivity.start(this@SettingsFunctionActivity)
            }

            binding.txtSettingExit.setDebouncedClickListener {
                showLogoutDialog()
            }

            binding.conSettingAccount.setDebouncedClickListener {
                AccountSecurityActivity.start(it.context)
            }

            binding.conSettingPermission.setDebouncedClickListener {
                PermissionManagerActivity.start(it.context)
            }

            binding.conSettingClear.setDebouncedClickListener {
                // The size text stays hidden after clearing; the runnable only swaps the progress
                // bar for the finished icon.
                binding.clearCacheText.visibility = View.GONE
                binding.clearFinishImage.visibility = View.GONE
                binding.progressBar.visibility = View.VISIBLE
                FileIo.clearImageCache(this@SettingsFunctionActivity)
                // The one-second delay is fixed and does not wait for clearImageCache to report
                // completion, so the progress bar always shows for one second.
                handler.postDelayed(resetRunnable, 1000)
            }

            binding.conSettingTeens.setDebouncedClickListener {
                TeensSetPwdActivity.start(it.context, 1)
            }

            binding.conSettingVersionUpdate.setDebouncedClickListener {
                LaunchChecker.instance.checkVersionUpdate(true)
            }
        }
    }

    // 清理完成后隐藏进度条并显示完成图标
    private val resetRunnable by lazy {
        Runnable {
            binding.progressBar.visibility = View.GONE
            binding.clearFinishImage.visibility = View.VISIBLE
        }
    }

    private fun showLogoutDialog() {
        when {
            // An active call is checked before room membership, so only the call toast shows when
            // both apply; the dialog opens only when neither applies.
            T1v1CallManager.hasCallStatus() -> Util.showToast("您正在通话中...")
            LantaRenManager.isInRoom() -> Util.showToast("您正在房间内...")
            else -> {
                MessageDialog2.MessageDialogBuilder(this@SettingsFunctionActivity)
                    .setTitle("确定要退出登录吗？")
                    .setNegativeButton(getString(R.string.cancel)) { dialog, which ->
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which)
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which)
                    }
                    .setPositiveButton(getString(R.string.sure)) { dialog, which ->
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which)
                        // The server is notified only when a token exists, while forceLogout and
                        // finish run either way, so local logout does not depend on having a
                        // token.
                        if (UserSession.instance.getToken().isNotEmpty()) {
                            fromActivity().notifyLogout(RequestHolder<Any?>())
                        }
                        UserSession.instance.forceLogout()
                        finish()
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which)
                    }
                    .show()
            }
        }
    }

    // ==================== 生命周期 ====================

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.navigationBarColor = Util.parseColor("#FAFAFA")
        // navigationBarDividerColor needs API 28 (P); older versions keep only the bar colour set
        // above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.navigationBarDividerColor = Util.parseColor("#FAFAFA")
        }
        setContentView(binding.root)
        setupViews()
        // The size is read once at creation and not refreshed after clearing.
        binding.clearCacheText.text = FileIo.getCacheSize(this@SettingsFunctionActivity)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops a pending runnable so it cannot change views after the activity is destroyed.
        handler.removeCallbacks(resetRunnable)
    }

    override fun isStatusBarEnabled(): Boolean {
        return true
    }

    override fun isNavigationBarEnabled(): Boolean {
        return navigationBarEnabled
    }
    override fun isAnimated(): Boolean {
        return true
    }

    companion object {
        /**
         * Starts the screen with a plain intent and no flags or extras.
         */
        fun start(context: Context) {
            val intent = Intent(context, SettingsFunctionActivity::class.java)
            context.startActivity(intent)
        }
    }
}
