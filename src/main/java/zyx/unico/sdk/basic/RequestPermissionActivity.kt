/*
 * Runs one runtime permission request for a caller and reports the outcome through
 * PermissionUtil.onPermissionResult, keyed by the "callbackId" extra, then finishes with no
 * animation. The "permissions" extra feeds requestPermissions. onRequestPermissionsResult either
 * reports success or opens a dialog. If a denied permission returns false from
 * shouldShowRequestPermissionRationale, the settings dialog opens the app details screen through
 * the lazily registered launcher. When the user returns, the launcher callback checks the
 * permissions again and reports success or asks once more. Back presses are ignored, so the
 * activity ends only by a reported result or a dialog button.
 */
package zyx.unico.sdk.basic

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.core.content.PermissionChecker
import app.alert.MessageDialog2
import app.media.ActivityOrientationHelper
import com.tencent.bugly.crashreport.CrashReport
import zyx.unico.sdk.basic.exceptions.EmptyPermissionRequireException

@RequiresApi(Build.VERSION_CODES.M)
class RequestPermissionActivity : PureBaseActivity() {

    /**
     * Clears the exit animation after every finish, matching the cleared enter animation in
     * onCreate.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityOrientationHelper.fixOrientation(this)
        super.onCreate(savedInstanceState)
        overridePendingTransition(0, 0)
        // Forces the lazy launcher so it is registered before the activity starts
        getPermissionLauncher().toString()
        // A missing or empty "permissions" extra is posted to the crash reporter but still
        // reported to the caller as granted (true), and the activity closes.
        intent.getStringArrayExtra("permissions")?.let { permissions ->
            if (permissions.isNotEmpty())
                // Request code 1 is used everywhere, and onRequestPermissionsResult ignores it.
                requestPermissions(permissions, 1)
            else
                CrashReport.postCatchedException(EmptyPermissionRequireException.topActivityException()).also {
                    PermissionUtil.onPermissionResult(intent.getLongExtra("callbackId", -1), true)
                    supportFinishAfterTransition()
                }
        } ?: CrashReport.postCatchedException(EmptyPermissionRequireException.topActivityException()).also {
            PermissionUtil.onPermissionResult(intent.getLongExtra("callbackId", -1), true)
            supportFinishAfterTransition()
        }
    }

    /**
     * Registration has to happen during creation, which is why onCreate forces this value. The
     * callback ignores the returned ActivityResult and checks each permission again against the
     * application context, because the settings screen returns no useful result.
     */
    private val permissionLauncher = lazy {
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            intent.getStringArrayExtra("permissions")?.takeIf { it.isNotEmpty() }?.let { permissions ->
                if (permissions.all { permission -> PermissionChecker.checkSelfPermission(App.getInstance(), permission) == PackageManager.PERMISSION_GRANTED }) {
                    PermissionUtil.onPermissionResult(intent.getLongExtra("callbackId", -1), true)
                    supportFinishAfterTransition()
                } else
                    requestPermissions(permissions, 1)
            } ?: CrashReport.postCatchedException(EmptyPermissionRequireException.topActivityException()).also {
                PermissionUtil.onPermissionResult(intent.getLongExtra("callbackId", -1), true)
                supportFinishAfterTransition()
            }
        }
    }

    private fun getPermissionLauncher(): ActivityResultLauncher<Intent> {
        return permissionLauncher.value
    }

    /**
     * When grantResults is empty, all() is true, so the request counts as granted.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (grantResults.all { result -> result == PackageManager.PERMISSION_GRANTED }) {
            PermissionUtil.onPermissionResult(intent.getLongExtra("callbackId", -1), true)
            supportFinishAfterTransition()
        } else {
            // Only the denied permissions are checked. If any denied one returns false for
            // shouldShowRequestPermissionRationale, the settings prompt opens. For example, with
            // CAMERA granted and RECORD_AUDIO denied but still allowed a rationale, the rationale
            // dialog appears. Both dialogs receive the full permissions array, not just the denied
            // ones.
            permissions.filterIndexed { index, _ -> grantResults[index] != PackageManager.PERMISSION_GRANTED }.any { permission -> !shouldShowRequestPermissionRationale(permission) }.let { needToShowSettingDialog ->
                if (needToShowSettingDialog)
                    showSettingsPrompt(permissions)
                else
                    showRationale(permissions)
            }
        }
    }

    /**
     * The dialog cannot be cancelled. "去授权" requests the same permissions again, which loops back
     * into onRequestPermissionsResult. The negative button reports false and finishes.
     */
    fun showRationale(permissions: Array<out String>) {
        MessageDialog2.MessageDialogBuilder(this)
            .setTitle("权限不足")
            .setMessage(buildPermissionMessage(permissions))
            .setCancelable(false)
            .setPositiveButton("去授权") { _, _ ->
                requestPermissions(permissions, 1)
            }
            .setNegativeButton("取消") { _, _ ->
                PermissionUtil.onPermissionResult(intent.getLongExtra("callbackId", -1), false)
                supportFinishAfterTransition()
            }
            .createDialog()
            .show()
    }

    /**
     * The positive button opens this app's details screen in system settings. The launcher
     * callback then decides whether to report success or request again.
     */
    fun showSettingsPrompt(permissions: Array<out String>) {
        MessageDialog2.MessageDialogBuilder(this)
            .setTitle("权限不足")
            .setMessage(buildPermissionMessage(permissions))
            .setCancelable(false)
            .setPositiveButton("去设置") { _, _ ->
                 getPermissionLauncher().launch(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(Uri.fromParts("package", packageName, null)))
            }
            .setNegativeButton("取消") { _, _ ->
                PermissionUtil.onPermissionResult(intent.getLongExtra("callbackId", -1), false)
                supportFinishAfterTransition()
            }
            .createDialog()
            .show()
    }

    /**
     * Maps each known permission to a label ending in "、" and skips labels already present, so the
     * three location permissions add one label. For example, CAMERA plus RECORD_AUDIO builds
     * "相机、录音、", and the last character is removed before the labels go into the message. If no
     * permission matches, a generic phrase is used instead.
     */
    fun buildPermissionMessage(permissions: Array<out String>): String {
        val sb = StringBuilder()
        permissions.forEach { permission ->
            when (permission) {
                android.Manifest.permission.CAMERA ->
                    "相机、"

                android.Manifest.permission.RECORD_AUDIO ->
                    "录音、"

                "android.permission.READ_PRECISE_PHONE_STATE", android.Manifest.permission.READ_PHONE_STATE ->
                    "设备信息、"

                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.MANAGE_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE ->
                    "存储、"

                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_BACKGROUND_LOCATION ->
                    "位置信息、"

                else -> null
            }?.let { type ->
                if (!sb.contains(type))
                    sb.append(type)
            }
        }
        return """
        为了保证此项服务的正常使用，${getString(io.rong.imkit.R.string.app_name)}需要申请${if (sb.isEmpty()) "部分权限" else sb.substring(0, sb.length - 1)}等权限；如果你选择了拒绝，那么此项服务将不可用，你仍可使用${getString(io.rong.imkit.R.string.app_name)}的提供的其它服务。
    """.trimIndent()
    }

    /**
     * Overriding without calling super keeps the user from leaving before a result is reported.
     */
    override fun onBackPressed() {}

}
