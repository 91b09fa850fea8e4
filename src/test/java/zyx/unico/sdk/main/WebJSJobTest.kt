/*
 * Robolectric tests drive the app's H5 page against a fresh test backend: each test opens the
 * privacy agreement from the settings protocol screen, then checks the page's URL and title and
 * the JavaScript interface registered as "android". setUp runs the launch check and waits until
 * the H5 host points at this test's server, because the page URL is built from that host. After
 * each bridge call the tests idle the main looper, then read the next started activity from the
 * application shadow. tearDown finishes every screen left on the activity stack, then stops the
 * server.
 */
package zyx.unico.sdk.main

import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import app.dialog3.LaunchChecker
import app.media.AppConfig
import app.task.TaskRepository
import app.core.ActivityStack
import com.quaratia.xiaohuanle.R
import java.net.URL
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowSystemClock
import server.BackendServer
import testing.TestBackend
import zyx.unico.sdk.main.home.IndexActivity
import zyx.unico.sdk.main.personal.edit.UserEditActivity
import zyx.unico.sdk.main.personal.profile.userinfo.UserInfoActivity
import zyx.unico.sdk.main.personal.settings.main.UserProtocolActivity
import zyx.unico.sdk.main.wallet.recharge.RechargeActivity

/** J36: an H5 page opened from the app, served at the host the app is pointed at, and its JS bridge. */
@RunWith(RobolectricTestRunner::class)
class WebJSJobTest {
    /**
     * Started in setUp and stopped in tearDown; its baseUrl is the prefix every expected page URL
     * is checked against.
     */
    private lateinit var server: BackendServer
    /**
     * A getter, so each use reads the application of the current Robolectric environment.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = TestBackend.start()
        // The start check loads the server's settings, the H5 host among them; App runs it once per process.
        LaunchChecker.checkLauncher()
        // Idles until the H5 host starts with this server's base URL; a page opened before that
        // would build its URL from another host and fail the prefix checks.
        TestBackend.idleUntil { AppConfig.instance.h5ActivityHost.startsWith(server.baseUrl) }
        // The page's progress bar animates until the WebView reports the page loaded, which Robolectric's WebView
        // never does; frames then run only when a test moves the clock.
        ShadowChoreographer.setPaused(true)
    }

    @After
    fun tearDown() {
        // Screens left open would stay on the app's activity stack for the next test of this process.
        ActivityStack.getInstance().finishAll()
        server.stop()
    }

    /**
     * Runs everything pending on the main looper, then takes the next started activity's class
     * name, or null when none was started; each call consumes that intent.
     */
    private fun nextScreen(): String? {
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(app).nextStartedActivity?.component?.className
    }

    /** Opens the privacy agreement from the protocol screen of settings; returns the page and its JS bridge. */
    private fun openAgreement(): Pair<WebJSActivity, WebJSActivity.JsBridge> {
        val protocol = Robolectric.buildActivity(UserProtocolActivity::class.java).setup().get()
        // Moves the clock a second on so the click is not dropped as a quick repeat.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        protocol.findViewById<View>(R.id.conSettingProtocolPrivate).performClick()
        // The click only records the intent; the page is then built from it by hand.
        val intent: Intent = shadowOf(app).nextStartedActivity
        assertEquals(WebJSActivity::class.java.name, intent.component?.className)
        val web = Robolectric.buildActivity(WebJSActivity::class.java, intent).setup().get()
        // Fetches the interface the page script calls as android (android.setTitle); if none is
        // registered under that name, the cast throws.
        val bridge = shadowOf(web.findViewById<WebView>(R.id.webView)).getJavascriptInterface("android") as WebJSActivity.JsBridge
        return web to bridge
    }

    @Test
    fun theAgreementPageComesFromTheBackendAndItsBridgeOpensAUsersHomepage() {
        val self = TestBackend.login(server, "13900000001", 1)
        val (web, bridge) = openAgreement()

        val url = shadowOf(web.findViewById<WebView>(R.id.webView)).lastLoadedUrl
        // The URL carries the login token and the member id as query parameters after the privacy
        // route.
        assertTrue(url, url.startsWith("${server.baseUrl}h5/#/privacyAgreement?userToken="))
        assertTrue(url.contains("memberId=${self.id}"))
        // Fetches the page from the test server to check that what it serves calls setTitle.
        assertTrue(URL(url).readText().contains("android.setTitle"))
        assertEquals(web.getString(R.string.privacy_title), web.findViewById<TextView>(R.id.tvTitle).text.toString())

        bridge.toUserHomepage("100001")
        // The looper is idled inside also, before nextStartedActivity is read, so the bridge's
        // start of the profile screen has run.
        val intent = shadowOf(app).also { shadowOf(Looper.getMainLooper()).idle() }.nextStartedActivity
        assertEquals(UserInfoActivity::class.java.name, intent.component?.className)
        // The string "100001" arrives as an Int extra; 0 is the default if the extra is missing.
        assertEquals(100001, intent.getIntExtra("MEMBER_ID", 0))
    }

    @Test
    fun theBridgeOpensTheNamedScreensAndIgnoresAnUnknownPage() {
        TestBackend.login(server, "13900000001", 1)
        val (_, bridge) = openAgreement()
        bridge.toPage("editProfile")
        assertEquals(UserEditActivity::class.java.name, nextScreen())
        bridge.toRecharge()
        assertEquals(RechargeActivity::class.java.name, nextScreen())
        bridge.toPage("noSuchPage")
        assertNull(nextScreen())
    }

    @Test
    fun toAppHomePageKeepsTheTabWithinTheFiveTabs() {
        TestBackend.login(server, "13900000001", 1)
        val (_, bridge) = openAgreement()
        bridge.toAppHomePage(9)
        assertEquals(IndexActivity::class.java.name, nextScreen())
        // Tab 9 lies outside the five tabs 0 to 4 and is kept within them, as 4.
        assertEquals(4, TaskRepository.getTabIndex().value)
    }

    @Test
    fun aPageOnAnotherSiteGetsNeitherTheTokenNorTheBridge() {
        TestBackend.login(server, "13900000001", 1)
        val (_, bridge) = openAgreement()
        bridge.toWebPage("elsewhere.example/page")
        shadowOf(Looper.getMainLooper()).idle()
        val other = Robolectric.buildActivity(WebJSActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val webView = shadowOf(other.findViewById<WebView>(R.id.webView))
        assertEquals("https://elsewhere.example/page", webView.lastLoadedUrl)
        // That page is on another host, so no interface named android is added to it.
        assertNull(webView.getJavascriptInterface("android"))
    }

    @Test
    fun aLinkToAnotherSiteOpensInTheBrowserWhileAnOwnLinkStaysInThePage() {
        TestBackend.login(server, "13900000001", 1)
        val (web, _) = openAgreement()
        val webView = web.findViewById<WebView>(R.id.webView)
        val client = shadowOf(webView).webViewClient
        // A foreign URL leaves the agreement page loaded and goes out as an ACTION_VIEW intent.
        client.shouldOverrideUrlLoading(webView, "https://elsewhere.example/")
        assertTrue(shadowOf(webView).lastLoadedUrl.startsWith("${server.baseUrl}h5/#/privacyAgreement"))
        assertEquals(Intent.ACTION_VIEW, shadowOf(app).nextStartedActivity.action)
        // A URL under the server's h5 path loads in the same WebView.
        client.shouldOverrideUrlLoading(webView, "${server.baseUrl}h5/#/helpFeedback")
        assertEquals("${server.baseUrl}h5/#/helpFeedback", shadowOf(webView).lastLoadedUrl)
    }
}
