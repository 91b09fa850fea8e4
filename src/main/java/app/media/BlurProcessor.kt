/*
 * Blurs full-size bitmaps on a fixed worker pool: each job draws the source, scaled down by the
 * configured factor and passed through a saturation filter, onto a white-filled bitmap, blurs it
 * with RenderScript, scales it back up with bicubic resize, and copies the result into a pooled
 * output bitmap handed to the callback on the worker thread. `configure` must run before
 * `blurAsync`, which otherwise answers null at once. Per-thread RenderScript resources live in
 * slots tagged with the configuration key, so slots built for an older size are destroyed instead
 * of reused. `lock` guards the slots and `ready`, `bitmapLock` guards the spare output bitmaps,
 * and a single background thread keeps refilling that bitmap pool.
 */
package app.media

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.os.Process
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.renderscript.ScriptIntrinsicResize
import android.util.Log
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory

class BlurProcessor private constructor(private val context: Context, private val parallelCount:Int, saturation: Float) {

    companion object Factory{
        // when true, the result is resized with Bitmap scaling instead of ScriptIntrinsicResize
        private val forceCompat = false

        /**
         * create a BlurProcessor, default saturation is 1.0f meaning normal color.
         */
        fun create(context: Context, parallelCount: Int):BlurProcessor{
            return  createWithSaturation(context, parallelCount, 1.0f)
        }

        /**
         * create a BlurProcessor with saturation parameters, if saturation is 0.0f, blur output will be grayscale.
         */
        fun createWithSaturation(context: Context, parallelCount: Int, saturation: Float):BlurProcessor{
            return  BlurProcessor(context, parallelCount, saturation)
        }
    }


    /**
     * Holds one worker's RenderScript context, scripts and allocations; `hash` is the
     * configuration key it was built for, which `releaseSlot` compares to decide between pooling
     * and destroying.
     */
    inner class BlurSlot(val renderScript: RenderScript,
                   val blurScript: ScriptIntrinsicBlur,
                   var resize: ScriptIntrinsicResize?,
                   val beforeBitmap: Bitmap,  val beforeCanvas: Canvas,
                   val beforeInput: Allocation, val blurOutput: Allocation, val afterOutput: Allocation,
                   val scaledWidth: Int, val scaledHeight: Int, val hash: String)

    private val lock = Any()
    private val bitmapLock = Any()
    
    var ready = false

    var width :Int = 0
        private set

    var height :Int = 0
        private set

    var scale :Float = 0f
        private set


    private val blurExecutor = Executors.newFixedThreadPool(parallelCount, PriorityThreadFactory())
    private val bitmapExecutor = Executors.newSingleThreadExecutor(PriorityThreadFactory())

    private val idleSlots = ArrayList<BlurSlot>()
    private var hash:String = ""

    private val spareBitmaps = ArrayList<Bitmap>()

    private var matrix:Matrix = Matrix()
    private val paint:Paint = Paint().apply { isFilterBitmap = false
        colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(saturation) })
    }


    /***
     * configure width, height and sampling scale before using, if width, height and scale are not changed, it will do nothing.
     * @param width bitmap width.
     * @param height bitmap height.
     * @param scale scale of intermediate image, in percent.
     */
    fun configure(width: Int, height: Int, scale: Int) {
        // The key encodes all three inputs; for example 1080, 1920 and 25 give "[1080,1920,25]"
        // and a scale of 0.25, so each slot's downscaled bitmap is 270x480.
        val key = "[$width,$height,$scale]"
        synchronized(lock) {
            //没有发生改变，则忽略
            if (key == this.hash && ready) return
        }
        // Every old idle slot and spare bitmap is freed before the new size is set, so nothing
        // sized for the old configuration stays pooled; busy slots carry the old key and are
        // destroyed when released.
        releaseAll()
        this.width = width
        this.height = height
        this.scale = scale.toFloat() / 100.0f
        this.hash = key
        matrix = Matrix()
        // The same matrix is used by every job to draw the full-size source into the downscaled
        // bitmap.
        matrix.postScale(this.scale, this.scale)
        synchronized(lock) {
            for (ctx in 0 until parallelCount) {
                idleSlots.add(createSlot())
                // pre-allocate two output bitmaps per slot
                scheduleSpareBitmap()
                scheduleSpareBitmap()
            }
            ready = true
        }
    }

    /**
     * Takes the oldest idle slot; if every slot is busy, it builds an extra one with the current
     * key, which then joins the pool on release as long as the key still matches.
     */
    private  fun acquireSlot():BlurSlot{
        return  synchronized(lock){
            if(idleSlots.isEmpty()){
                null
            }else{
                idleSlots.removeAt(0)
            }
        } ?: run {
            Log.w(BlurProcessor::class.java.simpleName, "insufficient resources have been temporarily allocated. please check if an exception is thrown...")
            return  createSlot()
        }

    }

    /**
     * If not configured, the callback runs synchronously on the caller's thread with null;
     * otherwise it later runs on a blur thread.
     */
    fun blurAsync(sourceBitmap: Bitmap, radius:Float, viewer:(bitmap: Bitmap?)->Unit){
        if(!ready){
            viewer(null)
            return
        }
        blurExecutor.execute(Runnable { blurAndDeliver(sourceBitmap, radius, viewer) })
    }

    private fun releaseSlot(slot: BlurSlot){
        synchronized(lock){
            // A slot is pooled again only if the processor is still configured for the same key;
            // otherwise its resources are destroyed here, and any error during destruction is
            // ignored.
            if (ready && slot.hash == hash) {
                idleSlots.add(slot)
            }else{
                try{
                    //释放内存
                    slot.afterOutput.destroy()
                    slot.blurOutput.destroy()
                    slot.beforeInput.destroy()
                    slot.resize?.destroy()
                    slot.blurScript.destroy()
                    slot.renderScript.destroy()
                }catch(ignore: Throwable){}
            }
        }


    }

    private fun createSlot():BlurSlot{
        val rs = RenderScript.create(context.applicationContext)
        val before = Bitmap.createBitmap((width * scale).toInt(), (height * scale).toInt(), Bitmap.Config.ARGB_8888)
        val beforeInput = Allocation.createFromBitmap(rs, before)!!
        val blurOutput = Allocation.createTyped(rs, beforeInput.type)
        //最终输出
        val afterOutput = Allocation.createFromBitmap(rs, Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888))
        var scaledWidth = width
        var scaledHeight = height
        // The scaled sizes are used only by the compatibility path; for scales below 0.42, a
        // 1080x1920 target gives 453x806, an extra intermediate size between the blurred bitmap
        // and the full size.
        if (scale < 0.42f) {
            scaledWidth = (scaledWidth * 0.42).toInt()
            scaledHeight = (scaledHeight * 0.42f).toInt()
        }
        val processor = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
        var resize:ScriptIntrinsicResize? = null
        if(!forceCompat) {
            resize = ScriptIntrinsicResize.create(rs)
        }
        return BlurSlot(rs, processor, resize, before, Canvas(before), beforeInput, blurOutput, afterOutput, scaledWidth, scaledHeight, hash)
    }

    /**
     * Takes the oldest spare bitmap if there is one, and always queues a replacement so the pool
     * stays roughly the same size; if the pool is empty, it allocates a new bitmap on the calling
     * thread.
     */
    private fun obtainBitmap(): Bitmap {
        val reusableBitmap: Bitmap? = synchronized(bitmapLock) {
            if (spareBitmaps.isNotEmpty()) {
                spareBitmaps.removeAt(0)
            } else {
                null
            }
        }
        scheduleSpareBitmap()
        return reusableBitmap ?: Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    }

    /**
     * Outputs already delivered to callers are not recycled, only bitmaps still in the spare list.
     * Locks are taken as `lock` then `bitmapLock`; `addSpareBitmap` takes only `bitmapLock`.
     */
    fun releaseAll() {
        synchronized(lock) {
            ready = false
            for (slot in idleSlots) {
                //释放内存
                slot.afterOutput.destroy()
                slot.blurOutput.destroy()
                slot.beforeInput.destroy()
                slot.resize?.destroy()
                slot.blurScript.destroy()
                slot.renderScript.destroy()
            }
            idleSlots.clear()
            synchronized(bitmapLock) {
                for (bitmap in spareBitmaps) {
                    bitmap.recycle()
                }
                spareBitmaps.clear()
            }
        }
    }

    private fun addSpareBitmap() {
        // Raises the OS priority of the bitmap thread, on top of the Java priority set by
        // `PriorityThreadFactory`.
        Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO)
        synchronized(bitmapLock) {
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            spareBitmaps.add(bitmap)
        }
    }

    private fun scheduleSpareBitmap() {
        bitmapExecutor.execute { addSpareBitmap() }
    }

    private fun blurAndDeliver(source: Bitmap, radius:Float, viewer:(bitmap: Bitmap?)->Unit) {
        Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO)
        //只过滤尺寸
        if(source.width != width || source.height != height){
            Log.w(BlurProcessor::class.java.simpleName, "the bitmap size does not match the allocated resource size, ignore...")
            return
        }
        if (width == 0 || height == 0) {
            Log.w(BlurProcessor::class.java.simpleName, "the bitmap size is 0, ignore...")
            return
        }
        //执行模糊变换
        try {
            val slot = acquireSlot()
            val start = System.currentTimeMillis()
            slot.beforeCanvas.drawColor(Color.WHITE)// 刷一下白色，在原图小于预计图的时候，补充的背景会被模糊成LCE区域
            // The unfiltered paint samples the nearest pixel while shrinking, and its colour
            // filter applies the saturation chosen at creation, 0 giving grayscale.
            slot.beforeCanvas.drawBitmap(source, matrix, paint)
            slot.beforeInput.copyFrom(slot.beforeBitmap)
            slot.blurScript.setRadius(radius)
            slot.blurScript.setInput(slot.beforeInput)
            slot.blurScript.forEach(slot.blurOutput)

            if (!forceCompat) {
                slot.resize!!.setInput(slot.blurOutput)
                // Bicubic resize fills `afterOutput`, which was allocated at the full width and
                // height, so the output matches the source size.
                slot.resize!!.forEach_bicubic(slot.afterOutput)
                try {
                    val after = obtainBitmap()
                    slot.afterOutput.copyTo(after)
                    viewer(after)
                } catch (error: Throwable) {
                    viewer(null)
                } finally {
                    releaseSlot(slot)
                    // In this path, the timing line is logged after every frame, whatever its
                    // duration.
                    Log.w(BlurProcessor::class.java.simpleName, "low performance!!! processing 1 frame takes:${(System.currentTimeMillis() - start)}ms")
                }
                return;
            }

            //兼容模式：不使用ScriptIntrinsicResize
            try {
                // The blurred pixels overwrite the slot's downscaled bitmap, so it must not be
                // reused before this frame finishes; the slot is released only in the `finally`
                // block.
                slot.blurOutput.copyTo(slot.beforeBitmap)
                //还原尺寸
                val before = if (slot.scaledWidth == width && slot.scaledHeight == height) {
                    slot.beforeBitmap
                } else {
                    Bitmap.createScaledBitmap(slot.beforeBitmap, slot.scaledWidth, slot.scaledHeight, true)
                }
                // The final upscale uses no filtering, so when no intermediate size is applied the
                // pixels are simply enlarged.
                viewer(Bitmap.createScaledBitmap(before, width, height, false))
            } catch (error: Throwable) {
                viewer(null)
            } finally {
                releaseSlot(slot)
                val takes = System.currentTimeMillis() - start
                if (takes > 24) {
                    Log.w(BlurProcessor::class.java.simpleName, "low performance!!! processing 1 frame takes:${takes}ms(compatibility mode)")
                }
            }
        } catch (ignore: Throwable) {
            // This catches failures in acquiring the slot or running the blur, so the callback
            // gets null instead of the exception escaping the pool thread.
            viewer(null)
        }

    }

    /**
     * Gives both executors' threads Java's maximum thread priority.
     */
    inner class PriorityThreadFactory : ThreadFactory {

        override fun newThread(r: Runnable): Thread {
            val thread = Thread(r)
            thread.priority = Thread.MAX_PRIORITY
            return thread
        }
    }


}
