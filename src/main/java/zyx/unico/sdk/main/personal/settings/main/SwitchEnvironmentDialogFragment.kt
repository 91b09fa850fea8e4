/*
 * Shows a dialog whose buttons set ApiHostRouter.instance.environment to a fixed code and then
 * restart the app. The tvCus button first asks for a host in an InputDialog, stores it, and uses
 * code -4. Every choice goes through scheduleRestart, which calls UserSession's forceLogout and
 * then, one second later, restartApp launches LauncherActivity and kills the current process. The
 * view binding exists only from onCreateView to onDestroyView, and all view work in between goes
 * through getBinding.
 */
package zyx.unico.sdk.main.personal.settings.main

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.alert.InputDialog
import app.ui.binding.DialogSwitchEnvironmentBinding
import app.cache.UserSession
import app.core.ApiHostRouter
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.basic.App
import zyx.unico.sdk.basic.PureBaseDialogFragment
import zyx.unico.sdk.main.LauncherActivity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions

class SwitchEnvironmentDialogFragment : PureBaseDialogFragment() {

    /**
     * Always true, and returned as is by getDimEnabled.
     */
    private val dimEnabled: Boolean = true

    /**
     * Set in onCreateView and cleared in onDestroyView; it is null outside that span.
     */
    private var binding: DialogSwitchEnvironmentBinding? = null

    /**
     * 重启应用：以 FLAG_ACTIVITY_NEW_TASK 启动 LauncherActivity，随后结束当前进程。
     */
    private fun restartApp() {
        // The application context is not an activity, so the launch needs FLAG_ACTIVITY_NEW_TASK.
        // The process is killed right after the launch call, so LauncherActivity comes up in a new
        // process.
        App.getInstance().startActivity(
            Intent(App.getInstance(), LauncherActivity::class.java)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
        Process.killProcess(Process.myPid())
    }

    /**
     * 调用 UserSession 的 forceLogout，再延迟 1 秒重启应用。
     */
    private fun scheduleRestart() {
        // Each caller sets the environment code before calling this, so the logout and restart
        // happen with the new value already assigned.
        UserSession.instance.forceLogout()
        // The Handler is bound to the main looper, not to the fragment's views, so the restart
        // still runs 1000 ms later even if the dialog is dismissed first.
        Handler(Looper.getMainLooper()).postDelayed({ restartApp() }, 1000)
    }

    /**
     * 设置各环境按钮的点击事件，并高亮当前环境。
     */
    private fun setupEnvironmentButtons() {
        // with(ViewExtensions) brings setDebouncedClickListener into scope for the views below.
        with(ViewExtensions) {
            getBinding().tvProd.setDebouncedClickListener { ApiHostRouter.instance.environment = 0; scheduleRestart() }
            getBinding().tvPre.setDebouncedClickListener { ApiHostRouter.instance.environment = -3; scheduleRestart() }
            getBinding().tvTest.setDebouncedClickListener { ApiHostRouter.instance.environment = -1; scheduleRestart() }
            getBinding().tvDev.setDebouncedClickListener { ApiHostRouter.instance.environment = -2; scheduleRestart() }
            // The lambda parameter is the clicked view; its context hosts the InputDialog. The
            // environment changes only after the user confirms, in EnvironmentInputCallback.
            getBinding().tvCus.setDebouncedClickListener { text ->
                InputDialog.InputDialogBuilder(text.context)
                    .setHint("http://0.0.0.0:8080/")
                    .setPositiveButton("确定域名并切换", EnvironmentInputCallback(this@SwitchEnvironmentDialogFragment))
                    .create().show()
            }
            getBinding().tvCusA.setDebouncedClickListener { ApiHostRouter.instance.environment = -5; scheduleRestart() }
            getBinding().tvCusB.setDebouncedClickListener { ApiHostRouter.instance.environment = -6; scheduleRestart() }
            getBinding().tvCusC.setDebouncedClickListener { ApiHostRouter.instance.environment = -7; scheduleRestart() }
        }

        val normalColor = R.color.color282828
        val currentColor = R.color.colorFFA128

        // Every button listed here is first reset to the normal color, and then the when block
        // below recolors the one matching the current code.
        getBinding().tvProd.setTextColor(Util.getColor(normalColor))
        getBinding().tvPre.setTextColor(Util.getColor(normalColor))
        getBinding().tvTest.setTextColor(Util.getColor(normalColor))
        getBinding().tvDev.setTextColor(Util.getColor(normalColor))
        getBinding().tvCusA.setTextColor(Util.getColor(normalColor))
        getBinding().tvCusB.setTextColor(Util.getColor(normalColor))
        getBinding().tvCusC.setTextColor(Util.getColor(normalColor))

        // For example, a code of -5 colors tvCusA; a code that matches no branch leaves every
        // button in its normal color.
        when (ApiHostRouter.instance.environment) {
            0 -> getBinding().tvProd.setTextColor(Util.getColor(currentColor))
            -3 -> getBinding().tvPre.setTextColor(Util.getColor(currentColor))
            -1 -> getBinding().tvTest.setTextColor(Util.getColor(currentColor))
            -2 -> getBinding().tvDev.setTextColor(Util.getColor(currentColor))
            -4 -> getBinding().tvCus.setTextColor(Util.getColor(currentColor))
            -5 -> getBinding().tvCusA.setTextColor(Util.getColor(currentColor))
            -6 -> getBinding().tvCusB.setTextColor(Util.getColor(currentColor))
            -7 -> getBinding().tvCusC.setTextColor(Util.getColor(currentColor))
        }
    }

    /**
     * 用户在 InputDialog 里确认域名后，保存域名、切换到自定义环境并重启。
     */
    private class EnvironmentInputCallback(
        private val fragment: SwitchEnvironmentDialogFragment
    ) : InputDialog.InputListener {
        /**
         * Receives the text the user typed in the InputDialog.
         */
        override fun onInput(data: String) {
            // The host is written to preferences before the switch to -4 and the restart, so it is
            // already stored when the new process starts.
            Util.writePref("environment_ip", data, "environment_ip")
            ApiHostRouter.instance.environment = -4
            with(fragment) { scheduleRestart() }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Reuses a binding that already exists and inflates a new one only when it is null.
        binding = binding ?: DialogSwitchEnvironmentBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the click listeners from every button before the binding reference is dropped.
        with(getBinding()) {
            with(tvProd) { setOnClickListener(null) }
            with(tvPre) { setOnClickListener(null) }
            with(tvTest) { setOnClickListener(null) }
            with(tvDev) { setOnClickListener(null) }
            with(tvCus) { setOnClickListener(null) }
            with(tvCusA) { setOnClickListener(null) }
            with(tvCusB) { setOnClickListener(null) }
            with(tvCusC) { setOnClickListener(null) }
        }
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupEnvironmentButtons()
    }

    /**
     * Throws a NullPointerException if called before onCreateView or after onDestroyView.
     */
    private fun getBinding(): DialogSwitchEnvironmentBinding = binding!!

    override fun getDimEnabled(): Boolean = dimEnabled

    companion object {
        fun newInstance() = SwitchEnvironmentDialogFragment()
    }
}
