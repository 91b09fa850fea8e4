/*
 * Hosts an H5 page in a WebView and gives that page a JavaScript object named android. Through it
 * the page can open native screens, read the session token, restyle the title bar and pick images.
 * The load URL is built once from the url extra. Token and account query parameters are added only
 * when its host matches the web base host from ApiHostRouter, and the same host check decides
 * whether JsBridge is attached at all. JavascriptInterface methods are called off the main thread,
 * so most of them post to it before touching views. Results go back to the page by calling named
 * global functions such as receiveToken or receiveUploadImg, and back navigation walks WebView
 * history before finishing.
 */
package zyx.unico.sdk.main

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.constraintlayout.widget.ConstraintLayout
import app.core.ApiHostRouter
import app.ui.binding.WebBinding
import app.cache.UserManager
import app.cache.UserSession
import pa.crop.ImageCropHolder
import app.media.AntiFraud
import app.media.FamilyManager
import app.task.TaskRepository
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.quaratia.xiaohuanle.R
import java.io.File
import zyx.unico.sdk.basic.App
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.main.authv2.AuthStatusActivity
import zyx.unico.sdk.main.authv2.RealPersonAuthActivity
import zyx.unico.sdk.main.jallalix.JallalixSettingsActivity
import zyx.unico.sdk.main.home.IndexActivity
import zyx.unico.sdk.main.personal.edit.UserEditActivity
import zyx.unico.sdk.main.personal.others.AlbumUtils
import zyx.unico.sdk.main.personal.profile.userinfo.UserInfoActivity
import zyx.unico.sdk.main.personal.profile.userinfo.album.NewAlbumEditActivity
import zyx.unico.sdk.main.wallet.WithdrawActivity
import zyx.unico.sdk.main.wallet.recharge.RechargeActivity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions

class WebJSActivity : PureBaseActivity() {

    inner class JsBridge {

        @JavascriptInterface
        fun backToNative() {
            // Finishing is posted to the main thread, like the other bridge calls that act on the
            // activity.
            Util.runOnMainThread {
                finish()
            }
        }

        @JavascriptInterface
        fun toWebPage(url: String) {
            Util.runOnMainThread {
                try {
                    // Opens a further instance of this activity. start returns without launching
                    // for an empty url, and the catch keeps a failed launch from reaching the
                    // page.
                    WebJSActivity.start(this@WebJSActivity, url)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        @JavascriptInterface
        fun toWalletPage() {
            Util.runOnMainThread {
                WithdrawActivity.openWithdraw(this@WebJSActivity)
            }
        }

        @JavascriptInterface
        fun toAppHomePage(tab: Int) {
            Util.runOnMainThread {
                // Clamps the page's value to 0..4, so 7 becomes 4 and -1 becomes 0, before storing
                // it in TaskRepository and opening the home screen.
                val safeTab = tab.coerceIn(0, 4)
                TaskRepository.setTabIndex(safeTab)
                IndexActivity.startDefault(this@WebJSActivity)
            }
        }

        @JavascriptInterface
        fun toRecharge() {
            Util.runOnMainThread {
                RechargeActivity.start(this@WebJSActivity, "")
            }
        }

        @JavascriptInterface
        fun getToken(): String {
            // Answers synchronously as the JavaScript call's return value, unlike getToken_2,
            // which replies by calling receiveToken on the page.
            return UserSession.getToken()
        }

        @JavascriptInterface
        fun setTitle(title: String) {
            Util.runOnMainThread {
                binding.tvTitle.text = title
            }
        }

        @JavascriptInterface
        fun uploadAppLog() {
            val prefixes = listOf("appLogApi", "", "appLogTest")
            // The callback's path is moved onto the UI thread before evaluateJavascript, which
            // must run on the WebView's thread.
            FamilyManager.zipAndUpload(prefixes) { path ->
                runOnUiThread {
                    binding.webView.evaluateJavascript("javascript:receiveUploadAppLog(\"$path\")") {}
                }
            }
        }

        @JavascriptInterface
        fun toPage(page: String) {
            Util.runOnMainThread {
                // Unknown page names match no branch and do nothing, and homeFamily's branch is
                // empty as well.
                when (page) {
                    "editProfile" -> UserEditActivity.start(this@WebJSActivity)
                    "editAlbum" -> NewAlbumEditActivity.start(this@WebJSActivity, Util.getSelfUserInfo().id, Util.getSelfUserInfo().nickName)
                    "editCoverVideo" -> zyx.unico.sdk.main.personal.covervideo.FemaleVideoActivity.startIfIdle(this@WebJSActivity)
                    "realAuth" -> RealPersonAuthActivity.start(this@WebJSActivity)
                    "bindAuth" -> AuthStatusActivity.start(this@WebJSActivity)
                    "jallaLixSettings" -> JallalixSettingsActivity.start(this@WebJSActivity)
                    "homeFamily" -> {}
                    "beautySettings" -> zyx.unico.sdk.main.home.StreamPreviewActivity.launch(this@WebJSActivity)
                }
            }
        }

        @JavascriptInterface
        fun toUserHomepage(memberId: String) {
            Util.runOnMainThread {
                try {
                    // memberId arrives as text; a value such as abc makes toInt throw
                    // NumberFormatException, which is caught, so no screen opens.
                    UserInfoActivity.start(this@WebJSActivity, memberId.toInt())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        @JavascriptInterface
        fun toUploadAvatarPage() {
            Util.runOnMainThread {
                UserEditActivity.start(this@WebJSActivity)
            }
        }

        @JavascriptInterface
        fun setTheme(
            insideIcon: Boolean,
            backColor: String,
            titleColor: String,
            titleBgColorTop: String,
            titleBgColorBottom: String,
            stickyFlag: Boolean
        ) {
            Util.runOnMainThread {
                // Arguments map by position onto applyTheme, where backColor becomes the back
                // icon's tint.
                applyTheme(insideIcon, backColor, titleColor, titleBgColorTop, titleBgColorBottom, stickyFlag)
            }
        }

        @JavascriptInterface
        fun uploadImg(tag: String) {
            Util.runOnMainThread {
                showImagePicker(tag)
            }
        }

        /**
         * Without a tag the picker gets an empty tag, which showImagePicker routes to the
         * single-argument uploadImage.
         */
        @JavascriptInterface
        fun uploadImg() {
            Util.runOnMainThread {
                showImagePicker("")
            }
        }

        @JavascriptInterface
        fun statusBarOffset() {
            Util.runOnMainThread {
                // Height is in pixels and is 0 if layout has not run yet; it is sent to
                // receiveStatusBarOffset as a quoted string.
                val fitViewHeight = binding.fit.height
                binding.webView.evaluateJavascript("javascript:receiveStatusBarOffset(\"$fitViewHeight\")") {}
            }
        }

        @JavascriptInterface
        fun getToken_2() {
            Util.runOnMainThread {
                val userToken = UserSession.getToken()
                binding.webView.evaluateJavascript("javascript:receiveToken(\"$userToken\")") {}
            }
        }
    }

    private fun uploadImage(filePath: String) {
        runOnUiThread {
            // The path is spliced between single quotes of a javascript: URL and loaded through
            // SensorsDataAutoTrackHelper.
            SensorsDataAutoTrackHelper.loadUrl(binding.webView, "javascript:receiveUploadImg('$filePath')")
        }
    }

    private fun uploadImage(filePath: String, tag: String) {
        runOnUiThread {
            // negative calls receiveUploadImg2 and positive calls receiveUploadImg; any other
            // non-empty tag sends nothing to the page.
            when (tag) {
                "negative" -> SensorsDataAutoTrackHelper.loadUrl(binding.webView, "javascript:receiveUploadImg2('$filePath')")
                "positive" -> SensorsDataAutoTrackHelper.loadUrl(binding.webView, "javascript:receiveUploadImg('$filePath')")
            }
        }
    }

    private fun showImagePicker(tag: String) {
        AlbumUtils.showChooseDialog(this) { viewId, requestCode ->
            val fileTag = if (viewId == R.id.btn_camera) 2 else 1
            AlbumUtils.pickImage(fileTag, this, true, 0, 0, extraFlag = requestCode, listener = object : AlbumUtils.ResultListener {
                override fun onUrlReady(file: String) {
                    // Only onUrlReady answers the page, so it receives whatever string pickImage
                    // reports; onFileReady ignores the local file.
                    if (TextUtils.isEmpty(tag)) {
                        uploadImage(file)
                    } else {
                        uploadImage(file, tag)
                    }
                }

                override fun onFileReady(file: File) {}

                override fun onError() {
                    super.onError()
                }
            })
        }
    }

    private val title: String? by lazy { intent.getStringExtra("title") }
    /**
     * Read on first use, and the !! throws if the activity started without a url extra. buildH5Url
     * runs just once, so the URL keeps the token current at that first access.
     */
    private val url: String by lazy { intent.getStringExtra("url")!!.buildH5Url() }
    /** True when the page opened is on the app's own H5 host; only such a page gets the JS bridge. */
    private val ownPage: Boolean by lazy { url.isOwnH5Host() }
    private val binding: WebBinding by lazy { WebBinding.inflate(layoutInflater) }
    private val canSwipeBack = true
    private val showTitleBar = true

    /**
     * Both flags are constant true, so these overrides always return true.
     */
    override fun isStatusBarEnabled(): Boolean = showTitleBar
    override fun isAnimated(): Boolean = canSwipeBack

    /**
     * Returns id then token; buildH5Url destructures only the second element.
     */
    private fun getAuthParams(): Array<String> {
        return arrayOf(
            Util.getSelfUserInfo().id.toString(),
            UserSession.getToken()
        )
    }

    override fun onBackPressed() {
        // When ImageCropHolder.release returns true the back press ends there; otherwise WebView
        // history is tried before finishing.
        if (ImageCropHolder.release()) return
        if (canGoBackInWebView()) {
            binding.webView.goBack()
        } else {
            finish()
        }
    }

    // 判断是否family专区主页
    private fun canGoBackInWebView(): Boolean {
        // If canGoBack throws, the method answers false and back finishes the activity.
        val canGoWeb = try {
            binding.webView.canGoBack()
        } catch (e: Exception) {
            e.printStackTrace();return false
        }
        val currentUrl = binding.webView.url
        // A null, empty or about:blank current URL also answers false, even if history exists.
        if (!TextUtils.isEmpty(currentUrl) && "about:blank" != currentUrl) {
            val uri = Uri.parse(currentUrl)
            // When the query lookups match family and then home, ignoring case, history is ignored
            // and back leaves the activity.
            if ("family".equals(uri.getQueryParameter(""), ignoreCase = true)) {
                if ("home".equals(uri.getQueryParameter("")!!, ignoreCase = true)) {
                    return false
                }
            }
            return canGoWeb
        }
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is set before initWebView configures the WebView and before the title and URL
        // are applied.
        setContentView(binding.root)

        initWebView()

        // start stores a null title as empty, so the bar stays blank until the page calls
        // setTitle.
        binding.tvTitle.text = intent.getStringExtra("title")

        SensorsDataAutoTrackHelper.loadUrl(binding.webView, url)
        binding.loadingProgress?.show()
        Util.logDebug("webJsActivity load $url")
    }

    private fun applyTheme(
        insideIcon: Boolean,
        iconColor: String,
        textColor: String,
        backgroundColorTop: String,
        backgroundColorBottom: String,
        stickyFlag: Boolean,
    ) {
        // Every color string goes through Util.parseColor. The icon tint, the title text and the
        // toolbar's two-stop top-to-bottom gradient all come from the page.
        binding.ivLeft.imageTintList = ColorStateList.valueOf(Util.parseColor(iconColor))
        // insideIcon picks which of two ripple drawables backs the back icon.
        binding.ivLeft.setBackgroundResource(if (insideIcon) R.drawable.ripple_19000000 else R.drawable.ripple_33ffffff_borderless)
        binding.tvTitle.setTextColor(Util.parseColor(textColor))
        val gradientDrawable = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(
                Util.parseColor(backgroundColorTop),
                Util.parseColor(backgroundColorBottom)
            )
        )
        binding.toolbar.background = gradientDrawable
        // Anchors rootLayout below either the stickyFlag view or the toolbar, but only when its
        // params are ConstraintLayout params.
        binding.rootLayout.layoutParams?.also {
            if (it is ConstraintLayout.LayoutParams) {
                it.topToBottom = if (stickyFlag) R.id.stickyFlag else R.id.toolbar
            }
        }
    }

    private fun initWebView() {
        with(ViewExtensions) {
            // The title-bar icon follows the same history rule as onBackPressed but skips the
            // ImageCropHolder check.
            binding.ivLeft.setDebouncedClickListener {
                if (canGoBackInWebView()) {
                    binding.webView.goBack()
                } else {
                    finish()
                }
            }
        }

        val webSettings = binding.webView.settings
        // textZoom 100 keeps page text at its design size whatever the system font scale.
        webSettings.textZoom = 100
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        webSettings.javaScriptEnabled = true
        webSettings.allowContentAccess = true
        webSettings.builtInZoomControls = false
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        // LOAD_NO_CACHE fetches resources from the network, and MIXED_CONTENT_NEVER_ALLOW refuses
        // http resources inside an https page.
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        webSettings.domStorageEnabled = true
        //设置页面图片可用
        webSettings.blockNetworkImage = false
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        //支持多窗口弹框
        webSettings.setSupportMultipleWindows(true)

        // Reading ownPage here is what first builds url, so the token and host are fixed before
        // any page loads. Pages on other hosts get no android object.
        if (ownPage) binding.webView.addJavascriptInterface(JsBridge(), "android")

        binding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null) // 加速
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
            }

            // Every navigation returns true, so the WebView never follows a link by itself.
            // Messaging and mail schemes go to another app, allowed URLs load back into this view,
            // and the rest go to an outside viewer.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (url.startsWith("sms:") || url.startsWith("smsto:") || url.startsWith("mms:") || url.startsWith("mmsto:")) {
                    val smsToUri: Uri = Uri.parse(url)
                    val sendIntent = Intent(Intent.ACTION_VIEW, smsToUri)
                    startActivity(sendIntent)
                } else if (url.startsWith("mailto:")) {
                    val uri = Uri.parse(url)
                    startActivity(Intent(Intent.ACTION_SENDTO, uri))
                } else if (!ownPage || url.isOwnH5Host()) {
                    SensorsDataAutoTrackHelper.loadUrl(view, url)
                } else {
                    // Another site is left to the browser, so it never runs beside the bridge.
                    try {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                return true
            }
        }
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                SensorsDataAutoTrackHelper.trackProgress(this, view, newProgress)
                // Hides the indicator shown in onCreate once progress reaches 100.
                if (newProgress >= 100) {
                    binding.loadingProgress.hide()
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Reloads the current page rather than the new intent's url, because url was computed once
        // and getIntent is not replaced here.
        binding.webView.reload()
        Util.logDebug("webJsActivity reload ${binding.webView.url}")
    }

    private fun String.buildH5Url(): String {
        val (_, token) = getAuthParams()
        val userInfo = UserManager.getCachedUserInfo()
        val memberId = userInfo?.id
        // The version parameter carries AntiFraud.versionCode as text.
        val versionName = AntiFraud.versionCode.toString()
        val baseUrl = if (startsWith("http://") || startsWith("https://")) this else "https://$this"
        // The session token and account details go only to the app's own H5 host.
        if (!baseUrl.isOwnH5Host()) return baseUrl
        val separator = if (baseUrl.contains("?")) "&" else "?"

        return "${baseUrl}${separator}userToken=${token}&language=zh_CN&memberId=${memberId}&deviceType=109&version=${versionName}&liveAnchor=${Util.getSelfUserInfo().anchorType}&channel=${App.getInstance().getChannel()}"
    }

    private fun String.isOwnH5Host(): Boolean {
        // Compares hosts only, ignoring case. A string with no parsable host returns false, and
        // scheme and port are ignored, so http and https on the same host both match.
        val host = Uri.parse(this).host
        return !host.isNullOrEmpty() && host.equals(Uri.parse(ApiHostRouter.getWebBaseUrl()).host, ignoreCase = true)
    }

    companion object {
        fun start(context: Context?, url: String? = null, title: String? = null) {
            // Does nothing for a null context or a null or empty url; a null title is stored as
            // empty.
            if (context == null || url.isNullOrEmpty()) return

            val intent = Intent(context, WebJSActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("title", title ?: "")
            // When Util.findActivity finds no activity for the context, NEW_TASK is set, which
            // startActivity from a non-activity context requires.
            if (Util.findActivity(context) == null) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }
    }

}
