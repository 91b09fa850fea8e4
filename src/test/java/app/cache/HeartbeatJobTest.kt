/*
 * Each test starts a fresh backend, logs a user in, schedules the heartbeat and advances the main
 * looper by the interval. It then waits until the server's presence entry for that user is
 * replaced. The entry's second component records whether the app was in the background, so pausing
 * and stopping the activity must flip it to true. After logout, no new entry may arrive within two
 * seconds.
 */
package app.cache

import android.os.Looper
import androidx.fragment.app.FragmentActivity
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
import org.robolectric.Shadows.shadowOf
import server.BackendServer
import testing.TestBackend

/** J37: the heartbeat the home screen starts keeps the user's presence on the server. */
@RunWith(RobolectricTestRunner::class)
class HeartbeatJobTest {
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = TestBackend.start()
    }

    @After
    fun tearDown() = server.stop()

    /** Lets the heartbeat's 10 s interval pass and waits for the report it sends. */
    private fun nextBeat(userId: Int, timeoutMs: Long = 30_000): Boolean {
        val before = server.presence[userId]
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        // The !== comparison detects a fresh report even when its values equal the previous ones,
        // as long as a new object was stored.
        return TestBackend.idleUntil(timeoutMs) { server.presence[userId] !== before }
    }

    @Test
    fun theHeartbeatReportsPresenceEveryIntervalAndWhetherTheAppIsInTheBackground() {
        val boy = TestBackend.login(server, "13900000001", 1)
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        HeartbeatManager.scheduleNext()

        assertTrue(nextBeat(boy.id))
        assertEquals(false, server.presence[boy.id]!!.second)
        screen.pause().stop()
        assertTrue(nextBeat(boy.id))
        assertEquals(true, server.presence[boy.id]!!.second)
    }

    @Test
    fun afterLogoutTheHeartbeatStopsReporting() {
        val boy = TestBackend.login(server, "13900000001", 1)
        HeartbeatManager.scheduleNext()
        assertTrue(nextBeat(boy.id))
        UserSession.forceLogout()
        assertFalse(nextBeat(boy.id, 2_000))
    }
}
