/*
 * Wraps another IZegoEventHandler so that each callback it overrides first writes one debug line
 * and then passes the same arguments, unchanged, to the wrapped handler. The engine calls this
 * object, each override builds a text summary of its arguments and sends it through the private
 * print helper, and then the wrapped handler runs. The only state is the wrapped handler, fixed at
 * construction. Any callback this class does not override runs the IZegoEventHandler base
 * implementation, so it never reaches the wrapped handler. A new callback needs its own override
 * here before the wrapped handler will see it.
 */
package zyx.unico.sdk.sdk.zego

import im.zego.zegoexpress.callback.IZegoEventHandler
import im.zego.zegoexpress.constants.ZegoAudioRoute
import im.zego.zegoexpress.constants.ZegoEngineState
import im.zego.zegoexpress.constants.ZegoNetworkMode
import im.zego.zegoexpress.constants.ZegoNetworkSpeedTestType
import im.zego.zegoexpress.constants.ZegoPlayerMediaEvent
import im.zego.zegoexpress.constants.ZegoPlayerState
import im.zego.zegoexpress.constants.ZegoPublishChannel
import im.zego.zegoexpress.constants.ZegoPublisherState
import im.zego.zegoexpress.constants.ZegoRemoteDeviceState
import im.zego.zegoexpress.constants.ZegoRoomState
import im.zego.zegoexpress.constants.ZegoRoomStateChangedReason
import im.zego.zegoexpress.constants.ZegoUpdateType
import im.zego.zegoexpress.entity.ZegoBarrageMessageInfo
import im.zego.zegoexpress.entity.ZegoBroadcastMessageInfo
import im.zego.zegoexpress.entity.ZegoNetworkSpeedTestQuality
import im.zego.zegoexpress.entity.ZegoPerformanceStatus
import im.zego.zegoexpress.entity.ZegoPlayStreamQuality
import im.zego.zegoexpress.entity.ZegoPublishStreamQuality
import im.zego.zegoexpress.entity.ZegoRoomExtraInfo
import im.zego.zegoexpress.entity.ZegoStream
import im.zego.zegoexpress.entity.ZegoStreamRelayCDNInfo
import im.zego.zegoexpress.entity.ZegoUser

import java.util.ArrayList
import java.util.HashMap

import org.json.JSONObject

import zyx.unico.sdk.tools.Util

/**
 * Decorator over real. Each override logs before it delegates, so an event's line is written even
 * if real then throws. The object passed here must be the handler that holds the app's logic,
 * because the engine only ever sees this wrapper.
 */
class ZegoEventPrinter(private val real: IZegoEventHandler) : IZegoEventHandler() {

    override fun onAudioRouteChange(audioRoute: ZegoAudioRoute?) {
        print("onAudioRouteChange audioRoute ${audioRoute?.name}")
        real.onAudioRouteChange(audioRoute)
    }

    /**
     * Only the event name is logged; the spectrum array goes to real without being printed, which
     * keeps large per-frame payloads out of the log.
     */
    override fun onCapturedAudioSpectrumUpdate(audioSpectrum: FloatArray?) {
        print("onCapturedAudioSpectrumUpdate")
        real.onCapturedAudioSpectrumUpdate(audioSpectrum)
    }

    override fun onCapturedSoundLevelUpdate(soundLevel: Float) {
        print("onCapturedSoundLevelUpdate soundLevel $soundLevel")
        real.onCapturedSoundLevelUpdate(soundLevel)
    }

    override fun onDebugError(errorCode: Int, funcName: String?, info: String?) {
        print("onDebugError $errorCode funcName $funcName info $info")
        real.onDebugError(errorCode, funcName, info)
    }

    override fun onEngineStateUpdate(state: ZegoEngineState?) {
        // Logs the numeric value() of the enum, not its name. A null state prints "null", and real
        // still gets the null.
        print("onEngineStateUpdate ${state?.value()}")
        real.onEngineStateUpdate(state)
    }

    override fun onIMRecvBarrageMessage(
        roomID: String?,
        messageList: ArrayList<ZegoBarrageMessageInfo>?
    ) {
        // Only the list size is logged, not the messages. A null list prints "size null" rather
        // than failing, because the safe call turns the whole expression into null.
        print("onIMRecvBarrageMessage roomID $roomID messageList size ${messageList?.size}")
        real.onIMRecvBarrageMessage(roomID, messageList)
    }

    override fun onIMRecvBroadcastMessage(
        roomID: String?,
        messageList: ArrayList<ZegoBroadcastMessageInfo>?
    ) {
        print("onIMRecvBroadcastMessage roomID $roomID messageList size ${messageList?.size}")
        real.onIMRecvBroadcastMessage(roomID, messageList)
    }

    override fun onIMRecvCustomCommand(roomID: String?, fromUser: ZegoUser?, command: String?) {
        // Both the ID and the name of the sender are logged. If fromUser is null, each of them
        // prints as "null".
        print("onIMRecvCustomCommand roomID $roomID fromUser ${fromUser?.userID} ${fromUser?.userName} command $command")
        real.onIMRecvCustomCommand(roomID, fromUser, command)
    }

    override fun onMixerRelayCDNStateUpdate(
        taskID: String?,
        infoList: ArrayList<ZegoStreamRelayCDNInfo>?
    ) {
        print("onMixerRelayCDNStateUpdate taskID $taskID infoList size ${infoList?.size}")
        real.onMixerRelayCDNStateUpdate(taskID, infoList)
    }

    override fun onMixerSoundLevelUpdate(soundLevels: HashMap<Int, Float>?) {
        // The whole map is printed through HashMap.toString, so every mixer entry shows up, for
        // example "{1=0.5, 2=0.0}" for two entries.
        print("onMixerSoundLevelUpdate soundLevels $soundLevels")
        real.onMixerSoundLevelUpdate(soundLevels)
    }

    override fun onNetworkModeChanged(mode: ZegoNetworkMode?) {
        print("onNetworkModeChanged mode ${mode?.name}")
        real.onNetworkModeChanged(mode)
    }

    override fun onNetworkSpeedTestError(errorCode: Int, type: ZegoNetworkSpeedTestType?) {
        print("onNetworkSpeedTestError errorCode $errorCode type ${type?.name}")
        real.onNetworkSpeedTestError(errorCode, type)
    }

    override fun onNetworkSpeedTestQualityUpdate(
        quality: ZegoNetworkSpeedTestQuality?,
        type: ZegoNetworkSpeedTestType?
    ) {
        print("onNetworkSpeedTestQualityUpdate quality $quality type ${type?.name}")
        real.onNetworkSpeedTestQualityUpdate(quality, type)
    }

    override fun onPerformanceStatusUpdate(status: ZegoPerformanceStatus?) {
        print("onPerformanceStatusUpdate status $status")
        real.onPerformanceStatusUpdate(status)
    }

    override fun onPlayerMediaEvent(streamID: String?, event: ZegoPlayerMediaEvent?) {
        print("onPlayerMediaEvent streamID $streamID event $event")
        real.onPlayerMediaEvent(streamID, event)
    }

    override fun onPlayerQualityUpdate(streamID: String?, quality: ZegoPlayStreamQuality?) {
        print("onPlayerQualityUpdate streamID $streamID quality $quality")
        real.onPlayerQualityUpdate(streamID, quality)
    }

    override fun onPlayerRecvAudioFirstFrame(streamID: String?) {
        print("onPlayerRecvAudioFirstFrame streamID $streamID")
        real.onPlayerRecvAudioFirstFrame(streamID)
    }

    /**
     * The SEI payload bytes are never logged; only the stream ID shows which stream sent data.
     */
    override fun onPlayerRecvSEI(streamID: String?, data: ByteArray?) {
        print("onPlayerRecvSEI streamID $streamID")
        real.onPlayerRecvSEI(streamID, data)
    }

    override fun onPlayerRecvVideoFirstFrame(streamID: String?) {
        print("onPlayerRecvVideoFirstFrame streamID $streamID")
        real.onPlayerRecvVideoFirstFrame(streamID)
    }

    override fun onPlayerRenderVideoFirstFrame(streamID: String?) {
        print("onPlayerRenderVideoFirstFrame streamID $streamID")
        real.onPlayerRenderVideoFirstFrame(streamID)
    }

    override fun onPlayerStateUpdate(
        streamID: String?,
        state: ZegoPlayerState?,
        errorCode: Int,
        extendedData: JSONObject?
    ) {
        // State is logged by enum name here, while the publisher and room state callbacks log
        // value(). Log lines for the different state types therefore differ in format.
        print("onPlayerStateUpdate streamID $streamID state ${state?.name} errorCode $errorCode extendedData $extendedData")
        real.onPlayerStateUpdate(streamID, state, errorCode, extendedData)
    }

    override fun onPlayerVideoSizeChanged(streamID: String?, width: Int, height: Int) {
        print("onPlayerVideoSizeChanged streamID $streamID width $width height $height")
        real.onPlayerVideoSizeChanged(streamID, width, height)
    }

    override fun onPublisherCapturedAudioFirstFrame() {
        print("onPublisherCapturedAudioFirstFrame")
        real.onPublisherCapturedAudioFirstFrame()
    }

    override fun onPublisherCapturedVideoFirstFrame(channel: ZegoPublishChannel?) {
        print("onPublisherCapturedVideoFirstFrame channel $channel")
        real.onPublisherCapturedVideoFirstFrame(channel)
    }

    override fun onPublisherQualityUpdate(streamID: String?, quality: ZegoPublishStreamQuality?) {
        // Unlike most lines, the stream ID has no "streamID" label in front of it.
        print("onPublisherQualityUpdate $streamID quality $quality")
        real.onPublisherQualityUpdate(streamID, quality)
    }

    override fun onPublisherRelayCDNStateUpdate(
        streamID: String?,
        infoList: ArrayList<ZegoStreamRelayCDNInfo>?
    ) {
        print("onPublisherRelayCDNStateUpdate streamID $streamID infoList size ${infoList?.size}")
        real.onPublisherRelayCDNStateUpdate(streamID, infoList)
    }

    override fun onPublisherStateUpdate(
        streamID: String?,
        state: ZegoPublisherState?,
        errorCode: Int,
        extendedData: JSONObject?
    ) {
        // Uses value(), the numeric code of the publisher state, not its name.
        print("onPublisherStateUpdate $streamID state ${state?.value()} errorCode $errorCode extendedData $extendedData")
        real.onPublisherStateUpdate(streamID, state, errorCode, extendedData)
    }

    override fun onPublisherVideoSizeChanged(
        width: Int,
        height: Int,
        channel: ZegoPublishChannel?
    ) {
        print("onPublisherVideoSizeChanged width $width height $height channel ${channel?.name}")
        real.onPublisherVideoSizeChanged(width, height, channel)
    }

    /**
     * As with the captured spectrum, only the event name is written, and the per-stream spectrum
     * map goes straight to real.
     */
    override fun onRemoteAudioSpectrumUpdate(spectrums: HashMap<String, FloatArray>?) {
        print("onRemoteAudioSpectrumUpdate")
        real.onRemoteAudioSpectrumUpdate(spectrums)
    }

    override fun onRemoteCameraStateUpdate(streamID: String?, state: ZegoRemoteDeviceState?) {
        print("onRemoteCameraStateUpdate streamID $streamID state ${state?.name}")
        real.onRemoteCameraStateUpdate(streamID, state)
    }

    override fun onRemoteMicStateUpdate(streamID: String?, state: ZegoRemoteDeviceState?) {
        print("onRemoteMicStateUpdate streamID $streamID state ${state?.name}")
        real.onRemoteMicStateUpdate(streamID, state)
    }

    override fun onRemoteSoundLevelUpdate(soundLevels: HashMap<String, Float>?) {
        // Prints the full map, keyed by stream ID, through HashMap.toString on every update.
        print("onRemoteSoundLevelUpdate soundLevels $soundLevels")
        real.onRemoteSoundLevelUpdate(soundLevels)
    }

    override fun onRoomExtraInfoUpdate(
        roomID: String?,
        roomExtraInfoList: ArrayList<ZegoRoomExtraInfo>?
    ) {
        print("onRoomExtraInfoUpdate $roomID roomExtraInfoList size ${roomExtraInfoList?.size}")
        real.onRoomExtraInfoUpdate(roomID, roomExtraInfoList)
    }

    override fun onRoomOnlineUserCountUpdate(roomID: String?, count: Int) {
        print("onRoomOnlineUserCountUpdate $roomID count $count")
        real.onRoomOnlineUserCountUpdate(roomID, count)
    }

    override fun onRoomStateChanged(
        roomID: String?,
        reason: ZegoRoomStateChangedReason?,
        errorCode: Int,
        extendedData: JSONObject?
    ) {
        // The reason enum goes through string interpolation, so what appears is that enum's
        // toString.
        print("onRoomStateChanged $roomID reason $reason errorCode $errorCode extendedData $extendedData ")
        real.onRoomStateChanged(roomID, reason, errorCode, extendedData)
    }

    override fun onRoomStateUpdate(
        roomID: String?,
        state: ZegoRoomState?,
        errorCode: Int,
        extendedData: JSONObject?
    ) {
        print("onRoomStateUpdate $roomID state ${state?.value()} errorCode $errorCode extendedData $extendedData")
        real.onRoomStateUpdate(roomID, state, errorCode, extendedData)
    }

    override fun onRoomStreamExtraInfoUpdate(
        roomID: String?,
        streamList: ArrayList<ZegoStream>?
    ) {
        print("onRoomStreamExtraInfoUpdate $roomID streamList size ${streamList?.size}")
        real.onRoomStreamExtraInfoUpdate(roomID, streamList)
    }

    override fun onRoomStreamUpdate(
        roomID: String?,
        updateType: ZegoUpdateType?,
        streamList: ArrayList<ZegoStream>?,
        extendedData: JSONObject?
    ) {
        // Logs the count and also every stream's ID, joined with joinToString's default ", "
        // separator. For two streams with IDs "a" and "b" it prints "size 2  streamListContent a,
        // b". A null element or ID becomes "null" through toString, and a null list makes both
        // parts print "null".
        print("onRoomStreamUpdate $roomID updateType $updateType streamList size ${streamList?.size}  streamListContent ${streamList?.joinToString { it?.streamID.toString() }}")
        real.onRoomStreamUpdate(roomID, updateType, streamList, extendedData)
    }

    override fun onRoomUserUpdate(
        roomID: String?,
        updateType: ZegoUpdateType?,
        userList: ArrayList<ZegoUser>?
    ) {
        // The update type is logged as value(), its numeric code. Only the size of the user list
        // is printed, not the user IDs.
        print("onRoomUserUpdate $roomID updateType ${updateType?.value()} userList size ${userList?.size}")
        real.onRoomUserUpdate(roomID, updateType, userList)
    }

    /**
     * Inside this class a member function takes precedence over the top-level kotlin.io.print, so
     * every print call above goes here instead of standard output. Each line is prefixed with
     * "IZegoEventHandler" and sent to Util.logDebug under Util.LOG_TAG.
     */
    private fun print(text:String) {
        Util.logDebug("IZegoEventHandler $text", Util.LOG_TAG)
    }

}
