package app.media

import android.media.MediaCodec
import android.media.MediaFormat
import android.media.MediaMuxer
import java.nio.ByteBuffer

/**
 * Writes the tracks of its encoders into one mp4 file. The muxer starts once every encoder has added
 * its track and stops once every started encoder has stopped.
 */
class MediaMuxerWrapper(path: String) {
    private val muxer = MediaMuxer(path, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
    private val encoders = mutableListOf<MediaEncoder>()
    private var startedCount = 0
    @Volatile
    var isStarted = false
        private set

    fun addEncoder(encoder: MediaEncoder) {
        synchronized(encoders) { encoders.add(encoder) }
    }

    /** Prepares every encoder; each reports onPrepared to its listener. */
    fun prepare() {
        synchronized(encoders) { encoders.toList() }.forEach { it.prepare() }
    }

    /** Starts capturing on every encoder. */
    fun start() {
        synchronized(encoders) { encoders.toList() }.forEach { it.startRecording() }
    }

    /** Asks every encoder to stop; the file is finished when the last one has stopped. */
    fun release() {
        synchronized(encoders) { encoders.toList() }.forEach { it.stopRecording() }
    }

    @Synchronized
    internal fun addTrack(format: MediaFormat): Int {
        check(!isStarted) { "muxer already started" }
        return muxer.addTrack(format)
    }

    /** Returns true when the muxer has started, that is when all encoders have added their track. */
    @Synchronized
    internal fun startMuxer(): Boolean {
        startedCount++
        if (startedCount == synchronized(encoders) { encoders.size }) {
            muxer.start()
            isStarted = true
            (this as Object).notifyAll()
        }
        return isStarted
    }

    @Synchronized
    internal fun awaitStarted() {
        while (!isStarted) {
            try {
                (this as Object).wait(100)
            } catch (e: InterruptedException) {
                return
            }
        }
    }

    @Synchronized
    internal fun stopMuxer() {
        startedCount--
        if (startedCount <= 0 && isStarted) {
            muxer.stop()
            muxer.release()
            isStarted = false
        }
    }

    @Synchronized
    internal fun writeSampleData(trackIndex: Int, data: ByteBuffer, info: MediaCodec.BufferInfo) {
        if (startedCount > 0 && isStarted) muxer.writeSampleData(trackIndex, data, info)
    }
}
