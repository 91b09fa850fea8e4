// Stand-in for ZEGO Express SDK (im.zego:express-video, native, not served): the engine's event handler.
// Every callback does nothing unless overridden; the stand-in engine calls them on the main thread.
package im.zego.zegoexpress.callback;

import im.zego.zegoexpress.constants.*;
import im.zego.zegoexpress.entity.*;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public abstract class IZegoEventHandler {
    public void onDebugError(int errorCode, String funcName, String info) {}
    public void onEngineStateUpdate(ZegoEngineState state) {}
    public void onRoomStateUpdate(String roomID, ZegoRoomState state, int errorCode, JSONObject extendedData) {}
    public void onRoomStateChanged(String roomID, ZegoRoomStateChangedReason reason, int errorCode, JSONObject extendedData) {}
    public void onRoomUserUpdate(String roomID, ZegoUpdateType updateType, ArrayList<ZegoUser> userList) {}
    public void onRoomOnlineUserCountUpdate(String roomID, int count) {}
    public void onRoomStreamUpdate(String roomID, ZegoUpdateType updateType, ArrayList<ZegoStream> streamList, JSONObject extendedData) {}
    public void onRoomStreamExtraInfoUpdate(String roomID, ArrayList<ZegoStream> streamList) {}
    public void onRoomExtraInfoUpdate(String roomID, ArrayList<ZegoRoomExtraInfo> roomExtraInfoList) {}
    public void onPublisherStateUpdate(String streamID, ZegoPublisherState state, int errorCode, JSONObject extendedData) {}
    public void onPublisherQualityUpdate(String streamID, ZegoPublishStreamQuality quality) {}
    public void onPublisherCapturedAudioFirstFrame() {}
    public void onPublisherCapturedVideoFirstFrame(ZegoPublishChannel channel) {}
    public void onPublisherVideoSizeChanged(int width, int height, ZegoPublishChannel channel) {}
    public void onPublisherRelayCDNStateUpdate(String streamID, ArrayList<ZegoStreamRelayCDNInfo> infoList) {}
    public void onPlayerStateUpdate(String streamID, ZegoPlayerState state, int errorCode, JSONObject extendedData) {}
    public void onPlayerQualityUpdate(String streamID, ZegoPlayStreamQuality quality) {}
    public void onPlayerMediaEvent(String streamID, ZegoPlayerMediaEvent event) {}
    public void onPlayerRecvAudioFirstFrame(String streamID) {}
    public void onPlayerRecvVideoFirstFrame(String streamID) {}
    public void onPlayerRenderVideoFirstFrame(String streamID) {}
    public void onPlayerVideoSizeChanged(String streamID, int width, int height) {}
    public void onPlayerRecvSEI(String streamID, byte[] data) {}
    public void onMixerRelayCDNStateUpdate(String taskID, ArrayList<ZegoStreamRelayCDNInfo> infoList) {}
    public void onMixerSoundLevelUpdate(HashMap<Integer, Float> soundLevels) {}
    public void onCapturedSoundLevelUpdate(float soundLevel) {}
    public void onRemoteSoundLevelUpdate(HashMap<String, Float> soundLevels) {}
    public void onCapturedAudioSpectrumUpdate(float[] audioSpectrum) {}
    public void onRemoteAudioSpectrumUpdate(HashMap<String, float[]> audioSpectrums) {}
    public void onRemoteCameraStateUpdate(String streamID, ZegoRemoteDeviceState state) {}
    public void onRemoteMicStateUpdate(String streamID, ZegoRemoteDeviceState state) {}
    public void onAudioRouteChange(ZegoAudioRoute audioRoute) {}
    public void onIMRecvBroadcastMessage(String roomID, ArrayList<ZegoBroadcastMessageInfo> messageList) {}
    public void onIMRecvBarrageMessage(String roomID, ArrayList<ZegoBarrageMessageInfo> messageList) {}
    public void onIMRecvCustomCommand(String roomID, ZegoUser fromUser, String command) {}
    public void onPerformanceStatusUpdate(ZegoPerformanceStatus status) {}
    public void onNetworkModeChanged(ZegoNetworkMode mode) {}
    public void onNetworkSpeedTestError(int errorCode, ZegoNetworkSpeedTestType type) {}
    public void onNetworkSpeedTestQualityUpdate(ZegoNetworkSpeedTestQuality quality, ZegoNetworkSpeedTestType type) {}
}
