/*
 * Shows an app-update dialog from six string arguments, then either sends the user to another app
 * or market, or downloads, checks and installs an APK. initView uses the minimum version to decide
 * whether the dialog can be dismissed, and wires the confirm button. With no redirect target,
 * confirm calls checkUpdate, which reuses a cached APK whose version code is at least the server's
 * and otherwise calls downloadApk. Download callbacks hop to the main thread, drive the progress
 * bar and call installApk on success. Repeated download failures and install failures fall back to
 * openInBrowser. The key listener, download callbacks, permission launcher and onResume share
 * forceUpdate, downloading, retryCount and waitingForInstallPermission.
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
import app.ui.binding.UpdateAppDialogBinding
import app.callback.VersionUpdateCallback
import app.media.AntiFraud
import app.media.DownloadUtil
import java.io.File
import zyx.unico.sdk.basic.PureBaseDialogFragment
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener

class SWAppVersionUpdateDialogFragment: PureBaseDialogFragment() {
    /**
     * Set through setCallback before the dialog is shown; its onDismiss is called from
     * onDestroyView.
     */
    private var callback: VersionUpdateCallback? = null
    override fun getDimEnabled(): Boolean = true

    private var _binding: UpdateAppDialogBinding? = null
    /**
     * True when the minimum version from the arguments is above the installed version code; it
     * hides the cancel button and makes the back key do nothing.
     */
    private var forceUpdate = false
    /**
     * Set on every progress callback and cleared on success or failure; while it is true, the back
     * key is consumed even for an optional update.
     */
    private var downloading = false
    /**
     * Counts failed downloads for the life of the fragment and is never reset, so from the third
     * failure on, every failure also opens the browser.
     */
    private var retryCount = 0
    private var downloadedBytes = 0
    /**
     * Set by checkUpdate; onResume installs this same file once the install permission has been
     * granted.
     */
    private var apkFile: File? = null
    /**
     * Registered in onCreate, because a result launcher must be registered before the fragment
     * starts, not later from a click.
     */
    private lateinit var installPermissionLauncher: ActivityResultLauncher<Intent>
    /**
     * Set just before the settings screen is launched, and read and cleared on the next onResume.
     */
    private var waitingForInstallPermission = false


    /**
     * Each argument is read once, on first access; the !! throws NullPointerException if the
     * arguments bundle or the key is missing, so all six keys must be supplied.
     */
    private val versionNoLazy: String by lazy {
        arguments?.getString(ARG_VERSION_NO)!!
    }

    private val versionMinNoLazy: String by lazy {
        arguments?.getString(ARG_VERSION_MIN_NO)!!
    }

    private val descLazy: String by lazy {
        arguments?.getString(ARG_VERSION_DESC)!!
    }

    private val urlLazy: String by lazy {
        arguments?.getString(ARG_VERSION_URL)!!
    }

    private val movePackageLazy: String by lazy {
        arguments?.getString(ARG_VERSION_MOVE)!!
    }

    private val moveUrlLazy: String by lazy {
        arguments?.getString(ARG_VERSION_MOVE_URL)!!
    }

    private val cacheDirLazy: File by lazy {
        // The directory "files/update" sits next to the external cache directory, under the parent
        // of externalCacheDir.
        val cacheDir = File(activity?.externalCacheDir?.parent, "files/update")
        // If a plain file already occupies the path, it is deleted so that mkdirs can create the
        // directory in its place.
        if (!cacheDir.exists() || !cacheDir.isDirectory) {
            cacheDir.delete()
            cacheDir.mkdirs()
        }
        cacheDir
    }

    /**
     * For the back key: an optional, idle dialog dismisses itself and returns false; a forced
     * update or a running download returns true so the dialog stays. Other keys are not consumed.
     */
    private val backKeyListener = DialogInterface.OnKeyListener { _, keyCode, _ ->
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!forceUpdate) {
                if (downloading) {
                    return@OnKeyListener true
                }
                dismissAllowingStateLoss()
                return@OnKeyListener false
            }
            return@OnKeyListener true
        }
        return@OnKeyListener false
    }

    override fun applyDialogWindowStyle(win: Window) {
        super.applyDialogWindowStyle(win)
        win.setGravity(Gravity.CENTER)
    }

    /**
     * Parses the archive with getPackageArchiveInfo and returns its versionCode. It returns -1
     * when the fragment has no activity or the file cannot be parsed, and checkUpdate treats -1 as
     * a corrupt file.
     */
    private fun getApkVersionCode(absPath: String): Int {
        val context = activity ?: return -1
        val pm = context.packageManager
        val pi = pm.getPackageArchiveInfo(absPath, PackageManager.GET_ACTIVITIES)
        if (pi != null) {
            val appInfo = pi.applicationInfo
            // The source paths point at the archive so that resources such as the label can be
            // loaded from the uninstalled file.
            appInfo.sourceDir = absPath
            appInfo.publicSourceDir = absPath
            pm.getApplicationLabel(appInfo).toString()
            return pi.versionCode
        }
        return -1
    }

    /**
     * 下载apk包
     * 如果再次尝试下载两次仍失败：允许使用外部浏览器下载该apk
     * @param apkFile apk下载本地文件
     */
    private fun downloadApk(apkFile: File) {
        binding.progressBar.visibility = View.VISIBLE
        // A maximum of 100 lets the percentage computed in the DOWNLOADING branch be used as the
        // progress value directly.
        binding.progressBar.maxProgress = 100
        binding.progressBar.setBgColor(Util.parseColor("#FFF6F6"))
        binding.progressBar.setProgressColor(Util.parseColor("#FF5F5F"))

        val downloadUrl = versionUrl
        // Callbacks may arrive off the main thread. The activity and view are checked here, and
        // each posted block checks _binding again, because the view can be destroyed before the
        // block runs.
        DownloadUtil.download(downloadUrl, apkFile) { status, count, max ->
            activity?.let { act ->
                if (_binding == null || act.isFinishing || act.isDestroyed) {
                    return@download
                }
                when(status) {
                    DownloadUtil.DownloadStatus.DOWNLOAD_SUCCESS -> {
                        Util.runOnMainThread {
                            val binding = _binding ?: return@runOnMainThread
                            downloadedBytes = 0
                            downloading = false
                            binding.txtVersionUpdateCancel.isEnabled = true
                            binding.txtVersionUpdateConfirm.isEnabled = true
                            binding.progressBar.visibility = View.GONE
                            installApk(apkFile)
                        }
                    }
                    DownloadUtil.DownloadStatus.DOWNLOADING -> {
                        Util.runOnMainThread {
                            val binding = _binding ?: return@runOnMainThread
                            // Both buttons are disabled during a download so a second download
                            // cannot be started on the same file.
                            binding.txtVersionUpdateCancel.isEnabled = false
                            binding.txtVersionUpdateConfirm.isEnabled = false
                            downloadedBytes += count
                            // Progress is count divided by max as a percentage; for example, count
                            // 512 and max 2048 give 25.0, shown as 25.
                            val total = count.toFloat() / max * 100
                            binding.progressBar.progress = total.toInt()
                            downloading = true
                        }
                    }
                    DownloadUtil.DownloadStatus.DOWNLOAD_FAILED -> {
                        Util.runOnMainThread {
                            val binding = _binding ?: return@runOnMainThread
                            retryCount += 1
                            Util.showToast("下载apk文件失败")
                            downloadedBytes = 0
                            downloading = false
                            binding.txtVersionUpdateCancel.isEnabled = true
                            binding.txtVersionUpdateConfirm.isEnabled = true
                            binding.progressBar.visibility = View.GONE
                            // The first and second failures only show a toast; on the third and
                            // every later failure, the download URL also opens in a browser.
                            if (retryCount >= 3) {
                                openInBrowser()
                            }
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    private fun checkUpdate() {
        val apkCacheDir = cacheDir
        // The local name is the last URL segment, so a path ending in "/dl/app-121.apk" is cached
        // as "app-121.apk", and the same URL maps to the same file across runs.
        val downloadUrl = versionUrl.getFileNameFromUrl()
        apkFile = File(apkCacheDir, downloadUrl)
        apkFile?.let {
            if (it.exists()) {   //检查该apk是否已下载
                //本地apk包版本不低于服务器下发的版本时直接安装
                val apkPath = it.absolutePath
                val apkVersionNo = getApkVersionCode(apkPath)
                // An unparsable file is deleted and downloaded again to the same path.
                if (apkVersionNo == -1) {  //apk文件解析失败
                    it.delete()
                    downloadApk(it)
                    return
                }
                // toInt throws NumberFormatException if the version argument is not an integer.
                // For example, local 120 against server 121 downloads again, while local 121 or
                // higher installs at once.
                val serverVersionNo = versionNo.toInt()
                if (apkVersionNo < serverVersionNo) {
                    //此apk包版本已过时，重新下载此版本apk包
                    downloadApk(it)
                } else {
                    installApk(it)
                }
            } else {
                //此apk包不存在，开始下载
                downloadApk(it)
            }
        }
    }

    /**
     * 通过下载地址获取下载目标文件名
     */
    private fun String.getFileNameFromUrl(): String {
        // With no slash, the string's hash code becomes the name; otherwise everything after the
        // last slash is kept, including any query string.
        val index = lastIndexOf("/")
        if (index < 0)
            return hashCode().toString()
        return substring(index + 1)
    }

    private fun initView() {
        // Touching outside is disabled, so the dialog only closes through the cancel button or the
        // back-key listener.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setOnKeyListener(backKeyListener)
        // For example, a minimum of 100 with an installed version code of 95 forces the update; a
        // minimum of 95 with 100 installed does not.
        forceUpdate = versionMinNo.toInt() > AntiFraud.getVersionCode()
        if (forceUpdate) {
            binding.txtVersionUpdateCancel.visibility = View.GONE
            binding.vVersionUpdateLineTwo.visibility = View.GONE
        } else {
            binding.txtVersionUpdateCancel.visibility = View.VISIBLE
            binding.vVersionUpdateLineTwo.visibility = View.VISIBLE
        }
        binding.txtVersionUpdateDesc.text = description

        binding.txtVersionUpdateCancel.setDebouncedClickListener {
            dismissAllowingStateLoss()
        }
        binding.txtVersionUpdateConfirm.setDebouncedClickListener {
            // If either redirect argument is non-empty, this branch runs and returns, and nothing
            // is downloaded. If move equals this app's package name, the click does nothing.
            // Otherwise it tries, in order: a custom-scheme link to move, a market details link
            // for move sent to a fixed market-app component, moveUrl in a fixed browser component,
            // and then moveUrl in any VIEW handler. An empty move skips the first fallbacks and
            // starts at the browser steps. Each failure is only printed.
            if (move.isNotEmpty() || moveUrl.isNotEmpty()) {
                if (!Util.appContext.packageName.equals(move)) {
                    // 不是当前App包名，则有可能是应用宝等其它App
                    val intent = Intent()
                    intent.data = Uri.parse("unico://$move/launcher")
                    try {
                        startActivity(intent)
                    } catch (ex: Throwable) {
                        ex.printStackTrace()
                        if (move.isNotEmpty()) {
                            try {
                                val uri = Uri.parse("market://details?id=$move")
                                val intentMarket = Intent("android.intent.action.VIEW", uri)
                                intentMarket.setClassName("com.tencent.android.qqdownloader", "com.tencent.pangu.link.LinkProxyActivity")
                                startActivity(intentMarket)
                            } catch (ex: Throwable) {
                                ex.printStackTrace()
                                try {
                                    val intentBrC = Intent("android.intent.action.VIEW", Uri.parse(moveUrl))
                                    intentBrC.setClassName("com.android.browser", "com.android.browser.BrowserActivity")
                                    startActivity(intentBrC)
                                } catch (ex: Throwable) {
                                    ex.printStackTrace()
                                    try {
                                        val intentBrO = Intent("android.intent.action.VIEW", Uri.parse(moveUrl))
                                        startActivity(intentBrO)
                                    } catch (ex: Throwable) {
                                        ex.printStackTrace()
                                    }
                                }
                            }
                        } else {
                            try {
                                val intentBrC = Intent("android.intent.action.VIEW", Uri.parse(moveUrl))
                                intentBrC.setClassName("com.android.browser", "com.android.browser.BrowserActivity")
                                startActivity(intentBrC)
                            } catch (ex: Throwable) {
                                ex.printStackTrace()
                                try {
                                    val intentBrO = Intent("android.intent.action.VIEW", Uri.parse(moveUrl))
                                    startActivity(intentBrO)
                                } catch (ex: Throwable) {
                                    ex.printStackTrace()
                                }
                            }
                        }
                    }
                }
                return@setDebouncedClickListener
            }
            checkUpdate()
        }
    }

    /**
     * 执行安装apk的方法
     * 传递了文件的全路径，即文件夹+文件名：path+apkName
     * @param apkFile apk文件路径
     */
    private fun installApk(apkFile: File) {
        // Does nothing if the fragment is detached from its activity.
        val context = activity ?: return
        // A readable archive with a different package name is deleted, so the next checkUpdate
        // downloads it again.
        if (isOtherPackageArchive(context, apkFile)) {
            apkFile.delete()
            Util.showToast("下载apk文件失败")
            return
        }
        val intent = Intent(Intent.ACTION_VIEW)
        // From Android 7.0, file URIs cannot be passed to other apps, so a FileProvider content
        // URI with a read grant is used. Its authority must match a provider declared as
        // "<package>.fileprovider".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //判读版本是否在7.0以上
            // 1.加读权限 2.转换路径为content路径
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
            val apkUri = FileProvider.getUriForFile(context,
                "${context.packageName}.fileprovider", apkFile)
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive")
        } else {
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive") //Uri.fromFile(file)将文件转化为URI
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        val list = context.packageManager.queryIntentActivities(intent, 0) //Returns a List of ResolveInfo objects containing one entry for each matching Activity.
        // If no installer activity matches, the APK URL is opened in a browser instead.
        if (list.size > 0) {
            try {
                context.startActivity(intent)
            } catch (ex: Throwable) {
                // Android 8.0 起需要在系统设置里开启“未知应用安装权限”
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (!context.packageManager.canRequestPackageInstalls()) {
                        requestInstallPermission()
                    } else {
                        openInBrowser()
                    }
                }
            }
        } else {
            openInBrowser()
        }
    }

    /**
     * apk包名与当前App包名不一致时返回true（系统会再校验同包名apk的签名）
     */
    private fun isOtherPackageArchive(context: Context, apkFile: File): Boolean {
        // Returns false when the archive cannot be parsed, so only a readable APK of another
        // package is rejected.
        val pi = context.packageManager.getPackageArchiveInfo(apkFile.absolutePath, 0) ?: return false
        return pi.packageName != context.packageName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 处理未知应用安装权限设置页的返回结果
        installPermissionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            result.data
            val resultCode = result.resultCode
            // Only RESULT_OK is handled: if the permission is still off it asks again, and if it
            // is on it opens the download URL in a browser. Separately, onResume handles the same
            // return through waitingForInstallPermission.
            if (resultCode == Activity.RESULT_OK) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val canInstall = activity?.packageManager?.canRequestPackageInstalls() ?: false
                    if (!canInstall) {
                        requestInstallPermission()
                    } else {
                        openInBrowser()
                    }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is inflated only once and reused if it is still present.
        if (_binding == null) {
            _binding = UpdateAppDialogBinding.inflate(inflater, container, false)
        }
        return binding.root
    }

    @RequiresApi(Build.VERSION_CODES.O)
    override fun onResume() {
        super.onResume()
        // Runs once per permission request: it installs the cached apkFile if the permission is
        // now granted, or shows a toast if not, and clears the flag either way.
        if (waitingForInstallPermission) {
            val canInstall = activity?.packageManager?.canRequestPackageInstalls() ?: false
            if (canInstall) {
                apkFile?.let { installApk(it) }
            } else {
                Util.showToast("请打开未知应用安装权限")
            }
            waitingForInstallPermission = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Listeners are cleared before _binding is nulled. Once it is null, pending download
        // blocks stop at their null checks, and the binding getter throws if it is used.
        callback?.onDismiss()
        binding.txtVersionUpdateCancel.setOnClickListener(null)
        binding.txtVersionUpdateConfirm.setOnClickListener(null)
        dialog?.setCanceledOnTouchOutside(false)
        _binding = null
        // The dialog is dismissed whenever its view is torn down, so it does not outlive its
        // layout.
        dismissAllowingStateLoss()
    }

    /**
     * 用浏览器打开下载地址
     */
    private fun openInBrowser() {
        // Opens versionUrl through a chooser, or shows a toast when no activity can handle the
        // URL; it does nothing if the fragment is detached.
        val act = activity ?: return
        val intent = Intent()
        intent.action = "android.intent.action.VIEW"
        val url: Uri = Uri.parse(versionUrl)
        intent.data = url
        if (intent.resolveActivity(act.packageManager) != null) {
            act.startActivity(Intent.createChooser(intent, "请选择浏览器"))
        } else {
            Util.showToast("链接错误或无浏览器")
        }
    }

    /**
     * 设置弹窗关闭回调
     */
    fun setCallback(callback: VersionUpdateCallback): SWAppVersionUpdateDialogFragment {
        // Returns this so the callback can be set in the same expression that creates the
        // fragment.
        this.callback = callback
        return this
    }

    /**
     * 请求未知应用安装权限：
     *
     * 只有这个权限打开之后才能拉起，让用户手动授权[android.Manifest.permission.REQUEST_INSTALL_PACKAGES]
     * 再用此权限去打开apk文件
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun requestInstallPermission() {
        val act = activity ?: return
        // The flag is set before launching so that the following onResume checks the permission
        // and resumes the install.
        waitingForInstallPermission = true
        val uri = Uri.parse("package:${act.packageName}")
        val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, uri)
        installPermissionLauncher.launch(intent)
    }

    /**
     * Throws NullPointerException outside the view's lifetime; code that can run late reads
     * _binding instead.
     */
    private val binding: UpdateAppDialogBinding
        get() = _binding!!

    /**
     * 版本更新文案显示
     */
    private val description: String
        get() = descLazy

    /**
     * 更新下载地址
     */
    private val versionUrl: String
        get() = urlLazy

    /**
     * 要直跳的应用包名
     */
    private val move: String
        get() = movePackageLazy

    /**
     * 要直跳的应用url
     */
    private val moveUrl: String
        get() = moveUrlLazy

    /**
     * 最小版本号：小于此版本号时，无法取消升级
     */
    private val versionMinNo: String
        get() = versionMinNoLazy
    /**
     * 版本号
     */
    private val versionNo: String
        get() = versionNoLazy

    private val cacheDir: File
        get() = cacheDirLazy

    /**
     * Keys of the arguments bundle read by the lazy properties; every one must be present.
     */
    companion object {
        private const val ARG_VERSION_NO = "update_version_no"
        private const val ARG_VERSION_MIN_NO = "update_version_min_no"
        private const val ARG_VERSION_DESC = "update_version_desc"
        private const val ARG_VERSION_URL = "update_version_url"
        private const val ARG_VERSION_MOVE = "update_move"
        private const val ARG_VERSION_MOVE_URL = "update_move_url"
    }
}
