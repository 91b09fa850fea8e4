/*
 * Sends an OpenInstall channel and data payload to the server through bindOpenInstall and keeps it
 * in preferences until that call succeeds. init either retries a saved payload or initialises the
 * SDK, asking for wake-up data at once and install data two seconds later. Both listeners pass
 * non-empty data to bindOpenInstallData. That method only saves the payload when the user id is 0,
 * inviteBindStatus is 1 or gender is 0. The callback clears the saved values only on success.
 */
package app.dialog6

import androidx.fragment.app.FragmentActivity
import app.api.empty
import app.api.RequestHolder
import app.media.AppConfig
import com.fm.openinstall.OpenInstall
import com.fm.openinstall.listener.AppInstallAdapter
import com.fm.openinstall.listener.AppWakeUpAdapter
import com.fm.openinstall.model.AppData
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import zyx.unico.sdk.tools.Util

object OpenInstallManager {

    val instance get() = this

    fun init(activity: FragmentActivity) {
        if (!AppConfig.instance.openInstallEnabled) {
            Util.logDebug("OpenInstallUtils init 忽略. 功能未启用")
            return
        }
        Util.logDebug("OpenInstallUtils init $${activity.localClassName}")
        val channel: String? = Util.readStringPref("openInstallChannel")
        val bindData: String? = Util.readStringPref("openInstallBindData")
        // A saved non-empty payload skips SDK init entirely and goes straight to the bind attempt,
        // with a missing channel passed as an empty string.
        if (bindData != null && bindData.isNotEmpty()) {
            bindOpenInstallData(channel ?: "", bindData)
        } else {
            OpenInstall.init(activity)

            OpenInstall.getWakeUp(activity.intent, WakeUpListener())
            // Query the install parameters after a short delay
            activity.lifecycleScope.launch(Dispatchers.IO) {
                delay(2000)
                OpenInstall.getInstall(InstallListener())
            }
        }
    }

    private class WakeUpListener: AppWakeUpAdapter() {
        override fun onWakeUp(appData: AppData) {
            val channel: String = appData.channel
            val bindData: String = appData.data
            Util.logDebug("OpenInstall onWakeUp $appData")
            if (bindData.isNotEmpty()) {
                OpenInstallManager.bindOpenInstallData(channel, bindData)
            }
        }
    }

    private class InstallListener: AppInstallAdapter() {
        override fun onInstall(appData: AppData) {
            val channel: String = appData.channel
            val bindData: String = appData.data
            Util.logDebug("OpenInstallUtils getInstall $appData")
            if (bindData.isNotEmpty()) {
                OpenInstallManager.bindOpenInstallData(channel, bindData)
            }
        }
    }

    private fun bindOpenInstallData(
        channel: String,
        bindData: String,
    ) {
        // Each skip case stores the payload so that a later init call picks it up from preferences
        // and tries again.
        if (Util.getSelfUserInfo().id == 0) {
            Util.logDebug("OpenInstallUtils user not login, skip bind")
            Util.writePref("openInstallChannel", channel)
            Util.writePref("openInstallBindData", bindData)
            return
        }
        if (Util.getSelfUserInfo().inviteBindStatus == 1) {
            Util.logDebug("OpenInstallUtils 该用户已绑定")
            Util.writePref("openInstallChannel", channel)
            Util.writePref("openInstallBindData", bindData)
            return
        }
        if (Util.getSelfUserInfo().gender == 0) {
            Util.logDebug("OpenInstallUtils 该用户性别=0")
            Util.writePref("openInstallChannel", channel)
            Util.writePref("openInstallBindData", bindData)
            return
        }
        empty()
            .bindOpenInstall(channel, bindData, BindCallback(channel, bindData))
    }

    private class BindCallback(
        private val channel: String,
        private val bindData: String,
    ): RequestHolder<Any>() {

        /**
         * A failed request keeps the payload saved, so the next init retries it.
         */
        override fun onFailure(e: Throwable) {
            super.onFailure(e)
            Util.logDebug("OpenInstallUtils service bind failure")
            Util.writePref("openInstallChannel", channel)
            Util.writePref("openInstallBindData", bindData)
        }

        override fun onSuccess(t: Any) {
            super.onSuccess(t)
            Util.logDebug("OpenInstallUtils service bind success")
            // Writing empty strings instead of removing the keys is enough, because init treats an
            // empty bind value the same as a missing one.
            Util.writePref("openInstallChannel", "")
            Util.writePref("openInstallBindData", "")
        }
    }
}
