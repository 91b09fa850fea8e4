/*
 * Shows and changes the video do-not-disturb switch. The switch starts from the cached self user
 * info. Each toggle shows a loading indicator and sends the new status to the server. On success
 * the switch is confirmed and the status is written into UserManager.userInfo; on failure the
 * switch is put back.
 */
package zyx.unico.sdk.main.personal.settings.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.api.RequestHolder
import app.api.empty
import app.cache.UserManager
import app.ui.binding.AntiHarassmentSettingsBinding
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.widgets.SwitchView

/**
 * 防骚扰设置：视频通话勿扰开关。
 */
class AntiHarassmentActivity : PureBaseActivity() {

    companion object {
        fun start(context: Context?) {
            // Without a context the application context starts the page, and it needs
            // FLAG_ACTIVITY_NEW_TASK because it is not an activity.
            val from = context ?: Util.appContext
            from.startActivity(Intent(from, AntiHarassmentActivity::class.java).apply {
                if (context == null) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            })
        }
    }

    private val binding by lazy { AntiHarassmentSettingsBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Only videoHarassStatus 1 shows the switch on; any other value shows it off.
        binding.switchSettingVideo.setOn(Util.getSelfUserInfo().videoHarassStatus == 1)
        binding.switchSettingVideo.setOnStateChangedListener(object : SwitchView.OnStateChangedListener {
            override fun toggleToOn(view: SwitchView?) = setVideoHarass(1)

            override fun toggleToOff(view: SwitchView?) = setVideoHarass(0)
        })
    }

    private fun setVideoHarass(status: Int) {
        binding.loadingVideo.visibility = View.VISIBLE
        // videoStatus 固定为 1，只切换 videoHarassStatus（与首页勿扰入口一致）
        empty().setPreventHarass(1, status, object : RequestHolder<Any?>() {
            override fun onSuccess(t: Any?) {
                binding.loadingVideo.visibility = View.GONE
                // Setting the switch again keeps it in step with the confirmed status. Copying the
                // user info publishes the change to UserManager observers without a reload.
                binding.switchSettingVideo.setOn(status == 1)
                UserManager.userInfo.value = UserManager.userInfo.value?.copy(videoHarassStatus = status)
            }

            override fun onFailure(e: Throwable) {
                binding.loadingVideo.visibility = View.GONE
                // The switch goes back to the opposite of the requested status; for example, a
                // failed turn-on (status 1) shows it off again.
                binding.switchSettingVideo.setOn(status != 1)
            }
        })
    }
}
