// Stand-in for ZEGO Express SDK (im.zego:express-video, native, not served): the RTC engine.
// It renders and sends no media (a preview only gives its canvas's TextureView a blank surface).
// It keeps the state it is given (rooms logged in with their user, streams published and played,
// microphone/camera/speaker flags) in one process-wide registry, so
// that engines created in the same process see each other's streams, and it calls the event
// handler back on the main thread for each step, as the real engine does.
package im.zego.zegoexpress;

import android.app.Application;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;
import android.view.TextureView;

import im.zego.zegoexpress.callback.IZegoCustomVideoCaptureHandler;
import im.zego.zegoexpress.callback.IZegoCustomVideoProcessHandler;
import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.constants.ZegoAECMode;
import im.zego.zegoexpress.constants.ZegoPlayerState;
import im.zego.zegoexpress.constants.ZegoPublishChannel;
import im.zego.zegoexpress.constants.ZegoPublisherState;
import im.zego.zegoexpress.constants.ZegoRoomState;
import im.zego.zegoexpress.constants.ZegoRoomStateChangedReason;
import im.zego.zegoexpress.constants.ZegoScenario;
import im.zego.zegoexpress.constants.ZegoUpdateType;
import im.zego.zegoexpress.entity.ZegoCDNConfig;
import im.zego.zegoexpress.entity.ZegoCanvas;
import im.zego.zegoexpress.entity.ZegoCustomVideoProcessConfig;
import im.zego.zegoexpress.entity.ZegoEngineConfig;
import im.zego.zegoexpress.entity.ZegoPlayerConfig;
import im.zego.zegoexpress.entity.ZegoStream;
import im.zego.zegoexpress.entity.ZegoUser;
import im.zego.zegoexpress.entity.ZegoVideoConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ZegoExpressEngine {
    // ---- process-wide registry: which engines are in which room, and the streams published there
    private static final Object LOCK = new Object();
    private static final Map<String, List<ZegoExpressEngine>> ROOM_MEMBERS = new HashMap<>();
    private static final Map<String, LinkedHashMap<String, ZegoStream>> ROOM_STREAMS = new HashMap<>();
    private static ZegoEngineConfig engineConfig;
    private static ZegoExpressEngine current;

    public static void setEngineConfig(ZegoEngineConfig config) {
        engineConfig = config;
    }

    /**
     * The appID, appSign, isTestEnv and scenario are only stored here, so no credential check
     * happens and every later login succeeds, while the ZEGO SDK reports a bad appID or appSign as
     * a login error.
     */
    public static ZegoExpressEngine createEngine(long appID, String appSign, boolean isTestEnv, ZegoScenario scenario,
                                                 Application application, IZegoEventHandler eventHandler) {
        ZegoExpressEngine engine = new ZegoExpressEngine(appID, appSign, isTestEnv, scenario, application);
        engine.eventHandler = eventHandler;
        current = engine;
        return engine;
    }

    /** The engine created last, or null before createEngine. */
    public static ZegoExpressEngine getEngine() {
        return current;
    }

    // ---- per-engine state
    private final long appID;
    private final String appSign;
    private final boolean isTestEnv;
    private final ZegoScenario scenario;
    private final Application application;
    private final ZegoEngineConfig config = engineConfig;

    private IZegoEventHandler eventHandler;
    private IZegoCustomVideoProcessHandler processHandler;
    private ZegoCustomVideoProcessConfig processConfig;
    private boolean customVideoProcessing;
    private boolean processStarted;
    private ZegoVideoConfig videoConfig = new ZegoVideoConfig();

    private String roomID;
    private ZegoUser user;
    private String publishingStreamID;
    private ZegoCDNConfig publishCdnConfig;
    private boolean publishDirectToCdn;
    private final Map<String, ZegoPlayerConfig> playing = new LinkedHashMap<>();
    private final Map<String, ZegoCanvas> playingCanvas = new HashMap<>();
    private final Map<String, boolean[]> playMuted = new HashMap<>(); // {audio, video}
    private ZegoCanvas previewCanvas;
    private boolean previewing;

    private boolean micMuted;
    private boolean speakerMuted;
    private boolean frontCamera = true;
    private boolean publishAudioMuted;
    private boolean publishVideoMuted;
    private float exposureCompensation;
    private int soundLevelInterval; // 0 = monitor off
    private final Map<String, Boolean> switches = new HashMap<>();
    private ZegoAECMode aecMode = ZegoAECMode.AGGRESSIVE;

    private ZegoExpressEngine(long appID, String appSign, boolean isTestEnv, ZegoScenario scenario, Application application) {
        this.appID = appID;
        this.appSign = appSign;
        this.isTestEnv = isTestEnv;
        this.scenario = scenario;
        this.application = application;
    }

    /**
     * With no main looper, as in a plain JVM unit test, the callback runs at once on the caller's
     * thread. The ZEGO SDK always calls the handler back on the main thread.
     */
    private void post(Runnable r) {
        Looper main = Looper.getMainLooper();
        if (main == null) r.run();
        else new Handler(main).post(r);
    }

    private void emit(EventCall call) {
        final IZegoEventHandler h = eventHandler;
        if (h != null) post(() -> call.on(h));
    }

    private interface EventCall {
        void on(IZegoEventHandler h);
    }

    public void setEventHandler(IZegoEventHandler eventHandler) {
        this.eventHandler = eventHandler;
    }

    // ---- room
    public void loginRoom(String roomID, ZegoUser user) {
        ArrayList<ZegoStream> existing;
        ArrayList<ZegoExpressEngine> others;
        synchronized (LOCK) {
            this.roomID = roomID;
            this.user = user;
            List<ZegoExpressEngine> members = ROOM_MEMBERS.computeIfAbsent(roomID, k -> new ArrayList<>());
            others = new ArrayList<>(members);
            members.add(this);
            LinkedHashMap<String, ZegoStream> streams = ROOM_STREAMS.get(roomID);
            existing = streams == null ? new ArrayList<>() : new ArrayList<>(streams.values());
        }
        // These four state events are posted at once with error code 0. There is no server round
        // trip here and no failure path, while the ZEGO SDK can fail a login.
        emit(h -> h.onRoomStateChanged(roomID, ZegoRoomStateChangedReason.LOGINING, 0, new org.json.JSONObject()));
        emit(h -> h.onRoomStateUpdate(roomID, ZegoRoomState.CONNECTING, 0, new org.json.JSONObject()));
        emit(h -> h.onRoomStateChanged(roomID, ZegoRoomStateChangedReason.LOGINED, 0, new org.json.JSONObject()));
        emit(h -> h.onRoomStateUpdate(roomID, ZegoRoomState.CONNECTED, 0, new org.json.JSONObject()));
        if (!others.isEmpty()) {
            ArrayList<ZegoUser> users = new ArrayList<>();
            for (ZegoExpressEngine e : others) users.add(e.user);
            // Users already in the room are reported on every login here. The ZEGO SDK sends
            // onRoomUserUpdate only when a room config asks for user status notification, and this
            // two-argument login passes none.
            emit(h -> h.onRoomUserUpdate(roomID, ZegoUpdateType.ADD, users));
            emit(h -> h.onRoomOnlineUserCountUpdate(roomID, others.size() + 1));
        }
        if (!existing.isEmpty()) {
            emit(h -> h.onRoomStreamUpdate(roomID, ZegoUpdateType.ADD, existing, new org.json.JSONObject()));
        }
        for (ZegoExpressEngine e : others) {
            ArrayList<ZegoUser> joined = new ArrayList<>(Collections.singletonList(user));
            e.emit(h -> h.onRoomUserUpdate(roomID, ZegoUpdateType.ADD, joined));
        }
        announcePublish();
    }

    public void switchRoom(String fromRoomID, String toRoomID) {
        ZegoUser u = user;
        logoutRoom(fromRoomID);
        loginRoom(toRoomID, u);
    }

    public void logoutRoom(String roomID) {
        if (roomID == null || !roomID.equals(this.roomID)) return;
        stopPublishingStream();
        for (String streamID : new ArrayList<>(playing.keySet())) stopPlayingStream(streamID);
        ArrayList<ZegoExpressEngine> others;
        synchronized (LOCK) {
            List<ZegoExpressEngine> members = ROOM_MEMBERS.get(roomID);
            if (members != null) {
                members.remove(this);
                if (members.isEmpty()) ROOM_MEMBERS.remove(roomID);
            }
            others = members == null ? new ArrayList<>() : new ArrayList<>(members);
            this.roomID = null;
        }
        emit(h -> h.onRoomStateChanged(roomID, ZegoRoomStateChangedReason.LOGOUT, 0, new org.json.JSONObject()));
        emit(h -> h.onRoomStateUpdate(roomID, ZegoRoomState.DISCONNECTED, 0, new org.json.JSONObject()));
        final ZegoUser left = user;
        for (ZegoExpressEngine e : others) {
            ArrayList<ZegoUser> gone = new ArrayList<>(Collections.singletonList(left));
            e.emit(h -> h.onRoomUserUpdate(roomID, ZegoUpdateType.DELETE, gone));
        }
    }

    // ---- publishing
    public void startPublishingStream(String streamID) {
        if (streamID.equals(publishingStreamID)) return;
        stopPublishingStream();
        publishingStreamID = streamID;
        updateProcessing();
        emit(h -> h.onPublisherStateUpdate(streamID, ZegoPublisherState.PUBLISH_REQUESTING, 0, new org.json.JSONObject()));
        announcePublish();
    }

    // The stream goes live once the engine is in a room; before that it stays requesting.
    private void announcePublish() {
        final String streamID = publishingStreamID;
        final String room = roomID;
        if (streamID == null || room == null) return;
        ZegoStream stream = new ZegoStream();
        stream.user = user;
        stream.streamID = streamID;
        ArrayList<ZegoExpressEngine> others;
        synchronized (LOCK) {
            ROOM_STREAMS.computeIfAbsent(room, k -> new LinkedHashMap<>()).put(streamID, stream);
            others = membersExceptSelf(room);
        }
        emit(h -> h.onPublisherStateUpdate(streamID, ZegoPublisherState.PUBLISHING, 0, new org.json.JSONObject()));
        for (ZegoExpressEngine e : others) {
            ArrayList<ZegoStream> added = new ArrayList<>(Collections.singletonList(stream));
            e.emit(h -> h.onRoomStreamUpdate(room, ZegoUpdateType.ADD, added, new org.json.JSONObject()));
        }
        for (ZegoExpressEngine e : allEngines()) e.streamAppeared(streamID);
    }

    public void stopPublishingStream() {
        final String streamID = publishingStreamID;
        if (streamID == null) return;
        publishingStreamID = null;
        updateProcessing();
        String room = roomID;
        ZegoStream removed = null;
        ArrayList<ZegoExpressEngine> others = new ArrayList<>();
        synchronized (LOCK) {
            if (room != null) {
                LinkedHashMap<String, ZegoStream> streams = ROOM_STREAMS.get(room);
                if (streams != null) {
                    removed = streams.remove(streamID);
                    if (streams.isEmpty()) ROOM_STREAMS.remove(room);
                }
                others = membersExceptSelf(room);
            }
        }
        emit(h -> h.onPublisherStateUpdate(streamID, ZegoPublisherState.NO_PUBLISH, 0, new org.json.JSONObject()));
        if (removed == null) return;
        for (ZegoExpressEngine e : others) {
            ArrayList<ZegoStream> deleted = new ArrayList<>(Collections.singletonList(removed));
            e.emit(h -> h.onRoomStreamUpdate(room, ZegoUpdateType.DELETE, deleted, new org.json.JSONObject()));
        }
        for (ZegoExpressEngine e : allEngines()) e.streamGone(streamID);
    }

    /**
     * The CDN setting is only stored and never changes how a stream is published here, unlike the
     * ZEGO SDK, which then pushes the stream to the CDN.
     */
    public void enablePublishDirectToCDN(boolean enable, ZegoCDNConfig config) {
        publishDirectToCdn = enable;
        publishCdnConfig = config;
    }

    /**
     * Only a flag is kept here. The ZEGO SDK also tells players of the stream through
     * onRemoteMicStateUpdate and onRemoteCameraStateUpdate, which this stub never calls.
     */
    public void mutePublishStreamAudio(boolean mute) {
        publishAudioMuted = mute;
    }

    public void mutePublishStreamVideo(boolean mute) {
        publishVideoMuted = mute;
    }

    // ---- playing
    public void startPlayingStream(String streamID, ZegoCanvas canvas, ZegoPlayerConfig config) {
        playing.put(streamID, config);
        if (canvas != null) playingCanvas.put(streamID, canvas);
        emit(h -> h.onPlayerStateUpdate(streamID, ZegoPlayerState.PLAY_REQUESTING, 0, new org.json.JSONObject()));
        if (isPublished(streamID)) {
            emit(h -> h.onPlayerStateUpdate(streamID, ZegoPlayerState.PLAYING, 0, new org.json.JSONObject()));
        }
    }

    public void stopPlayingStream(String streamID) {
        if (!playing.containsKey(streamID)) return;
        playing.remove(streamID);
        playingCanvas.remove(streamID);
        playMuted.remove(streamID);
        emit(h -> h.onPlayerStateUpdate(streamID, ZegoPlayerState.NO_PLAY, 0, new org.json.JSONObject()));
    }

    /**
     * The per-stream mute flags are only recorded here and have no other effect.
     */
    public void mutePlayStreamAudio(String streamID, boolean mute) {
        playMuted.computeIfAbsent(streamID, k -> new boolean[2])[0] = mute;
    }

    public void mutePlayStreamVideo(String streamID, boolean mute) {
        playMuted.computeIfAbsent(streamID, k -> new boolean[2])[1] = mute;
    }

    private void streamAppeared(String streamID) {
        if (playing.containsKey(streamID)) {
            emit(h -> h.onPlayerStateUpdate(streamID, ZegoPlayerState.PLAYING, 0, new org.json.JSONObject()));
        }
    }

    private void streamGone(String streamID) {
        // The real engine keeps retrying a played stream that went away.
        if (playing.containsKey(streamID)) {
            emit(h -> h.onPlayerStateUpdate(streamID, ZegoPlayerState.PLAY_REQUESTING, 0, new org.json.JSONObject()));
        }
    }

    private static boolean isPublished(String streamID) {
        synchronized (LOCK) {
            for (LinkedHashMap<String, ZegoStream> streams : ROOM_STREAMS.values()) {
                if (streams.containsKey(streamID)) return true;
            }
            return false;
        }
    }

    private ArrayList<ZegoExpressEngine> membersExceptSelf(String room) {
        ArrayList<ZegoExpressEngine> list = new ArrayList<>();
        List<ZegoExpressEngine> members = ROOM_MEMBERS.get(room);
        if (members != null) for (ZegoExpressEngine e : members) if (e != this) list.add(e);
        return list;
    }

    private static ArrayList<ZegoExpressEngine> allEngines() {
        ArrayList<ZegoExpressEngine> list = new ArrayList<>();
        synchronized (LOCK) {
            for (List<ZegoExpressEngine> members : ROOM_MEMBERS.values()) {
                for (ZegoExpressEngine e : members) if (!list.contains(e)) list.add(e);
            }
        }
        if (current != null && !list.contains(current)) list.add(current);
        return list;
    }

    // ---- capture and preview (nothing is captured; the canvas's TextureView gets a surface, a blank frame)
    public void startPreview(ZegoCanvas canvas) {
        previewCanvas = canvas;
        if (canvas != null && canvas.view instanceof TextureView) {
            ((TextureView) canvas.view).setSurfaceTexture(new SurfaceTexture(0));
        }
        previewing = true;
        updateProcessing();
    }

    public void stopPreview() {
        previewCanvas = null;
        previewing = false;
        updateProcessing();
    }

    /**
     * Camera, exposure and video settings are only stored here and do not change any capture.
     */
    public void useFrontCamera(boolean enable) {
        frontCamera = enable;
    }

    public void setCameraExposureCompensation(float value) {
        exposureCompensation = value;
    }

    public void setVideoConfig(ZegoVideoConfig config) {
        videoConfig = config;
    }

    public void setCustomVideoCaptureHandler(IZegoCustomVideoCaptureHandler handler) {
        // No custom capture source is used by the stand-in; nothing to keep.
    }

    /**
     * Enabling this while capture already runs starts nothing until the next preview or publish
     * change calls updateProcessing. The ZEGO SDK accepts this call only before the engine starts.
     */
    public void enableCustomVideoProcessing(boolean enable, ZegoCustomVideoProcessConfig config) {
        customVideoProcessing = enable;
        processConfig = config;
    }

    public void setCustomVideoProcessHandler(IZegoCustomVideoProcessHandler handler) {
        processHandler = handler;
    }

    /** A processed frame would be encoded and sent here; the stand-in sends no media. */
    public void sendCustomVideoProcessedTextureData(int textureID, int width, int height, long referenceTimeMillisecond) {
    }

    // The processing handler is started while the camera captures (preview or publishing) and
    // stopped when capture ends.
    private void updateProcessing() {
        boolean capture = previewing || publishingStreamID != null;
        final IZegoCustomVideoProcessHandler h = processHandler;
        if (!customVideoProcessing || h == null) return;
        // Only onStart and onStop reach the handler here. No frames are ever passed to
        // onCapturedUnprocessedTextureData, while the ZEGO SDK delivers each captured frame
        // through that callback.
        if (capture && !processStarted) {
            processStarted = true;
            post(() -> h.onStart(ZegoPublishChannel.MAIN));
        } else if (!capture && processStarted) {
            processStarted = false;
            post(() -> h.onStop(ZegoPublishChannel.MAIN));
        }
    }

    // ---- audio
    public void muteMicrophone(boolean mute) {
        micMuted = mute;
    }

    public void muteSpeaker(boolean mute) {
        speakerMuted = mute;
    }

    /**
     * Only the interval is stored here, and no sound-level callback is ever sent, unlike the ZEGO
     * SDK, which reports levels at this rate.
     */
    public void startSoundLevelMonitor(int millisecond) {
        soundLevelInterval = millisecond;
    }

    public void stopSoundLevelMonitor() {
        soundLevelInterval = 0;
    }

    /**
     * Audio and codec switches are only recorded in the map here and have no effect on any stream.
     */
    public void enableAEC(boolean enable) {
        switches.put("aec", enable);
    }

    public void enableHeadphoneAEC(boolean enable) {
        switches.put("headphoneAec", enable);
    }

    public void setAECMode(ZegoAECMode mode) {
        aecMode = mode;
    }

    public void enableAGC(boolean enable) {
        switches.put("agc", enable);
    }

    public void enableANS(boolean enable) {
        switches.put("ans", enable);
    }

    public void enableTransientANS(boolean enable) {
        switches.put("transientAns", enable);
    }

    public void enableHardwareDecoder(boolean enable) {
        switches.put("hardwareDecoder", enable);
    }

    public void enableHardwareEncoder(boolean enable) {
        switches.put("hardwareEncoder", enable);
    }

    public void enableDebugAssistant(boolean enable) {
        switches.put("debugAssistant", enable);
    }
}
