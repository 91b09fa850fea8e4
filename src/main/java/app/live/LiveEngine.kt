/*
 * Defines the contract for a live audio and video room engine: callers join or leave a room,
 * preview and publish local video, play remote streams and mute audio or video. Registered
 * listeners receive room-phase, stream-list, first-frame, sound-level and periodic face-count
 * events.
 */
package app.live

import zyx.unico.sdk.main.live.widget.LiveStreamView

interface LiveEngine {
    /**
     * Every callback has an empty default body, so a subclass overrides only the events it needs.
     */
    abstract class LiveEventListener {
        enum class RoomPhase {
            ENTERING,
            ENTERED,
            EXITED,
        }
        open fun onRoomState(state: RoomPhase) {}
        open fun onStreamsChanged(streamLis: List<String>) {}
        open fun onFirstFrame(streamId: String) {}
        open fun onSoundLevels(soundLevels: Map<String, Float>) {}
        /**
         * In the implementation, this receives the number of faces the beauty filter tracks, once
         * per polling interval while preview polling runs.
         */
        open fun onFrameTick(faceCount: Int) {}
    }

    fun joinRoom(roomId: String, micMuted: Boolean, extraConfig: String?)
    fun leaveRoom()
    fun startPreview(view: LiveStreamView?, beautificationOn: Boolean = true, startPolling: Boolean = false)
    fun stopPreview()
    fun startPlaying(roomId: String, streamId: String, view: LiveStreamView?, useCdn: Boolean, cdn: String?)
    fun stopPlaying(roomId: String, streamId: String)
    fun setMicMuted(mute: Boolean)
    fun setSpeakerMuted(mute: Boolean)
    fun startPublishing(streamId: String, videoMuted: Boolean, publishDirectToCdn: Boolean, cdn: String?)
    fun stopPublishing()
    fun toggleCamera()
    fun mutePublishStream(type: String, mute: Boolean)
    fun mutePlayStream(mute: Boolean, roomId: String, streamId: String)
    fun addListener(listener: LiveEventListener)
    fun removeListener(listener: LiveEventListener)
}
