/*
 * The app's LiveEngine singleton and a second engine created directly are placed in the same room,
 * and the main looper is idled after each step so their callbacks are delivered. The app's
 * listener records each stream list and room phase. The other engine's handler records added and
 * deleted stream IDs and its last player state. The steps are: join, publish from the other side,
 * play and publish from the app, stop the other side's stream and leave, with each side's view
 * checked after every step.
 */
package app.live

import android.os.Looper
import im.zego.zegoexpress.ZegoExpressEngine
import im.zego.zegoexpress.callback.IZegoEventHandler
import im.zego.zegoexpress.constants.ZegoPlayerState
import im.zego.zegoexpress.constants.ZegoScenario
import im.zego.zegoexpress.constants.ZegoUpdateType
import im.zego.zegoexpress.entity.ZegoStream
import im.zego.zegoexpress.entity.ZegoUser
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Two users in one room through the RTC stand-in: the app's engine (LiveEngine) on one side, a
 * second engine for the other user. Each side sees the other's stream arrive, be played and leave.
 */
@RunWith(RobolectricTestRunner::class)
class LiveEngineTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun streamsOfTheOtherUserArriveAndLeave() {
        val engine: LiveEngine = LiveEngineImpl.getInstance()
        val seen = mutableListOf<List<String>>()
        val phases = mutableListOf<LiveEngine.LiveEventListener.RoomPhase>()
        engine.addListener(object : LiveEngine.LiveEventListener() {
            override fun onStreamsChanged(streamLis: List<String>) {
                // A copy is stored so that each entry keeps the list exactly as it was at that
                // callback.
                seen += streamLis.toList()
            }

            override fun onRoomState(state: LiveEngine.LiveEventListener.RoomPhase) {
                phases += state
            }
        })
        engine.joinRoom("room7", false, null)
        idle()
        assertEquals(LiveEngine.LiveEventListener.RoomPhase.ENTERED, phases.last())

        // The second user logs into the same room and publishes; the app sees the stream arrive.
        val other = ZegoExpressEngine.createEngine(1L, "", true, ZegoScenario.LIVE, RuntimeEnvironment.getApplication(), null)
        val otherAdds = mutableListOf<String>()
        val otherDeletes = mutableListOf<String>()
        var otherPlayer: ZegoPlayerState? = null
        other.setEventHandler(object : IZegoEventHandler() {
            override fun onRoomStreamUpdate(roomID: String, updateType: ZegoUpdateType, streamList: ArrayList<ZegoStream>, extendedData: JSONObject?) {
                // Each stream ID goes to the adds list or the deletes list, according to the
                // update type.
                streamList.forEach { (if (updateType == ZegoUpdateType.ADD) otherAdds else otherDeletes) += it.streamID }
            }

            override fun onPlayerStateUpdate(streamID: String, state: ZegoPlayerState, errorCode: Int, extendedData: JSONObject?) {
                otherPlayer = state
            }
        })
        other.loginRoom("room7", ZegoUser("2002", "other"))
        // The stream ID follows the pattern @room@user@. The app's list reports only the user
        // part, 2002, as the next assertion shows.
        other.startPublishingStream("@room7@2002@")
        idle()
        assertEquals(listOf("2002"), seen.last())

        // The app plays it and publishes its own stream; the second user sees it and plays it.
        engine.startPlaying("room7", "2002", null, false, null)
        // Publishing as 1001 gives the stream ID @room7@1001@ on the other side, the same
        // room-and-user pattern.
        engine.startPublishing("1001", false, false, null)
        idle()
        assertEquals(listOf("@room7@1001@"), otherAdds)
        other.startPlayingStream("@room7@1001@", null, null)
        idle()
        assertEquals(ZegoPlayerState.PLAYING, otherPlayer)

        // The second user stops publishing and the stream leaves the app's list.
        other.stopPublishingStream()
        idle()
        assertEquals(emptyList<String>(), seen.last())

        // The app leaves; the second user sees the app's stream go.
        engine.leaveRoom()
        idle()
        // Leaving the room also removes the app's published stream from the other user's view.
        assertEquals(listOf("@room7@1001@"), otherDeletes)
        assertEquals(LiveEngine.LiveEventListener.RoomPhase.EXITED, phases.last())
    }
}
