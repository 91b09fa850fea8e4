package app.media

import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.view.Surface

/**
 * H.264 encoder fed through its input surface: the camera view renders each preview frame into
 * [inputSurface] and calls frameAvailableSoon.
 */
open class VideoEncoder(muxer: MediaMuxerWrapper?, listener: Listener?, val width: Int, val height: Int) :
    MediaEncoder(muxer, listener) {

    var inputSurface: Surface? = null
        private set

    open fun getBitRate(): Int = (BPP * FRAME_RATE * width * height).toInt()

    override fun prepare() {
        val format = MediaFormat.createVideoFormat(MIME_TYPE, width, height)
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface)
        format.setInteger(MediaFormat.KEY_BIT_RATE, getBitRate())
        format.setInteger(MediaFormat.KEY_FRAME_RATE, FRAME_RATE)
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 10)
        codec = MediaCodec.createEncoderByType(MIME_TYPE).also {
            it.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
            inputSurface = it.createInputSurface()
            it.start()
        }
        listener?.onPrepared(this)
    }

    override fun signalEndOfInputStream() {
        codec?.signalEndOfInputStream()
        isEOS = true
    }

    override fun release() {
        super.release()
        inputSurface?.release()
        inputSurface = null
    }

    companion object {
        private const val MIME_TYPE = "video/avc"
        private const val FRAME_RATE = 25
        private const val BPP = 0.25f
    }
}
