/*
 * Shows whether camera, external storage read, audio recording and coarse location permissions are
 * granted, and whether battery optimization is ignored. onResume refreshes these states into
 * boolean flags and "已开启"/"未开启" labels. Click handlers read the flags: a row that is not granted
 * opens the app's system details page, and the battery row asks BatteryHelper for an exemption.
 * Changes made in system screens show up when the activity resumes.
 */
package zyx.unico.sdk.main.personal.settings.main

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.annotation.RequiresApi
import androidx.core.content.PermissionChecker
import app.battery.BatteryHelper
import app.ui.binding.SettingAuthorityManagementBinding
import io.rong.imkit.R
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener

class PermissionManagerActivity : PureBaseActivity(){
    private val binding: SettingAuthorityManagementBinding by lazy { SettingAuthorityManagementBinding.inflate(layoutInflater) }
    companion object{

        fun start(context: Context){
            context.startActivity(
                Intent(context, PermissionManagerActivity::class.java)
            )
        }
    }

    /**
     * These flags cache the last refresh. They stay false until the first onResume, and the click
     * handlers trust them without checking again.
     */
    private var systemEnabled = false
    private var cameraGranted = false
    private var voiceGranted = false
    private var positionGranted = false
    private var photoGranted = false




    private fun refreshSystemState() {
        if (BatteryHelper.instance.isBatteryOptimizationIgnored(this)) {
            systemEnabled = true
            binding.batterySwitch.text = "已开启"
        } else {
            systemEnabled = false
            binding.batterySwitch.text = "未开启"
        }
    }


    /**
     * Opens the system details page for this package. Whatever the user changes there is read by
     * refreshPermissionStates in onResume on return.
     */
    private fun openAppPermissionSettings() {
        startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null)))
    }

    /**
     * Returns false at the first key that is not granted; an empty array returns true. Every call
     * here passes a single permission.
     */
    private fun hasAllPermissions(keys: Array<String>): Boolean {
        keys.forEach {
            if (PermissionChecker.checkSelfPermission(this, it) != PermissionChecker.PERMISSION_GRANTED) return false
        }
        return true
    }

    /**
     * All four rows use the same pattern: check, store the flag, set the label. The battery state
     * is refreshed last.
     */
    private fun refreshPermissionStates() {
        val hasCamera = hasAllPermissions(arrayOf(Manifest.permission.CAMERA))
        if (hasCamera) {
            cameraGranted = true
            binding.cameraSwitch.text = "已开启"
        } else {
            cameraGranted = false
            binding.cameraSwitch.text = "未开启"
        }

        val hasPhoto = hasAllPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE))
        if (hasPhoto) {
            photoGranted = true
            binding.photoSwitch.text = "已开启"
        } else {
            photoGranted = false
            binding.photoSwitch.text = "未开启"
        }

        val hasVoice = hasAllPermissions(arrayOf(Manifest.permission.RECORD_AUDIO))
        if (hasVoice) {
            voiceGranted = true
            binding.voiceSwitch.text = "已开启"
        } else {
            voiceGranted = false
            binding.voiceSwitch.text = "未开启"
        }

        val hasPosition = hasAllPermissions(arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION))
        if (hasPosition) {
            positionGranted = true
            binding.positionSwitch.text = "已开启"
        } else {
            positionGranted = false
            binding.positionSwitch.text = "未开启"
        }

        refreshSystemState()
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.imgSettingPermissionBack.setDebouncedClickListener{
            finish()
        }

        // A row already marked granted does nothing on tap.
        binding.conSettingPermissionCamera.setDebouncedClickListener{
            if (!cameraGranted) openAppPermissionSettings()
        }

        binding.conSettingPermissionPhoto.setDebouncedClickListener{
            if (!photoGranted) openAppPermissionSettings()
        }

        binding.conSettingPermissionVoice.setDebouncedClickListener{
            if (!voiceGranted) openAppPermissionSettings()
        }

        binding.conSettingPermissionPosition.setDebouncedClickListener{
            if (!positionGranted) openAppPermissionSettings()
        }

        // Checks the live battery state again before requesting, because systemEnabled only
        // reflects the last onResume.
        binding.batteryLayout.setOnClickListener {
            if (!systemEnabled) {
                if (! BatteryHelper.instance.isBatteryOptimizationIgnored(this)) {
                     BatteryHelper.instance.requestIgnoreBatteryOptimizations(this)
                }
            }
        }

        // Each title puts the app_name string into a fixed sentence.
        binding.cameraTitle.text = "允许${getString(R.string.app_name)}访问您的相机信息"

        binding.photoTitle.text = "允许${getString(R.string.app_name)}访问您的相册信息"

        binding.voiceTitle.text = "允许${getString(R.string.app_name)}访问您的语音信息"

        binding.positionTitle.text = "允许${getString(R.string.app_name)}访问您的地图位置信息"

        binding.batteryTitle.text = "允许${getString(R.string.app_name)}访问您的电池管理器"
    }

    /**
     * Runs after onCreate and each time the activity comes back to the front, so the flags are set
     * before a user can tap a row.
     */
    override fun onResume() {
        super.onResume()
        refreshPermissionStates() // 页面回来，刷新一次
    }


}
