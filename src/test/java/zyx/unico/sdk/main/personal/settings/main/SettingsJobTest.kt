/*
 * Tests the settings screen and the screens it opens, against a fresh test server for each test.
 * click moves the system clock a second forward before each tap so that taps fall outside the
 * screens' repeated-tap window. opened takes the start the last click made and builds that screen,
 * so it must follow the click that started it. Each test logs in first. When there are two logins,
 * the second is the user the screens act for.
 */
package zyx.unico.sdk.main.personal.settings.main

import android.content.Intent
import android.content.res.Configuration
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.badge.ResponseAdapter
import app.cache.UserSession
import app.core.ApiHostRouter
import com.quaratia.xiaohuanle.R
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.BackendServer
import testing.TestBackend
import zyx.unico.sdk.main.LauncherActivity
import zyx.unico.sdk.main.home.TeensSetPwdActivity
import zyx.unico.sdk.main.personal.account.login.phone.LoginTypesActivity
import zyx.unico.sdk.main.personal.settings.pullblack.BlockFunction2ListActivity
import zyx.unico.sdk.main.t1v1.T1v1Activity
import zyx.unico.sdk.main.updateversion.AppVersionUpdateDialogFragment
import zyx.unico.sdk.tools.Util

/** J35: the settings screen: blacklist, logout, teen mode and anti-harassment. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobTest {
    private lateinit var server: BackendServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = TestBackend.start()
    }

    @After
    fun tearDown() = server.stop()

    private fun click(view: View) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        view.performClick()
    }

    private fun confirmDialog() = ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm).performClick()

    private fun settings() = Robolectric.buildActivity(SettingsFunctionActivity::class.java).setup().get()

    /** Opens the screen the last click started. */
    private fun <T : FragmentActivity> opened(cls: Class<T>): T {
        // Declaring the value as a non-null Intent makes a click that started nothing fail here at
        // once; the start is also removed, so each call sees the next one.
        val intent: Intent = shadowOf(app).nextStartedActivity
        assertEquals(cls.name, intent.component?.className)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    @Test
    fun aBlockedUserIsOnTheBlacklistOfSettingsAndRemovingThemThereUnblocksThem() {
        val girl = TestBackend.login(server, "13900000002", 2)
        // The boy logs in last, so the block is his and the blacklist is keyed by his id.
        val boy = TestBackend.login(server, "13900000001", 1)
        val screen = settings()
        // block asks for confirmation first, and confirmDialog answers it.
        ResponseAdapter().block(screen, "girl", girl.id.toString())
        confirmDialog()
        assertTrue(TestBackend.idleUntil { server.blacklists[boy.id]?.contains(girl.id) == true })

        click(screen.findViewById(R.id.conSettingBlackList))
        val list = opened(BlockFunction2ListActivity::class.java).findViewById<RecyclerView>(R.id.recyclerView)
        lateinit var remove: View
        assertTrue(TestBackend.idleUntil {
            // The list is never drawn, and a RecyclerView makes its rows only on layout. So it is
            // measured and laid out by hand at 1080×1920 on every poll, until the first row and
            // its remove button exist.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.txtBlackListRemove)?.also { remove = it } != null
        })
        click(remove)
        confirmDialog()
        // The boy's entry exists from the block above, so !! holds; it must end up empty.
        assertTrue(TestBackend.idleUntil { server.blacklists[boy.id]!!.isEmpty() })
    }

    @Test
    fun theUpdateCheckTellsThatThisVersionIsTheLatest() {
        TestBackend.login(server, "13900000001", 1)
        click(settings().findViewById(R.id.conSettingVersionUpdate))
        assertTrue(TestBackend.idleUntil { ShadowToast.getTextOfLatestToast() == "当前版本为最新版本" })
    }

    /** The update dialog the settings' version check shows. */
    private fun updateDialog(screen: FragmentActivity): AppVersionUpdateDialogFragment {
        var dialog: AppVersionUpdateDialogFragment? = null
        assertTrue(TestBackend.idleUntil {
            // The dialog is added by a fragment transaction that runs later, so the poll waits
            // until the tag finds it and its view exists.
            dialog = screen.supportFragmentManager.findFragmentByTag("AppVersionUpdateDialog") as? AppVersionUpdateDialogFragment
            dialog?.view != null
        })
        return dialog!!
    }

    /** Where the update dialog puts the published apk (download/app.apk). */
    private fun apkOf(screen: FragmentActivity) = File(screen.externalCacheDir!!.parent, "files/update/app.apk")

    @Test
    fun anUnreadableApkLeftByAnEarlierDownloadIsDownloadedAgainWhenUpdating() {
        TestBackend.login(server, "13900000001", 1)
        // Publishing this version makes the check show the update dialog instead of the toast.
        server.publishedVersion = "100000"
        val screen = settings()
        click(screen.findViewById(R.id.conSettingVersionUpdate))
        val dialog = updateDialog(screen)
        // An earlier download that broke off left a file the package manager cannot read where the apk goes.
        val apk = apkOf(screen).apply { parentFile!!.mkdirs(); writeText("not an apk") }
        click(dialog.requireView().findViewById(R.id.txtVersionUpdateConfirm))
        assertEquals(View.VISIBLE, dialog.requireView().findViewById<View>(R.id.progress_bar).visibility)
        // The server must have been asked for the apk, and the stale file must have been replaced.
        assertTrue(TestBackend.idleUntil { server.requestHeaders.containsKey("download/app.apk") && apk.readText() != "not an apk" })
        assertTrue(TestBackend.idleUntil { dialog.requireView().findViewById<View>(R.id.progress_bar).visibility == View.GONE })
    }

    @Test
    fun turningThePhoneWhileTheUpdateDownloadsDoesNotCrash() {
        TestBackend.login(server, "13900000001", 1)
        server.publishedVersion = "100000"
        val controller = Robolectric.buildActivity(SettingsFunctionActivity::class.java).setup()
        click(controller.get().findViewById(R.id.conSettingVersionUpdate))
        val dialog = updateDialog(controller.get())
        // With the apk deleted first, its existence below shows this download wrote it.
        val apk = apkOf(controller.get()).apply { delete() }
        click(dialog.requireView().findViewById(R.id.txtVersionUpdateConfirm))
        // The download runs on its own thread; once the apk is in place, its progress waits for the main thread.
        val deadline = System.currentTimeMillis() + 30_000
        // Polls real time, not looper time, in 20 ms steps for up to 30 s, because the download
        // thread does not advance with the looper.
        while (!apk.exists() && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertTrue(apk.exists())
        // Turning the phone rebuilds the screen, and the dialog's view with it, before the main thread gets to that progress.
        controller.configurationChange(Configuration(app.resources.configuration).apply { orientation = Configuration.ORIENTATION_LANDSCAPE })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The rebuilt screen survives the progress that was queued for the old dialog view.
        assertFalse(controller.get().isFinishing)
    }

    @Test
    fun logoutEndsTheSessionOnTheServerAndReturnsToLogin() {
        TestBackend.login(server, "13900000001", 1)
        // Kept so the server can be asked with it after logout.
        val token = UserSession.getToken()
        click(settings().findViewById(R.id.txtSettingExit))
        confirmDialog()
        assertTrue(TestBackend.idleUntil { UserSession.getToken().isEmpty() })
        assertEquals(LoginTypesActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
        // The old session no longer answers for the user.
        assertTrue(TestBackend.idleUntil {
            // A plain request with the old token, outside the app's client, repeated until the
            // body holds the code 4000.
            val c = URL(server.baseUrl + "requestSelfInfo").openConnection() as HttpURLConnection
            c.setRequestProperty("x-auth-token", token)
            c.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }.contains("\"code\":4000")
        })
    }

    @Test
    fun teenModeSetsAGuardianPasswordThatOnlyTheRightPasswordTurnsOff() {
        TestBackend.login(server, "13900000001", 1)
        click(settings().findViewById(R.id.conSettingTeens))
        val teens = opened(TeensSetPwdActivity::class.java)
        // Puts a code into the first child of the code input and taps next.
        fun enter(code: String) {
            (teens.findViewById<ViewGroup>(R.id.icv).getChildAt(0) as EditText).setText(code)
            click(teens.findViewById(R.id.txtTeensSetPwdNext))
        }
        enter("1234")
        // The second entry repeats the first and stores it as the guardian password.
        enter("1234")
        assertEquals("1234", Util.readStringPref("sp_teens_pwd"))
        click(teens.findViewById(R.id.vTeensExitConfirm))
        // A wrong password leaves the stored one in place and the screen open.
        enter("4321")
        assertEquals("1234", Util.readStringPref("sp_teens_pwd"))
        assertFalse(teens.isFinishing)
        enter("1234")
        // The right password clears the stored one to an empty string and closes the screen.
        assertEquals("", Util.readStringPref("sp_teens_pwd"))
        assertTrue(teens.isFinishing)
    }

    @Test
    fun aGirlWhoTurnsVideoInvitesOffIsRecordedAndCannotStartQuickMatch() {
        val girl = TestBackend.login(server, "13900000002", 2)
        click(settings().findViewById(R.id.conSettingFangSaoRao))
        val antiHarassment = opened(AntiHarassmentActivity::class.java)
        click(antiHarassment.findViewById(R.id.switchSettingVideo))
        // Both the server's list and the app's own user info must record the switch.
        assertTrue(TestBackend.idleUntil { girl.id in server.videoHarass && Util.getSelfUserInfo().videoHarassStatus == 1 })

        T1v1Activity.startQuickMatch(antiHarassment)
        // Quick match sends her back to the anti-harassment screen instead of starting a match.
        assertEquals(AntiHarassmentActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }

    @Test
    fun theEnvironmentSwitchSelectsTheChosenHostLogsOutAndRestartsTheApp() {
        TestBackend.login(server, "13900000001", 1)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        SwitchEnvironmentDialogFragment.newInstance().show(host.supportFragmentManager)
        // Runs the queued show, so the dialog fragment and its view exist.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = host.supportFragmentManager.fragments.filterIsInstance<SwitchEnvironmentDialogFragment>().single()
        click(dialog.requireView().findViewById(R.id.tvTest))

        assertEquals(-1, ApiHostRouter.environment)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(UserSession.getToken().isEmpty())
        // nextStartedActivity removes one start per call, so this drains every recorded start
        // until it returns null; the app's restart must come last.
        val started = generateSequence { shadowOf(app).nextStartedActivity }.map { it.component?.className }.toList()
        assertEquals(LauncherActivity::class.java.name, started.last())
    }

    @Test
    fun changingTheBoundPhoneTakesTheOldPhonesCodeThenTheNewOnes() {
        val self = TestBackend.login(server, "13900000001", 1)
        click(settings().findViewById(R.id.conSettingAccount))
        val account = opened(AccountSecurityActivity::class.java)
        // The bound number is shown masked, with only its first three and last four digits.
        assertTrue(TestBackend.idleUntil { account.findViewById<TextView>(R.id.txtSettingAccountPhone).text.toString() == "139****0001" })
        click(account.findViewById(R.id.conSettingAccountBind))
        confirmDialog()
        val change = opened(AccountUpdateBindPhoneValActivity::class.java)
        // Asks for a code for the given number, waits until the server has one, types it and
        // confirms.
        fun codeFor(phone: String) {
            click(change.findViewById(R.id.tvGetCode))
            assertTrue(TestBackend.idleUntil { server.smsCode(phone) != null })
            change.findViewById<EditText>(R.id.etCode).setText(server.smsCode(phone))
            click(change.findViewById(R.id.confirm))
        }
        // The old phone's code comes first; once it is accepted, the number field becomes editable
        // for the new one.
        codeFor("13900000001")
        val phone = change.findViewById<EditText>(R.id.etPhone)
        assertTrue(TestBackend.idleUntil { phone.isEnabled })
        phone.setText("13900000009")
        codeFor("13900000009")
        // The server records the new phone before its answer reaches the screen, which then closes.
        assertTrue(TestBackend.idleUntil { change.isFinishing })
        assertEquals("13900000009", server.user(self.id)!!.phone)
        // The new number must reach both the server and the app's own user info.
        assertEquals("13900000009", Util.getSelfUserInfo().phone)
    }
}
