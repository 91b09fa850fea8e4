/*
 * Plays a video muted and looping inside a TextureView, scaled to fill the view with center
 * cropping. Once the view's SurfaceTexture becomes available, a Surface wrapping it is kept. If a
 * URL is set and playback is not yet prepared, the lazily built MediaPlayer is then given that URL
 * with extra request headers and prepared asynchronously. Playback starts on the stored Surface
 * when preparation finishes or when buffering first reports progress, and every reported video
 * size change recomputes the crop transform.
 */
package zyx.unico.sdk.widgets.videorecord

import android.content.Context
import android.graphics.Matrix
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.net.Uri
import android.util.AttributeSet
import android.view.Surface
import android.view.TextureView
import java.util.HashMap
import kotlin.math.max

@Deprecated("AppVideoView")
class RecordPreVideoView(context: Context, attrs: AttributeSet?) : TextureView(context, attrs) {
    private val mediaPlayer by lazy {
        MediaPlayer().apply {
            // Returning true marks the error as handled, so the player does not go on to its
            // completion callback.
            setOnErrorListener { _, _, _ -> true }
            setOnPreparedListener {
                // Both this callback and the buffering callback can fire, so the isPlaying check
                // keeps start from running a second time.
                if (!isPlaying) {
                    setSurface(surface)
                    start()
                }
            }
            setOnInfoListener { _, _, _ -> false }
            setOnVideoSizeChangedListener { _, videoWidth, videoHeight ->
                applyCenterCrop(videoWidth, videoHeight)
            }
            setOnBufferingUpdateListener { _, percent ->
                if (percent > 0) {
                    if (!isPlaying) {
                        setSurface(surface)
                        start()
                    }
                }
            }
            isLooping = true
            setVolume(0f, 0f)
        }
    }
    private var surface: Surface? = null

    private var prepared = false
    private var videoUrl: String? = null

    init {
        surfaceTextureListener = object : SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
                // Stored so the prepared and buffering callbacks can attach the player to this
                // texture.
                this@RecordPreVideoView.surface = Surface(surface)
                videoUrl?.let {
                    try {
                        if (!prepared) {
                            mediaPlayer.setDataSource(context, Uri.parse(it), HashMap<String, String>().apply {
                                put("Content-Type", "video/mp4")
                                put("Accept-Ranges", "bytes")
                                put("Status", "206")
                                put("Cache-control", "no-cache")
                            })
                            mediaPlayer.prepareAsync()
                        }
                    } catch (e: Throwable) { e.printStackTrace() }
                }
            }

            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean = false
            override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}
            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
        }
    }

    /**
     * Scales the video so it fills the view, cropping whatever overflows, and centers it.
     */
    fun applyCenterCrop(videoWidth: Int, videoHeight: Int) {
        val scaleX = 1f * width / videoWidth
        val scaleY = 1f * height / videoHeight
        // Taking the larger factor makes the video cover both dimensions. For example, a 1920x1080
        // video in a 1080x1920 view gives scaleX 0.5625 and scaleY 1.778, so scale is 1.778.
        val scale = max(scaleX, scaleY)
        val matrix = Matrix().apply {
            // TextureView stretches each frame to the view's size by default, so this first undoes
            // that stretch and lets the next scale act on the video's real aspect ratio.
            preScale(1f * videoWidth / width, 1f * videoHeight / height)
            preScale(scale, scale)
            if (scaleX >= scaleY) {
                postTranslate(0f, (height - videoHeight * scaleX) / 2)
            } else {
                // Continuing the example, the scaled width is 1920*1.778≈3413, so the offset is
                // (1080-3413)/2≈-1167 and the overflow is cut evenly from both sides.
                postTranslate((width - videoWidth * scaleY) / 2, 0f)
            }
        }
        setTransform(matrix)
        postInvalidate()
    }
}
