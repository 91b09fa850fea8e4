/*
 * Robolectric tests that drive the voice-room flows end to end against a BackendServer that
 * TestBackend starts. The flows are entering a room from VoiceListFragment, taking a seat,
 * chatting, creating a room as a verified member, being refused a seat in a full room, the
 * add-friend gift offer, and paying for a gift in coins. A typical test logs a host in and has it
 * create a room through the API object. It then logs a second member in with IM connected, so the
 * list and room screens act as that member. Each screen is built from the intent the previous tap
 * started, so startedActivity must follow that tap. tearDown leaves the room and waits for pending
 * requests to be answered before the server stops.
 */
package audio.lpt.room

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.api.RequestHolder
import app.api.empty
import app.cache.UserManager
import app.chat3.RongIMManager
import app.room.LantaRenManager
import audio.lpt.home.VoiceListFragment
import audio.lpt.room.dialogs.TpRoomAddFriendDialog
import com.quaratia.xiaohuanle.R
import im.zego.zegoexpress.ZegoExpressEngine
import im.zego.zegoexpress.callback.IZegoEventHandler
import im.zego.zegoexpress.constants.ZegoScenario
import im.zego.zegoexpress.constants.ZegoUpdateType
import im.zego.zegoexpress.entity.ZegoStream
import im.zego.zegoexpress.entity.ZegoUser
import io.rong.imlib.RongIMClient
import java.time.Duration
import org.json.JSONObject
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
import org.robolectric.shadows.ShadowDialog
import server.BackendServer
import testing.TestBackend
import zyx.unico.sdk.basic.InputActivity
import zyx.unico.sdk.bean.SelfUserInfo
import zyx.unico.sdk.tools.Util

/** J06: a member finds a voice room in the list, enters it, takes a mic seat (RTC) and talks in the room chat (IM). */
@RunWith(RobolectricTestRunner::class)
class TpRoomJobTest {

    /**
     * Set fresh in setUp for each test; rooms, seats, gifts and balances are read straight from it
     * to check what the app sent.
     */
    private lateinit var server: BackendServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = TestBackend.start()
        // Granted up front so the room screens find audio and camera already held rather than
        // opening a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
    }

    @After
    fun tearDown() {
        // The room manager outlives the test: leave the room as the app does before the server goes, and let the calls
        // that the leaving brings (the room screen's own exit, the list's reload) be answered too.
        LantaRenManager.quitLantaRen(LantaRenManager.currentRoomId)
        // Waits up to 5 s for both conditions, but the result is ignored, so a slow exit does not
        // fail the test; the server is stopped either way.
        TestBackend.idleUntil(5_000) { LantaRenManager.currentRoomId == null && TestBackend.answered() }
        server.stop()
    }

    /** Logs [phone] in and connects the IM service as the app does after a login. */
    private fun loginWithIm(phone: String): SelfUserInfo {
        val me = TestBackend.login(server, phone)
        // Logging out and back in makes the IM manager take up the session just saved by
        // TestBackend.login instead of one left by an earlier login in this process.
        RongIMManager.onUserLoggedOut()
        RongIMManager.onUserLoggedIn()
        RongIMManager.connect()
        // check throws if the IM client has not reported this member's id within the default 30 s;
        // the id is compared as a string.
        check(TestBackend.idleUntil { RongIMClient.getInstance().currentUserId == me.id.toString() })
        return me
    }

    private fun voiceList(): FragmentActivity {
        // A bare FragmentActivity hosts the list; commitNow attaches the fragment synchronously,
        // so its views exist when this returns.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, VoiceListFragment()).commitNow()
        return host
    }

    @Test
    fun aMemberEntersARoomFromTheListTakesASeatAndChats() {
        val host = TestBackend.login(server, "13800000061")
        // The empty RequestHolder ignores the answer; the test waits on the server's rooms map,
        // keyed by the host's id, instead.
        empty().createLantaRen("夜聊", "欢迎来玩", RequestHolder<Any?>())
        check(TestBackend.idleUntil { server.rooms[host.id] != null })
        val me = loginWithIm("13800000062")

        val list = voiceList()
        assertTrue(TestBackend.idleUntil { "夜聊" in texts(list) })
        // A member who has not verified sees no create button; the creation test shows it once
        // hostFlag is 1.
        assertFalse(list.findViewById<View>(R.id.openVoiceButton).isShown)
        // findViewById returns the first cpLayout in the list, which here is the only room listed.
        clickIntoRoom(list.findViewById(R.id.cpLayout))
        // Building the room screen from the intent the list started gives it the extras the list
        // put in.
        val room = Robolectric.buildActivity(TpRoomActivity::class.java, startedActivity()).setup().get()
        // Rooms are keyed by their creator, so entering this one sets currentRoomId to the host's
        // id.
        assertTrue(TestBackend.idleUntil { LantaRenManager.currentRoomId == host.id })

        // A second RTC user in the room sees the member's stream once he is on a seat.
        val streams = ArrayList<String>()
        // A second engine joins the same RTC room as another user and records the id of every
        // stream added there.
        val listener = ZegoExpressEngine.createEngine(1L, "", true, ZegoScenario.LIVE, app, null)
        listener.setEventHandler(object : IZegoEventHandler() {
            override fun onRoomStreamUpdate(roomID: String, updateType: ZegoUpdateType, streamList: ArrayList<ZegoStream>, extendedData: JSONObject?) {
                if (updateType == ZegoUpdateType.ADD) streamList.forEach { streams += it.streamID }
            }
        })
        // The RTC room id is "lantaRen" followed by the host's id.
        listener.loginRoom("lantaRen${host.id}", ZegoUser("9", "listener"))
        // The click goes to the apply button's bg view, the one in its binding that takes taps.
        click(room.findViewById<TpApplyButton>(R.id.applyButton).binding.bg)
        assertTrue(TestBackend.idleUntil { LantaRenManager.isSelfOnMic() })
        // Seat 0 belongs to the host (see the creation test), so the first member to apply lands
        // on seat 1.
        assertEquals(me.id, server.rooms[host.id]!!.seats[1])
        // Stream ids follow the form "@lantaRen<host>@<member>@voiceRoom@"; for host 5 and member
        // 7 that is "@lantaRen5@7@voiceRoom@".
        assertTrue(TestBackend.idleUntil { "@lantaRen${host.id}@${me.id}@voiceRoom@" in streams })

        // The input bar opens InputActivity; the sent text comes back to the room and shows as a
        // chat line once IM delivers it.
        click(room.findViewById(R.id.layInput))
        val input = Robolectric.buildActivity(InputActivity::class.java, startedActivity()).setup().get()
        input.findViewById<EditText>(R.id.input).setText("大家好")
        input.findViewById<View>(R.id.inputSend).performClick()
        assertTrue(TestBackend.idleUntil { "大家好" in texts(room) })
    }

    @Test
    fun creatingARoomOpensItWithTheCreatorAsHost() {
        val me = loginWithIm("13800000063")
        // A verified member hosts rooms: the voice tab shows him the create button.
        var verified = false
        empty().verifyIdentity("李娜", "110101199003074477", null, object : RequestHolder<Any?>() {
            override fun onSuccess(t: Any?) { verified = true }
        })
        check(TestBackend.idleUntil { verified })
        UserManager.fetchSelfUserInfo()
        // The list is built only after the refreshed self info carries hostFlag 1, so it shows the
        // create button.
        check(TestBackend.idleUntil { Util.getSelfUserInfo().hostFlag == 1 })
        val list = voiceList()
        assertTrue(list.findViewById<View>(R.id.openVoiceButton).isShown)
        click(list.findViewById(R.id.openVoiceButton))
        // The create button opens a dialog for the room's title and welcome text.
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.textTitle).setText("我的房间")
        dialog.findViewById<EditText>(R.id.textTip).setText("一起聊天")
        // The dialog's button enters the new room, so it goes through the wall-clock wait of
        // clickIntoRoom.
        clickIntoRoom(dialog.findViewById(R.id.button3))
        assertTrue(TestBackend.idleUntil { LantaRenManager.roomInfo.value?.lantaRenNo == me.id })
        // The creator's roomRole is 1.
        assertEquals(1, LantaRenManager.roomInfo.value!!.roomRole)
        assertEquals(TpRoomActivity::class.java.name, startedActivity().component?.className)
        // A new room holds exactly one seat, seat 0, taken by its creator.
        assertEquals(mapOf(0 to me.id), server.rooms[me.id]!!.seats.toMap())
    }

    @Test
    fun aFullRoomRefusesAnotherSeat() {
        val host = TestBackend.login(server, "13800000064")
        empty().createLantaRen("满员", "欢迎", RequestHolder<Any?>())
        check(TestBackend.idleUntil { server.rooms[host.id] != null })
        // The host holds seat 0; ids offset from the host's by 100 and 200 are put straight into
        // seats 1 and 2 on the server, so those three seats are taken.
        server.rooms[host.id]!!.seats.putAll(mapOf(1 to host.id + 100, 2 to host.id + 200))
        loginWithIm("13800000065")
        val list = voiceList()
        check(TestBackend.idleUntil { "满员" in texts(list) })
        clickIntoRoom(list.findViewById(R.id.cpLayout))
        val room = Robolectric.buildActivity(TpRoomActivity::class.java, startedActivity()).setup().get()
        check(TestBackend.idleUntil { LantaRenManager.currentRoomId == host.id })
        click(room.findViewById<TpApplyButton>(R.id.applyButton).binding.bg)
        // The condition never holds, so this just runs the main looper for 2 s to let the refused
        // apply and its aftermath finish.
        TestBackend.idleUntil(2_000) { false }
        assertFalse(LantaRenManager.isSelfOnMic())
        // The taken seats are unchanged: only the host and the two filler ids.
        assertEquals(setOf(host.id, host.id + 100, host.id + 200), server.rooms[host.id]!!.seats.values.toSet())
    }

    @Test
    fun addFriendOnTheHostsSeatOffersTheGiftThatMakesThemFriends() {
        val host = TestBackend.login(server, "13800000066")
        empty().createLantaRen("交友", "欢迎", RequestHolder<Any?>())
        check(TestBackend.idleUntil { server.rooms[host.id] != null })
        loginWithIm("13800000067")
        val list = voiceList()
        check(TestBackend.idleUntil { "交友" in texts(list) })
        clickIntoRoom(list.findViewById(R.id.cpLayout))
        val room = Robolectric.buildActivity(TpRoomActivity::class.java, startedActivity()).setup().get()
        // The add-friend control sits inside the host's seat view.
        val add = room.findViewById<TpSeatView>(R.id.host).findViewById<View>(R.id.addFriend)
        // The host's seat comes with the room's status, which the heartbeat brings a second after entering.
        assertTrue(TestBackend.runUntil { add.isShown })
        click(add)
        assertTrue(TestBackend.idleUntil {
            val dialog = room.supportFragmentManager.fragments.filterIsInstance<TpRoomAddFriendDialog>().singleOrNull()?.view
            // The ?. chain stays null, and the condition false, until the dialog fragment exists
            // and has its view; the first gift is expected to be "gift1" priced at 1 coin.
            dialog?.findViewById<TextView>(R.id.giftName)?.text?.toString() == "gift1" && dialog.findViewById<TextView>(R.id.giftPriceB).text.toString() == "1金币"
        })
    }

    @Test
    fun aGiftFromTheGiftTabSentToTheSeatsIsPaidInCoins() {
        val host = TestBackend.login(server, "13800000068")
        empty().createLantaRen("送礼", "欢迎", RequestHolder<Any?>())
        check(TestBackend.idleUntil { server.rooms[host.id] != null })
        val me = loginWithIm("13800000069")
        // 100 coins on the server; one gift1 at 1 coin leaves 99, as checked at the end.
        server.credit(me.id, 100)
        val list = voiceList()
        check(TestBackend.idleUntil { "送礼" in texts(list) })
        clickIntoRoom(list.findViewById(R.id.cpLayout))
        val room = Robolectric.buildActivity(TpRoomActivity::class.java, startedActivity()).setup().get()
        check(TestBackend.idleUntil { LantaRenManager.currentRoomId == host.id })
        click(room.findViewById(R.id.gift))
        val dialog = ShadowDialog.getLatestDialog()
        // The seats to give to come with the heartbeat; the gift tab loads its gifts after the dialog's short delay.
        val seats = dialog.findViewById<ViewGroup>(R.id.members)
        // Collects the texts of the whole dialog window, so the gift grid's item names are
        // included.
        assertTrue(TestBackend.runUntil { seats.childCount > 0 && "gift1" in collect(dialog.window!!.decorView) })
        // The first member cell is the only occupied seat, the host's, hence the receiverId check
        // below.
        click(seats.getChildAt(0))
        click(dialog.findViewById(R.id.sendBorderRight))
        assertTrue(TestBackend.idleUntil(5_000) { server.gifts.any { it.senderId == me.id && it.receiverId == host.id } })
        assertEquals(99L, server.user(me.id)!!.balance)
    }

    private fun startedActivity(): android.content.Intent {
        // peekNextStartedActivity leaves the intent in place while waiting; nextStartedActivity
        // then removes it, so each started screen is taken once.
        check(TestBackend.idleUntil { shadowOf(app).peekNextStartedActivity() != null })
        return shadowOf(app).nextStartedActivity
    }

    /** Clicks after the debounce window of setDebouncedClickListener has passed. */
    private fun click(view: View) {
        // Moving the looper's clock one second also runs whatever the previous step had posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.performClick()
        // Runs what the click posted before the caller checks anything.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A tap that enters a room: enterRoom drops one within a second of the last (isRapidRepeat reads the wall clock). */
    private fun clickIntoRoom(view: View) {
        // A real sleep, because the looper's clock does not move the wall clock that isRapidRepeat
        // reads.
        Thread.sleep(1000)
        click(view)
    }

    private fun texts(activity: Activity): List<String> {
        // Moving the clock 50 ms lets posted layout and adapter updates run before the texts are
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        return collect(activity.window.decorView)
    }

    /**
     * Depth first through every child, hidden ones included; EditText and buttons count as
     * TextViews.
     */
    private fun collect(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { collect(view.getChildAt(it)) }
        else -> emptyList()
    }
}
