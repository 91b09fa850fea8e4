/*
 * Prepares per-frame drawing data for a VideoEntity. draw fits the video size to the canvas
 * through ScaleHelper, and getSprites builds one SpriteItem per visible layer. Sprite instances
 * come from a pool that releaseSprites refills, and a new instance is created when the pool yields
 * none.
 */
package app.video2

import android.graphics.Canvas
import android.widget.ImageView
import app.svg.FrameEntity
import app.utils.ObjectPool
import app.utils.ScaleHelper
import app.video.VideoEntity

open class VideoDrawer(val videoItem: VideoEntity) {

    val renderer = ScaleHelper()

    /**
     * The pool's capacity follows the layer count, with a minimum of 1 for a video that has no
     * layers.
     */
    private val spritePool = ObjectPool<SpriteItem>(Math.max(1, videoItem.sprites.size))

    open fun draw(canvas: Canvas, frame: Int, scaleType: ImageView.ScaleType) {
        renderer.applyScaleType(canvas.width, canvas.height, videoItem.videoSize.width.toFloat(), videoItem.videoSize.height.toFloat(), scaleType)
    }

    fun releaseSprites(sprites: List<SpriteItem>) {
        sprites.forEach(spritePool::release)
    }

    fun getSprites(frameIndex: Int): List<SpriteItem> {
        return videoItem.sprites.mapNotNull { layer ->
            var sprite: SpriteItem? = null
            // An index outside the layer's frames yields no sprite for that layer; for example,
            // index 5 on a layer with 3 frames.
            if (frameIndex in 0 until layer.frames.size) {
                val imageKey = layer.imageKey
                if (imageKey != null) {
                    // Matte layers are kept even when transparent; other layers need an alpha
                    // above 0 in this frame.
                    if (imageKey.endsWith(".matte") || layer.frames[frameIndex].alpha > 0.0) {
                        // All three fields are overwritten, so a reused sprite carries nothing
                        // over from its previous use.
                        sprite = spritePool.acquire() ?: SpriteItem()
                        sprite.matteKey = layer.matteKey
                        sprite.imageKey = layer.imageKey
                        sprite.frameEntity = layer.frames[frameIndex]
                    }
                }
            }
            sprite
        }
    }

    inner class SpriteItem(
        var matteKey: String? = null,
        var imageKey: String? = null,
        private var _frameEntity: FrameEntity? = null
    ) {
        /**
         * Reading this before a frame entity has been set throws; getSprites always sets it.
         */
        var frameEntity: FrameEntity
            get() = _frameEntity!!
            set(value) {
                _frameEntity = value
            }
    }
}
