/*
 * Panel for choosing the output frame rate and adjusting exposure, with both values stored in
 * SettingsStore and shown in the info text. A frame rate change needs confirmation in a dialog,
 * then saves 15 or null (auto) and schedules an app restart. An exposure change is applied to the
 * live engine at once and refreshes the text.
 */
package zyx.unico.sdk.main.home

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.alert.MessageDialog2
import app.dialog6.SettingsStore
import app.live.LiveEngineImpl
import app.ui.binding.PreviewParamsBinding
import zyx.unico.sdk.basic.App
import zyx.unico.sdk.main.LauncherActivity
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener

class PreviewParamsLayout @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : ConstraintLayout(context, attributeSet) {

    /**
     * Inflated with this layout as parent so the views attach here; init reads it, so it must be
     * initialised first.
     */
    private val binding: PreviewParamsBinding =
        PreviewParamsBinding.inflate(LayoutInflater.from(context), this)

    init {
        updateFpsText()

        binding.fps15.setDebouncedClickListener {
            MessageDialog2.MessageDialogBuilder(it.context)
                .setMessage("画面输出帧率将调节成每秒${15}帧(点击确认.将重启应用后生效)")
                .setNegativeButton("取消") { _, _ -> }
                .setPositiveButton("确定") { _, _ ->
                    SettingsStore.fps = 15
                    postRestart()
                }
                .createDialog().show()
        }
        binding.fpsAuto.setDebouncedClickListener {
            MessageDialog2.MessageDialogBuilder(it.context)
                .setMessage("画面输出帧率将调节成自动帧率(点击确认.将重启应用后生效)")
                .setNegativeButton("取消") { _, _ -> }
                .setPositiveButton("确定") { _, _ ->
                    SettingsStore.fps = null
                    postRestart()
                }
                .createDialog().show()
        }
        binding.increaseLight.setDebouncedClickListener {
            // Exposure moves in steps of 0.05 and is kept within -1 to 1, e.g. 0.98 becomes 1.03
            // and is capped at 1.0.
            val light = (SettingsStore.light + 0.05f).coerceAtMost(1f)
                .coerceAtLeast(-1f)
            SettingsStore.light = light
            LiveEngineImpl.getInstance().setExposureCompensation(light)
            updateFpsText()
        }
        binding.reduceLight.setDebouncedClickListener {
            // Same clamp going down, e.g. -0.98 becomes -1.03 and is capped at -1.0.
            val light = (SettingsStore.light - 0.05f).coerceAtMost(1f)
                .coerceAtLeast(-1f)
            SettingsStore.light = light
            LiveEngineImpl.getInstance().setExposureCompensation(light)
            updateFpsText()
        }
    }

    private fun restartApp() = App.getInstance().run {
        // The Application context is not an activity, so FLAG_ACTIVITY_NEW_TASK is needed to start
        // the launcher from it.
        startActivity(Intent(this, LauncherActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        Process.killProcess(Process.myPid())
    }

    private fun updateFpsText() {
        // Exposure is shown as a whole percentage truncated toward zero, e.g. 0.35 shows 35.
        binding.info.text = "fps:${SettingsStore.fps ?: "自动"}\n曝光:${(SettingsStore.light * 100).toInt()}"
    }

    // Relaunches the app one second later so the new frame rate takes effect
    private fun postRestart() {
        Handler(Looper.getMainLooper()).postDelayed({ restartApp() }, 1000)
    }
}
