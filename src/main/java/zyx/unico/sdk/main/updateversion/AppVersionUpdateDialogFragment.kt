/*
 * Shows an app-update dialog that either downloads and installs a newer APK or sends the user to
 * another app or URL. The factory packs the update fields into arguments and attaches a callback,
 * and the lazy properties read those arguments back. On confirm, checkUpdate reuses a cached APK
 * in the update folder when its version code is current. Otherwise downloadApk fetches the file
 * while the buttons are locked, and installApk then launches the installer. Install failures fall
 * back to the unknown-sources settings screen, through the launcher registered in onCreate and the
 * check in onResume, or to opening versionUrl in a browser; a third failed download also opens the
 * browser.
 */
package zyx.unico.sdk.main.updateversion

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import app.ui.binding.UpdateAppVersionDialogBinding
import app.core.ApiHostRouter
import app.callback.VersionUpdateCallback
import app.media.AntiFraud
import app.media.DownloadUtil
import zyx.unico.sdk.basic.PureBaseDialogFragment
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import java.io.File

/**
 * Dialog state lives in fields shared between callbacks: downloading and forceUpdate control the
 * back key, retryCount counts download failures, and apkFile keeps the target file for installing
 * after a permission round-trip.
 */
class AppVersionUpdateDialogFragment : PureBaseDialogFragment() {

    companion object Factory {

        /**
         * Both branches store the same seven string keys. In sandbox mode the SW variant is
         * returned instead of this class. The callback is held only in a field, not in the
         * arguments.
         */
        fun newInstance(
            versionNo: String,
            versionMinNo: String,
            versionDesc: String,
            versionTitle: String,
            versionUrl: String,
            move: String,
            moveUrl: String,
            callback: VersionUpdateCallback
        ): DialogFragment {
            if (ApiHostRouter.getIsSandbox()) {
                return SWAppVersionUpdateDialogFragment().apply {
                    arguments = Bundle().apply {
                        putString("update_version_no", versionNo)
                        putString("update_version_min_no", versionMinNo)
                        putString("update_version_desc", versionDesc)
                        putString("update_version_title", versionTitle)
                        putString("update_version_url", versionUrl)
                        putString("update_move", move)
                        putString("update_move_url", moveUrl)
                    }
                    setCallback(callback)
                }
            }
            return AppVersionUpdateDialogFragment().apply {
                arguments = Bundle().apply {
                    putString("update_version_no", versionNo)
                    putString("update_version_min_no", versionMinNo)
                    putString("update_version_desc", versionDesc)
                    putString("update_version_title", versionTitle)
                    putString("update_version_url", versionUrl)
                    putString("update_move", move)
                    putString("update_move_url", moveUrl)
                }
                setCallback(callback)
            }
        }
    }

    /**
     * Each lazy getter throws if the arguments or its key are missing, so these must only be read
     * after newInstance has set the arguments. versionNo and versionMinNo must also parse as Int
     * where they are used.
     */
    val versionNo: String by lazy { arguments!!.getString("update_version_no")!! }
    val versionMinNo: String by lazy { arguments!!.getString("update_version_min_no")!! }
    val descLazy: String by lazy { arguments!!.getString("update_version_desc")!! }
    val versionUrl: String by lazy { arguments!!.getString("update_version_url")!! }

    private val move: String by lazy { arguments!!.getString("update_move")!! }
    private val moveUrl: String by lazy { arguments!!.getString("update_move_url")!! }

    /**
     * Notified from onDestroyView, so it fires whenever the dialog's view is torn down.
     */
    private var callback: VersionUpdateCallback? = null
    /**
     * Returns the fragment itself so the call can sit inside the factory's apply block.
     */
    private fun setCallback(callback: VersionUpdateCallback?) = apply {
        this.callback = callback
    }

    /**
     * Reset to zero at the end of each download. retryCount is never reset, so failures add up
     * across attempts for the life of the fragment.
     */
    private var downloadedBytes = 0
    private var retryCount = 0

    /**
     * True from the first progress event until success or failure. While it is set, the back key
     * is swallowed.
     */
    private var downloading = false

    /**
     * Resolved on first use to a files/update folder under the parent of the external cache
     * directory. A plain file at that path is deleted so the directory can be created in its
     * place.
     */
    private val cacheDirLazy: File by lazy {
        val externalPath = activity?.externalCacheDir?.parent
        val updatePath = "files/update"
        File(externalPath, updatePath).apply {
            if (!exists() || !isDirectory) {
                delete()
                mkdirs()
            }
        }
    }


    override fun applyDialogWindowStyle(win: Window) {
        super.applyDialogWindowStyle(win)

        win.setGravity(Gravity.CENTER)
    }

    override fun getDimEnabled(): Boolean {
        return dimEnabled
    }

    private var forceUpdate = false
    private val dimEnabled = true
    /**
     * Returning true consumes back. This happens always when the update is forced, and while a
     * download runs. Otherwise the dialog dismisses itself and leaves the key unconsumed. Keys
     * other than back are never handled here.
     */
    private val backKeyListener = DialogInterface.OnKeyListener { _, keyCode, _ ->
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!forceUpdate) {
                if (downloading) {
                    return@OnKeyListener true
                } else {
                    dismissAllowingStateLoss()
                    return@OnKeyListener false
                }
            } else {
                return@OnKeyListener true
            }
        }
        false
    }

    /**
     * Reads the version code stored inside an APK on disk. A result of -1 means there is no
     * activity or the archive could not be parsed, and checkUpdate treats that as a reason to
     * download again.
     */
    fun getApkVersionCode(absPath: String): Int {
        val context: Context = this.activity ?: return -1

        val packageManager = context.packageManager

        val packageInfo = packageManager.getPackageArchiveInfo(absPath, PackageManager.GET_ACTIVITIES) ?: return -1

        val appInfo = packageInfo.applicationInfo
        // Pointing sourceDir and publicSourceDir at the archive lets the label lookup below
        // resolve against the APK file itself.
        appInfo.sourceDir = absPath
        appInfo.publicSourceDir = absPath

        packageManager.getApplicationLabel(appInfo).toString()

        return packageInfo.versionCode
    }

    /**
     * Non-null only between onCreateView and onDestroyView. Async callbacks read _binding instead,
     * so they can stop once the view is gone.
     */
    private val binding: UpdateAppVersionDialogBinding get() = _binding!!
    private var _binding: UpdateAppVersionDialogBinding? = null

    private var apkFile: File? = null

    /**
     * Progress callbacks may arrive off the main thread. Each status is therefore checked against
     * a live activity and view, then the UI work is posted to the main thread, where _binding is
     * checked again.
     */
    fun downloadApk(file: File) {
        binding.progressBar.visibility = View.VISIBLE
        binding.progressBar.setMaxProgress(100)
        binding.progressBar.setBgColor(Util.parseColor("#FFF6F6"))
        binding.progressBar.setProgressColor(Util.parseColor("#FF5F5F"))
        DownloadUtil.download(versionUrl, file, { status, curDownloadBytes, totalDownloadBytes ->
            val activity = activity
            if (activity != null) {
                if (_binding != null && !activity.isFinishing && !activity.isDestroyed) {
                    when (status) {
                        // Buttons are re-enabled and progress is hidden before the finished file
                        // is handed to installApk.
                        DownloadUtil.DownloadStatus.DOWNLOAD_SUCCESS -> {
                            Util.runOnMainThread {
                                val binding = _binding ?: return@runOnMainThread
                                downloadedBytes = 0

                                downloading = false
                                binding.txtVersionUpdateCancel.isEnabled = true
                                binding.txtVersionUpdateConfirm.isEnabled = true
                                binding.progressBar.visibility = View.GONE
                                installApk(file)
                            }
                        }
                        DownloadUtil.DownloadStatus.DOWNLOAD_FAILED -> {
                            Util.runOnMainThread {
                                val binding = _binding ?: return@runOnMainThread

                                // On the third failure, and on every one after it, the browser
                                // fallback opens versionUrl.
                                ++retryCount
                                Util.showToast("下载apk文件失败")

                                downloadedBytes = 0

                                downloading = false
                                binding.txtVersionUpdateCancel.isEnabled = true
                                binding.txtVersionUpdateConfirm.isEnabled = true
                                binding.progressBar.visibility = View.GONE

                                if (retryCount >= 3) openInBrowser()
                            }
                        }
                        DownloadUtil.DownloadStatus.DOWNLOADING -> {
                            Util.runOnMainThread {
                                val binding = _binding ?: return@runOnMainThread
                                // Buttons stay disabled during progress, so the user can neither
                                // cancel nor start a second download.
                                binding.txtVersionUpdateCancel.isEnabled = false
                                binding.txtVersionUpdateConfirm.isEnabled = false

                                downloadedBytes += curDownloadBytes

                                // Converts to a percentage for the 0–100 bar. For example, 512 of
                                // 2048 bytes gives 25. Float division keeps the integer result
                                // from truncating to 0.
                                val progress = (curDownloadBytes.toFloat() / totalDownloadBytes * 100).toInt()
                                binding.progressBar.setProgress(progress)

                                downloading = true
                            }
                        }
                        else -> {
                        }
                    }
                }
            }
        })
    }

    /**
     * Chooses between download and install for the file named after the URL's last segment. The
     * file is also saved to apkFile so onResume can install it after permission is granted.
     * Example: a cached APK with version code 41, when versionNo is 42, is downloaded again over
     * the same file. A code of 42 or higher goes straight to install.
     */
    private fun checkUpdate() {
        val outDir = cacheDirLazy
        val outFileName = getFileNameFromUrl(versionUrl)

        val apkFile = File(outDir, outFileName).apply {
            this@AppVersionUpdateDialogFragment.apkFile = this
        }

        if (!apkFile.exists()) {
            downloadApk(apkFile)
            return
        }

        val absPath = apkFile.absolutePath
        val apkVersionCode = getApkVersionCode(absPath)

        if (apkVersionCode == -1) {
            downloadApk(apkFile)
            return
        }

        if (apkVersionCode < versionNo.toInt()) downloadApk(apkFile) else installApk(apkFile)
    }

    /**
     * Takes the text after the last slash, so .../app-release.apk gives app-release.apk. A URL
     * with no slash uses its hash code as the name.
     */
    fun getFileNameFromUrl(url: String): String {
        val index = url.lastIndexOf("/")
        return if (index < 0) {
            url.hashCode().toString()
        } else {
            url.substring(index + 1)
        }
    }

    fun initView() {
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setOnKeyListener(backKeyListener)

        // A required minimum above the running build's code makes the update mandatory. Cancel and
        // its divider are hidden, and the back key is blocked.
        if (versionMinNo.toInt() > AntiFraud.getVersionCode()) {
            forceUpdate = true

            binding.txtVersionUpdateCancel.visibility = View.GONE
            binding.vVersionUpdateLineTwo.visibility = View.GONE

        } else {
            forceUpdate = false

            binding.txtVersionUpdateCancel.visibility = View.VISIBLE
            binding.vVersionUpdateLineTwo.visibility = View.VISIBLE
        }

        binding.txtVersionUpdateDesc.text = descLazy

        binding.txtVersionUpdateCancel.setDebouncedClickListener {
            dismissAllowingStateLoss()
        }

        // If neither move nor moveUrl is set, this is an in-place update. Otherwise the user is
        // sent to the app named by move, and nothing happens if that app is this one.
        binding.txtVersionUpdateConfirm.setDebouncedClickListener {
            if (move.isEmpty() && moveUrl.isEmpty()) {
                checkUpdate()
                return@setDebouncedClickListener
            }

            if (Util.appContext.packageName == move) {
                return@setDebouncedClickListener
            }

            // First tries the other app's custom launcher link. Each failure falls through to the
            // next option.
            val mIntent = Intent()
            mIntent.data = Uri.parse("unico://${move}/launcher")

            try {
                startActivity(mIntent)
            } catch (error: Throwable) {
                error.printStackTrace()

                // With a package name, tries a specific app-store link activity, then a named
                // browser activity, then any handler for moveUrl. Without a package name, the
                // store step is skipped. Every failure is only logged, so if all of them fail the
                // dialog simply stays open.
                if (move.isNotEmpty()) {
                    try {
                        val uri = Uri.parse("market://details?id=${move}")
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        intent.setClassName("com.tencent.android.qqdownloader", "com.tencent.pangu.link.LinkProxyActivity")
                        startActivity(intent)
                    } catch (error: Throwable) {
                        error.printStackTrace()
                        try {
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(moveUrl))
                            intent.setClassName("com.android.browser", "com.android.browser.BrowserActivity")
                            startActivity(intent)
                        } catch (error: Throwable) {
                            error.printStackTrace()
                            try {
                                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(moveUrl))
                                startActivity(intent)
                            } catch (error: Throwable) {
                                error.printStackTrace()
                            }
                        }
                    }
                } else {
                    try {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(moveUrl))
                        intent.setClassName("com.android.browser", "com.android.browser.BrowserActivity")
                        startActivity(intent)
                    } catch (error: Throwable) {
                        error.printStackTrace()
                        try {
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(moveUrl))
                            startActivity(intent)
                        } catch (error: Throwable) {
                            error.printStackTrace()
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered in onCreate because a result launcher must be registered before the fragment
        // starts. It reacts only to RESULT_OK on API 26+. If install permission is granted it
        // opens the browser fallback; if not, it asks again.
        installPermissionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            result.data

            if (result.resultCode == Activity.RESULT_OK) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val canInstall = activity?.packageManager?.canRequestPackageInstalls() ?: false
                    if (canInstall) {
                        openInBrowser()
                    } else {
                        requestInstallPermission()
                    }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Reuses an existing binding if there is one, otherwise inflates the layout.
        _binding = _binding ?: UpdateAppVersionDialogBinding.inflate(inflater, container, false)
        return this.binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * Clears the listeners and the binding, so pending download callbacks see null and stop. It
     * also dismisses, so tearing down the view always ends the dialog.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        callback?.onDismiss()

        binding.txtVersionUpdateCancel.setOnClickListener(null)
        binding.txtVersionUpdateConfirm.setOnClickListener(null)

        dialog?.setCanceledOnTouchOutside(false)

        _binding = null

        dismissAllowingStateLoss()
    }

    // 跟踪权限请求标志位
    private var waitingForInstallPermission = false
    /**
     * Set by requestInstallPermission and checked once in onResume when the user returns from
     * settings. It is then cleared, and the remembered apkFile is installed if permission is now
     * granted; otherwise a toast is shown.
     */
    private lateinit var installPermissionLauncher: ActivityResultLauncher<Intent>

    @RequiresApi(Build.VERSION_CODES.O)
    override fun onResume() {
        super.onResume()
        // The flag makes this run only after a permission request, not on every resume.
        if (waitingForInstallPermission) {
            if (activity?.packageManager?.canRequestPackageInstalls() == true) {
                apkFile?.let(::installApk)
            } else {
                Util.showToast("请打开未知应用安装权限")
            }
            waitingForInstallPermission = false
        }
    }

    /**
     * @param apkFile 文件路径
     */
    private fun installApk(apkFile: File) {

        // On API 24+ the file is exposed through a FileProvider content URI, with read permission
        // granted to the installer. The authority is <package>.fileprovider, which must match the
        // provider declared in the manifest. Older versions pass a file URI directly.
        val context: Context = this.activity ?: return

        val intent = Intent(Intent.ACTION_VIEW)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
            val apkUri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", apkFile)
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive")
        } else {
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive")

            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }

        // If no activity can handle the install intent, the browser opens. If starting the intent
        // throws on API 26+, the settings screen opens when permission is missing and the browser
        // opens otherwise. Below API 26 the exception is caught with no further action.
        if (context.packageManager.queryIntentActivities(intent, 0).size > 0) { // 检查是否有可以响应安装意图的活动

            // 如果有活动可以响应安装意图，就启动 Intent
            try {
                context.startActivity(intent)
            } catch (error: Throwable) {

                // 检查 Android 版本是否大于或等于 Build.VERSION_CODES.O
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                    val canInstallPackages = context.packageManager.canRequestPackageInstalls()

                    // 检查应用是否有权限请求安装包
                    if (!canInstallPackages) {
                        requestInstallPermission()
                    } else {
                        openInBrowser()
                    }
                }
            }
        } else {
            // 如果没有活动可以响应安装意图，就在浏览器中打开 URL
            openInBrowser()
        }
    }

    /**
     * 浏览器打开
     */
    private fun openInBrowser() {

        // Returns silently when there is no activity. It shows a chooser only if some activity
        // resolves versionUrl, otherwise it shows a toast.
        val context: Context = this.activity ?: return


        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.data = Uri.parse(versionUrl)

        val componentName = intent.resolveActivity(context.packageManager)

        if (componentName != null) {
            context.startActivity(Intent.createChooser(intent, "请选择浏览器"))
        } else {
            Util.showToast("链接错误或无浏览器")
        }
    }

    /**
     * 请求安装权限
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun requestInstallPermission() {

        // Opens this app's unknown-sources settings page. The flag is set first so that onResume
        // knows to retry installation when the user comes back.
        val context: Context = this.activity ?: return

        waitingForInstallPermission = true
        val uri = Uri.parse("package:${context.packageName}")
        val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, uri)
        installPermissionLauncher.launch(intent)
    }
}
