/*
 * Robolectric tests of the launch path. Each test starts its own BackendServer and points the app
 * at it, opens LauncherActivity with the launcher intent, and runs the main looper until the next
 * screen is started. Tests run in name order because the launch result is kept for the whole
 * process. One test turns off the version info in the start config; the other prints the texts of
 * the login screen it reaches.
 */
package zyx.unico.sdk.main

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.core.ApiHostRouter
import org.junit.Assert.assertEquals
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.BackendServer
import zyx.unico.sdk.main.personal.account.login.phone.LoginTypesActivity
import zyx.unico.sdk.tools.Util

/**
 * The start, as the README's start command runs it: the backend stand-in on this machine, the app pointed at it
 * through its environment setting, App created by Robolectric from the manifest, LauncherActivity opened by the
 * launcher intent, the main looper run until the next screen opens; prints that screen and its texts.
 * App initialises once a process and keeps the launch check's outcome, so the case that needs a fresh start runs first.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner::class)
class LauncherStartTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun aStartConfigWithoutVersionInfoStillGoesOnToTheLoginScreen() {
        // Each test runs its own server and stops it in finally, even when the assertion fails.
        val server = BackendServer.start()
        try {
            // The start config is served without version info, and the start must still reach the
            // login screen.
            server.startVersionInfo = false
            assertEquals(LoginTypesActivity::class.java.name, start(server)?.component?.className)
        } finally {
            server.stop()
        }
    }

    @Test
    fun withNoSavedLoginTheStartLandsOnTheLoginScreen() {
        val server = BackendServer.start()
        try {
            val next = start(server)
            assertEquals(LoginTypesActivity::class.java.name, next?.component?.className)
            // Builds the login screen from the intent, and idling lets its posted updates fill the
            // views before they are printed.
            val screen = Robolectric.buildActivity(LoginTypesActivity::class.java, next).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            println("Screen: ${screen.javaClass.name}")
            texts(screen.window.decorView).forEach { println("  $it") }
        } finally {
            server.stop()
        }
    }

    /** Opens LauncherActivity by the launcher intent with the app pointed at [server]; the screen it opens next, if any. */
    private fun start(server: BackendServer): Intent? {
        // A debuggable process reads its environment setting; -4 is the host given in "environment_ip".
        app.applicationInfo.flags = app.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
        Util.writePref("environment_ip", server.baseUrl, "environment_ip")
        ApiHostRouter.environment = -4
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClass(app, LauncherActivity::class.java)
        // setup drives the launcher through create, start and resume, and App starts its launch
        // work then.
        Robolectric.buildActivity(LauncherActivity::class.java, launch).setup()
        // App.initialize installs a handler that ends the process on any uncaught exception.
        Thread.setDefaultUncaughtExceptionHandler(null)
        var next: Intent? = null
        val deadline = System.currentTimeMillis() + 30_000
        // nextStartedActivity removes the intent it returns, so the loop stops at the first screen
        // started; after 30 s it returns null and the callers' class-name check fails.
        while (next == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            next = shadowOf(app).nextStartedActivity
            if (next == null) Thread.sleep(20)
        }
        return next
    }

    private fun texts(view: View): List<String> = when {
        // An invisible view is skipped with its whole subtree, and blank texts are dropped, so
        // only what shows is printed.
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
