/*
 * Implements LiveEngine as a process-wide singleton over one ZegoExpressEngine, created and
 * configured once in the init block with hardware coding, echo cancellation and a beauty filter as
 * the custom video processor. Callers join a room first, because publishing, playing and muting
 * address streams by keys built from the current room ID and an optional suffix read from
 * joinRoom's extra config. Engine callbacks arrive through eventHandler, which strips those keys
 * back to plain stream IDs, tracks remote streams and fans events out to listeners under
 * listenersLock. While previewing, an optional background thread polls the filter's face count and
 * reports it to the same listeners.
 */
package app.live

import android.Manifest
import android.app.Application
import android.util.Log
import app.video4.BeautyVideoFilter
import app.core.ApiHostRouter
import app.dialog6.SettingsStore
import app.media.AntiFraud
import app.media.FamilyManager
import im.zego.zegoexpress.ZegoExpressEngine
import im.zego.zegoexpress.callback.IZegoEventHandler
import im.zego.zegoexpress.constants.ZegoAECMode
import im.zego.zegoexpress.constants.ZegoPlayerState
import im.zego.zegoexpress.constants.ZegoPublisherState
import im.zego.zegoexpress.constants.ZegoRoomState
import im.zego.zegoexpress.constants.ZegoScenario
import im.zego.zegoexpress.constants.ZegoStreamResourceMode
import im.zego.zegoexpress.constants.ZegoUpdateType
import im.zego.zegoexpress.constants.ZegoVideoBufferType
import im.zego.zegoexpress.constants.ZegoViewMode
import im.zego.zegoexpress.entity.ZegoCDNConfig
import im.zego.zegoexpress.entity.ZegoCanvas
import im.zego.zegoexpress.entity.ZegoCustomVideoProcessConfig
import im.zego.zegoexpress.entity.ZegoEngineConfig
import im.zego.zegoexpress.entity.ZegoPlayerConfig
import im.zego.zegoexpress.entity.ZegoStream
import im.zego.zegoexpress.entity.ZegoUser
import im.zego.zegoexpress.entity.ZegoVideoConfig
import org.json.JSONObject
import zyx.unico.sdk.basic.App
import zyx.unico.sdk.basic.NativeTryCatchUtil
import zyx.unico.sdk.basic.PermissionUtil
import zyx.unico.sdk.main.live.widget.LiveStreamView
import zyx.unico.sdk.sdk.zego.ZegoConfigsHelper
import zyx.unico.sdk.sdk.zego.ZegoEventPrinter
import zyx.unico.sdk.tools.Util

class LiveEngineImpl private constructor(val application: Application) : LiveEngine {
    private var ready = true
    /**
     * Null means not in a room; joinRoom uses this to choose between loginRoom and switchRoom, and
     * leaveRoom does nothing while it is null.
     */
    private var roomId: String? = null
    /**
     * Appended to every stream key by buildStreamKey; it is only replaced when joinRoom gets a
     * non-null extraConfig and is cleared by leaveRoom.
     */
    private var streamSuffix: String? = null
    /**
     * Starts false, so the first startPreview flips it to true through toggleCamera and selects
     * the front camera.
     */
    private var frontCamera = false
    private var previewing = false
    @Volatile
    private var workerThread: Thread? = null
    private var pollIntervalMs = 3000L

    private val listenersLock = Any()
    private val listeners = HashSet<LiveEngine.LiveEventListener>()
    /**
     * Monitor for the poll loop's timed wait, so stopPollThread can wake the thread with
     * notifyAll.
     */
    private val loopLock = Object()
    /**
     * Remote stream IDs kept up to date by onRoomStreamUpdate; the whole list goes to listeners on
     * each update.
     */
    private val remoteStreamIds = arrayListOf<String>()

    val engine: ZegoExpressEngine
    private val videoProcessor: BeautyVideoFilter
        get() = videoProcessorLazy.value

    /**
     * Runs on workerThread until previewing turns false or it is no longer the current
     * workerThread. The timed wait lets stopPollThread wake it early instead of sleeping out the
     * full interval.
     */
    private fun pollLoop() {
        while (previewing && workerThread === Thread.currentThread()) {
            val faceCount = videoProcessor.getTrackedFaceCount()
            synchronized(listenersLock) {
                listeners.forEach {
                    it.onFrameTick(faceCount)
                }
            }
            synchronized(loopLock) {
                loopLock.wait(pollIntervalMs)
            }
        }
    }

    private fun extractStreamId(zegoStreamId: String): String? =
        zegoStreamId.split("@").let { if (it.size < 3) null else it[2] }

    private fun startPollThread() {
        // Only one poll thread exists at a time, and none starts unless previewing is already
        // true; startPreview sets the flag before calling this.
        if (workerThread == null && previewing) {
            val thread = Thread { pollLoop() }
            workerThread = thread
            thread.start()
        }
    }

    private fun stopPollThread() {
        if (workerThread != null) {
            // The loop ends because previewing was cleared before this call or workerThread no
            // longer points at it; notifyAll just cuts the current wait short.
            workerThread = null
            synchronized(loopLock) {
                loopLock.notifyAll()
            }
        }
    }

    fun setPollInterval(interval: Long) {
        // Values below 1000 ms are ignored; a new value takes effect at the loop's next wait.
        if (interval >= 1000L) {
            pollIntervalMs = interval
        }
    }

    // ===== 自定义接口实现区 =====
    override fun joinRoom(roomId: String, micMuted: Boolean, extraConfig: String?) {
        // Rejoining the same room returns before anything else runs, so the mute settings and
        // extraConfig passed are not applied again.
        if (this.roomId == roomId) return
        if (this.roomId == null) {
            engine.loginRoom(roomId, ZegoUser(Util.getSelfUserInfo().id.toString(), Util.getSelfUserInfo().nickName))
        } else {
            engine.switchRoom(this.roomId!!, roomId)
        }
        this.roomId = roomId
        // Every join applies micMuted and resets the speaker to unmuted.
        setMicMuted(micMuted)
        setSpeakerMuted(false)
        extraConfig?.let {
            // A missing "streamSuffix" key gives an empty string, which buildStreamKey leaves out
            // of the key.
            val json = JSONObject(it)
            streamSuffix = json.optString("streamSuffix")
            if (json.optBoolean("enableANS", false)) {
                engine.enableANS(true)
                engine.enableTransientANS(true)
            }
            // Sound levels are only reported in "lantaRen" rooms, every 2000 ms.
            if (streamSuffix == "lantaRen") {
                engine.startSoundLevelMonitor(2000)
            }
        }
    }

    override fun addListener(listener: LiveEngine.LiveEventListener) {
        synchronized(listenersLock) {
            listeners += listener
        }
    }

    override fun removeListener(listener: LiveEngine.LiveEventListener) {
        synchronized(listenersLock) {
            listeners -= listener
        }
    }

    override fun leaveRoom() {
        // Besides logging out, this resets the per-room state that joinRoom may have turned on:
        // the stream list, the suffix, noise suppression and the sound-level monitor.
        roomId?.let {
            engine.logoutRoom(it)
            remoteStreamIds.clear()
            roomId = null
            streamSuffix = null
            engine.enableANS(false)
            engine.enableTransientANS(false)
            engine.stopSoundLevelMonitor()
        }
    }

    override fun startPreview(view: LiveStreamView?, beautificationOn: Boolean, startPolling: Boolean) {
        // Because toggleCamera flips the flag, a preview started after switching to the back
        // camera switches back to the front one.
        if (!frontCamera) toggleCamera()
        videoProcessor.setBeautificationOn(beautificationOn)
        PermissionUtil.hasPermissions(Manifest.permission.CAMERA)
        engine.startPreview(view?.let {
            ZegoCanvas(it.zegoStreamView).apply { viewMode = ZegoViewMode.ASPECT_FILL }
        })
        engine.setCameraExposureCompensation(SettingsStore.instance.light)
        // Set after the engine preview has started and before startPollThread, which will not
        // start the loop while this is false.
        previewing = true
        if (startPolling) {
            startPollThread()
        }
    }

    override fun stopPreview() {
        // Cleared before stopPollThread so the loop condition fails even if the thread is between
        // waits.
        previewing = false
        stopPollThread()
        engine.setCustomVideoCaptureHandler(null)
        engine.stopPreview()
    }

    fun setExposureCompensation(value: Float) {
        engine.setCameraExposureCompensation(value)
    }

    override fun startPlaying(roomId: String, streamId: String, view: LiveStreamView?, useCdn: Boolean, cdn: String?) {
        // The key is built with the current streamSuffix, so this must address a stream published
        // in a room that uses the same suffix; useCdn limits playback to the CDN, and a given cdn
        // URL is attached as the CDN config.
        engine.startPlayingStream(buildStreamKey(roomId, streamId), view?.let { ZegoCanvas(it.zegoStreamView).apply { viewMode = ZegoViewMode.ASPECT_FILL } }, ZegoPlayerConfig().apply {
            resourceMode = if (useCdn) ZegoStreamResourceMode.ONLY_CDN else ZegoStreamResourceMode.DEFAULT
            if (cdn != null) {
                cdnConfig = ZegoCDNConfig().apply {
                    url = cdn
                }
            }
        })
    }

    override fun stopPlaying(roomId: String, streamId: String) {
        engine.stopPlayingStream(buildStreamKey(roomId, streamId))
    }

    override fun startPublishing(streamId: String, videoMuted: Boolean, publishDirectToCdn: Boolean, cdn: String?) {
        engine.mutePublishStreamVideo(videoMuted)
        // Direct-to-CDN publishing is only enabled when both the flag and a URL are given;
        // otherwise this call leaves the engine's CDN setting as it was.
        if (publishDirectToCdn && cdn != null) {
            engine.enablePublishDirectToCDN(publishDirectToCdn, ZegoCDNConfig().apply {
                url = cdn
            })
        }
        // Uses the room joined through joinRoom, so this should follow a successful joinRoom.
        engine.startPublishingStream(buildStreamKey(this.roomId ?: "", streamId))
    }

    override fun stopPublishing() {
        engine.stopPublishingStream()
    }

    override fun setSpeakerMuted(mute: Boolean) {
        engine.muteSpeaker(mute)
    }

    override fun toggleCamera() {
        frontCamera = !frontCamera
        engine.useFrontCamera(frontCamera)
    }

    override fun setMicMuted(mute: Boolean) {
        engine.muteMicrophone(mute)
    }

    override fun mutePublishStream(type: String, mute: Boolean) {
        // Only "audio", "video" and "all" are acted on; any other type string does nothing.
        when (type) {
            "audio" -> {
                engine.mutePublishStreamAudio(mute)
            }
            "video" -> {
                engine.mutePublishStreamVideo(mute)
            }
            "all" -> {
                engine.mutePublishStreamAudio(mute)
                engine.mutePublishStreamVideo(mute)
            }
        }
    }

    override fun mutePlayStream(mute: Boolean, roomId: String, streamId: String) {
        engine.mutePlayStreamAudio(buildStreamKey(roomId, streamId), mute)
        engine.mutePlayStreamVideo(buildStreamKey(roomId, streamId), mute)
    }

    // 流 ID 格式: @roomId@streamId[@后缀]@
    private fun buildStreamKey(roomId: String, streamId: String): String =
        "@$roomId@$streamId${streamSuffix?.takeIf { it.isNotEmpty() }?.let { "@$it" } ?: ""}@"

    private val eventHandler = object : IZegoEventHandler() {
        override fun onPlayerRenderVideoFirstFrame(streamID: String) {
            val streamId = extractStreamId(streamID)
            streamId?.let {
                synchronized(listenersLock) {
                    listeners.forEach { listener ->
                        listener.onFirstFrame(it)
                    }
                }
            }
        }

        override fun onRoomStreamUpdate(roomID: String, updateType: ZegoUpdateType, streamList: ArrayList<ZegoStream>, extendedData: JSONObject?) {
            // ADD appends each parsed ID, so a repeated ADD can list an ID twice, and DELETE
            // removes one occurrence; listeners are notified after any update type, even when the
            // list did not change.
            if (updateType == ZegoUpdateType.ADD) {
                streamList.forEach { stream ->
                    val streamId = extractStreamId(stream.streamID)
                    streamId?.let { remoteStreamIds += it }
                }
            } else if (updateType == ZegoUpdateType.DELETE) {
                streamList.forEach { stream ->
                    val streamId = extractStreamId(stream.streamID)
                    streamId?.let { remoteStreamIds -= it }
                }
            }
            synchronized(listenersLock) {
                listeners.forEach { listener ->
                    listener.onStreamsChanged(remoteStreamIds)
                }
            }
        }

        override fun onRoomStateUpdate(roomID: String, state: ZegoRoomState, errorCode: Int, extendedData: JSONObject?) {
            synchronized(listenersLock) {
                listeners.forEach { listener ->
                    when (state) {
                        ZegoRoomState.CONNECTING -> listener.onRoomState(LiveEngine.LiveEventListener.RoomPhase.ENTERING)
                        ZegoRoomState.CONNECTED -> listener.onRoomState(LiveEngine.LiveEventListener.RoomPhase.ENTERED)
                        ZegoRoomState.DISCONNECTED -> listener.onRoomState(LiveEngine.LiveEventListener.RoomPhase.EXITED)
                        else -> Unit
                    }
                }
            }
        }

        override fun onCapturedSoundLevelUpdate(soundLevel: Float) {
            synchronized(listenersLock) {
                listeners.forEach { listener ->
                    listener.onSoundLevels(mapOf(Util.getSelfUserInfo().id.toString() to soundLevel))
                }
            }
        }

        override fun onRemoteSoundLevelUpdate(soundLevels: HashMap<String, Float>?) {
            if (soundLevels == null) return
            val levels = mutableMapOf<String, Float>()
            // Keys that do not parse as stream keys are dropped, and a null level is reported as
            // 0.
            for (streamId in soundLevels.keys) {
                val id = extractStreamId(streamId)
                if (id != null) {
                    val soundLevel = soundLevels[streamId] ?: 0F
                    levels[id] = soundLevel
                }
            }
            synchronized(listenersLock) {
                listeners.forEach { listener ->
                    listener.onSoundLevels(levels)
                }
            }
        }

        override fun onPlayerStateUpdate(streamID: String?, state: ZegoPlayerState?, errorCode: Int, extendedData: JSONObject?) {
            // Replacing "\/" with "/" undoes JSON slash escaping so URLs in the extended data stay
            // readable in the log.
            val msg = "onPlayerStateUpdate streamId:$streamID, state:$state, errorCode:$errorCode, extendedData:${extendedData.toString().replace("\\/", "/")}"
            Log.d("ZegoLiveSDKManager", msg)
            FamilyManager.logRecord("appLog1v1", msg)
        }

        override fun onPublisherStateUpdate(streamID: String?, state: ZegoPublisherState?, errorCode: Int, extendedData: JSONObject?) {
            val msg = "onPublisherStateUpdate streamId:$streamID, state:$state, errorCode:$errorCode, extendedData:${extendedData.toString().replace("\\/", "/")}"
            Log.d("ZegoLiveSDKManager", msg)
            FamilyManager.logRecord("appLog1v1", msg)
        }
    }

    companion object {
        /**
         * getInstance and peekInstance return the same lazily created instance; the first call
         * creates and configures the engine with the application object.
         */
        fun getInstance() = instance

        private val instanceLazy = lazy { LiveEngineImpl(App.getInstance()) }

        fun peekInstance(): LiveEngineImpl =
            instanceLazy.value

        private val instance
            @JvmName("instanceValue") get() = peekInstance()
    }

    /**
     * Declared before the init block on purpose: property initializers and init blocks run in
     * declaration order, so moving this below init would leave it unset when init calls
     * setCustomVideoProcessHandler.
     */
    private val videoProcessorLazy = lazy { BeautyVideoFilter.requireInstance() }

    init {
        val appID = ZegoConfigsHelper.appId
        val appSign = ZegoConfigsHelper.appKey
        val test = AntiFraud.instance.isAvailable
        // The advanced retry settings are applied through setEngineConfig before createEngine
        // runs.
        ZegoExpressEngine.setEngineConfig(ZegoEngineConfig().apply {
            advancedConfig = hashMapOf("room_retry_time" to "86400", "av_retry_time" to "86400")
        })
        engine = ZegoExpressEngine.createEngine(appID, appSign, test, ZegoScenario.LIVE, application, null)
        engine.enableHardwareDecoder(true)
        engine.enableHardwareEncoder(true)
        engine.enableDebugAssistant(ApiHostRouter.getIsDebug())
        engine.enableCustomVideoProcessing(true, ZegoCustomVideoProcessConfig().apply {
            bufferType = ZegoVideoBufferType.GL_TEXTURE_2D
        })
        engine.setCustomVideoProcessHandler(videoProcessor)
        // The encode size is set equal to the capture size, and a stored fps setting overrides the
        // configured default when it is not null.
        engine.setVideoConfig(ZegoVideoConfig().apply {
            val config = ZegoConfigsHelper.zegoLiveConfigs
            captureWidth = config.zegoCaptureWidth
            captureHeight = config.zegoCaptureHeight
            encodeWidth = config.zegoCaptureWidth
            encodeHeight = config.zegoCaptureHeight
            bitrate = config.zegoBitrate
            fps = SettingsStore.instance.fps ?: config.zegoFps
        })
        // The handler is cleared first, then set; in debug builds eventHandler is wrapped in
        // ZegoEventPrinter, which receives the engine's callbacks in its place.
        engine.setEventHandler(null)
        if (ApiHostRouter.getIsDebug()) {
            engine.setEventHandler(ZegoEventPrinter(eventHandler))
        } else {
            engine.setEventHandler(eventHandler)
        }
        engine.enableAEC(true)
        engine.enableHeadphoneAEC(true)
        engine.setAECMode(ZegoAECMode.SOFT)
        engine.enableAGC(true)
        NativeTryCatchUtil.tryCatchLibZegoExpressEngine()
    }
}
