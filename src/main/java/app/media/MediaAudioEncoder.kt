package app.media

import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.media.MediaRecorder
import java.nio.ByteBuffer

/**
 * AAC encoder fed from the microphone by its own capture thread while recording.
 */
class MediaAudioEncoder(muxer: MediaMuxerWrapper?, listener: Listener?) : MediaEncoder(muxer, listener) {
    private var audioThread: Thread? = null

    override fun prepare() {
        val format = MediaFormat.createAudioFormat(MIME_TYPE, SAMPLE_RATE, 1)
        format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC)
        format.setInteger(MediaFormat.KEY_CHANNEL_MASK, AudioFormat.CHANNEL_IN_MONO)
        format.setInteger(MediaFormat.KEY_BIT_RATE, BIT_RATE)
        format.setInteger(MediaFormat.KEY_CHANNEL_COUNT, 1)
        codec = MediaCodec.createEncoderByType(MIME_TYPE).also {
            it.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
            it.start()
        }
        listener?.onPrepared(this)
    }

    override fun startRecording() {
        super.startRecording()
        if (audioThread == null) audioThread = Thread(::capture, "AudioCapture").also { it.start() }
    }

    override fun release() {
        audioThread = null
        super.release()
    }

    @Suppress("MissingPermission")
    private fun capture() {
        val minSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT)
        val record = AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
            AudioFormat.ENCODING_PCM_16BIT, maxOf(minSize, SAMPLES_PER_FRAME * FRAMES_PER_BUFFER))
        try {
            if (record.state != AudioRecord.STATE_INITIALIZED) return
            val buffer = ByteBuffer.allocateDirect(SAMPLES_PER_FRAME)
            record.startRecording()
            try {
                while (isCapturing && !requestStop) {
                    buffer.clear()
                    val read = record.read(buffer, SAMPLES_PER_FRAME)
                    if (read > 0) {
                        buffer.position(read)
                        buffer.flip()
                        encode(buffer, read, ptsUs())
                        frameAvailableSoon()
                    }
                }
                frameAvailableSoon()
            } finally {
                record.stop()
            }
        } finally {
            record.release()
        }
    }

    companion object {
        private const val MIME_TYPE = "audio/mp4a-latm"
        private const val SAMPLE_RATE = 44100
        private const val BIT_RATE = 64000
        private const val SAMPLES_PER_FRAME = 1024
        private const val FRAMES_PER_BUFFER = 25
    }
}
