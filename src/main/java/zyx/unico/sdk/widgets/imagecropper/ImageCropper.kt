/*
 * Full-screen image cropping view. crop() decodes an image from a content Uri with its EXIF
 * orientation applied, fits it to the image view and shows it under a fixed overlay frame. One
 * finger drags the image and two fingers pinch-scale it; on finger-up an animation pulls the
 * transform back so the image still covers the frame. Submit maps the frame back into bitmap
 * pixels, cuts that region, optionally resizes it, passes it to the CropCallback with the tag and
 * then dismisses. Builder attaches one instance to an activity's decor view, replacing any earlier
 * one, and the companion object holds the downsampling decode helpers.
 */
package zyx.unico.sdk.widgets.imagecropper

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.net.Uri
import android.provider.MediaStore
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.quaratia.xiaohuanle.R

import java.io.File
import java.io.IOException

import kotlin.math.max
import kotlin.math.sqrt

import com.tencent.bugly.crashreport.CrashReport
import androidx.exifinterface.media.ExifInterface
import pa.crop.ImageCropHolder

import zyx.unico.sdk.tools.Util

/**
 * Acts as its own gesture listener and click listener; onTouchEvent handles pointer changes and
 * finger-up itself before handing every event to the GestureDetector.
 */
class ImageCropper : FrameLayout, GestureDetector.OnGestureListener, View.OnClickListener {

    private var backView: View? = null
    private var submitView: View? = null
    private val titleView: TextView
    private val sourceImageView: ImageView
    private val overlayView: OverlayView
    /**
     * True while a snap-back or dismiss animation runs; onClick ignores all taps while it is set.
     */
    private var animating: Boolean = false
    private var callback: CropCallback? = null
    private var tag: String? = null
    private var sourceBitmap: Bitmap? = null
    private val gestureDetector: GestureDetector
    /**
     * Smallest scale at which the fitted bitmap still covers the overlay, set in cropInternal;
     * pinching may go down to half of it, and finger-up raises the scale back to it.
     */
    private var minScale: Float = 0f
    /**
     * Scale and translation captured at touch-down or at second-finger-down; pinch results are
     * computed from these rather than accumulated per event.
     */
    private var startScale: Float = 0f
    private var startTranslationX: Float = 0f
    private var startTranslationY: Float = 0f
    /**
     * Finger spacing at the first pinch scroll event; 0 means it has not been taken yet.
     */
    private var startDistance: Float = 0f
    /**
     * Two-finger midpoint at the first pinch scroll event; both coordinates 0 means it has not
     * been taken yet.
     */
    private var pinchCenterX: Float = 0f
    private var pinchCenterY: Float = 0f
    private var pinching: Boolean = false
    private var animator: ViewPropertyAnimator? = null
    /**
     * When true and both output sizes are nonzero, the cropped region is resized to exactly
     * outputWidth by outputHeight.
     */
    private var outputFixedSize: Boolean = false
    private var outputWidth: Int = 0
    private var outputHeight: Int = 0

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        gestureDetector = GestureDetector(context, this)
        LayoutInflater.from(context).inflate(R.layout.image_cropper_layout, this)
        backView = findViewById<View>(R.id.vBack).also { it.setOnClickListener(this) }
        submitView = findViewById<View>(R.id.vSubmit).also { it.setOnClickListener(this) }
        titleView = findViewById(R.id.vTitle)
        sourceImageView = findViewById(R.id.i_source)
        overlayView = findViewById(R.id.v_overlay)
        setBackgroundColor(Color.BLACK)
        // Stays invisible until cropInternal runs with a laid-out size.
        visibility = View.INVISIBLE
    }

    /**
     * Returns true and runs the back button's dismiss path while the view is not GONE, so the host
     * can consume the back press; once a dismiss fade has finished the view is GONE and this
     * returns false.
     */
    fun onBackPressed(): Boolean {
        if (View.GONE != visibility) {
            backView!!.performClick()
            return true
        } else {
            return false
        }
    }

    override fun onClick(v: View) {
        // Taps during an animation are dropped, so a crop is never taken from a transform that is
        // still moving.
        if (animating) return
        when (v) {
            submitView -> {
                if (null != callback) {
                    // map the overlay frame back onto the bitmap's own pixels
                    val left = Math.min(sourceBitmap!!.width, Math.max(0, (((sourceBitmap!!.width * sourceImageView.scaleX - overlayView.overlayWidth) / 2f - sourceImageView.translationX) / sourceImageView.scaleX).toInt()))
                    // Left and top come from the frame's offset inside the scaled image. For
                    // example, bitmap width 1080, scale 1.5, frame width 600 and translationX 0
                    // give ((1620 - 600) / 2 - 0) / 1.5 = 340; each value is clamped to 0 through
                    // the bitmap size.
                    val top = Math.min(sourceBitmap!!.height, Math.max(0, (((sourceBitmap!!.height * sourceImageView.scaleY - overlayView.overlayHeight) / 2f - sourceImageView.translationY) / sourceImageView.scaleY).toInt()))
                    // Region size is the frame size divided by the scale (600 / 1.5 = 400 in the
                    // example), cut short so that left + width never passes the bitmap edge.
                    val width = Math.min((overlayView.overlayWidth / sourceImageView.scaleX).toInt(), sourceBitmap!!.width - left)
                    val height = Math.min((overlayView.overlayHeight / sourceImageView.scaleY).toInt(), sourceBitmap!!.height - top)
                    var cropBitmap = Bitmap.createBitmap(sourceBitmap!!, left, top, width, height)
                    // The product test skips resizing when either requested dimension is 0.
                    if (outputFixedSize && outputWidth * outputHeight != 0 ) {
                        cropBitmap = Bitmap.createScaledBitmap(cropBitmap, outputWidth, outputHeight, true)
                    }
                    callback!!.onCropped(cropBitmap, tag)
                    dismiss()
                }
            }

            backView -> {
                dismiss()
            }
        }
    }

    /**
     * Snapshots the current transform when the first finger goes down; single-finger scrolls apply
     * deltas directly, while pinch math starts from these values.
     */
    override fun onDown(e: MotionEvent): Boolean {
        startScale = sourceImageView.scaleX
        startTranslationX = sourceImageView.translationX
        startTranslationY = sourceImageView.translationY
        return true
    }

    override fun onShowPress(e: MotionEvent) {
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        return false
    }

    /**
     * With one finger the image moves by the scroll delta; distanceX is the old position minus the
     * new one, hence the subtraction.
     */
    override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        try {
            if (!pinching) {
                sourceImageView.translationX = sourceImageView.translationX - distanceX
                sourceImageView.translationY = sourceImageView.translationY - distanceY
            } else {
                // Distance between pointers 0 and 1. If a pointer index is not present, getX
                // throws IllegalArgumentException, which is caught below, and the image keeps its
                // previous transform.
                val distance = sqrt((e2.getX(1) - e2.getX(0)) * (e2.getX(1) - e2.getX(0)) + (e2.getY(1) - e2.getY(0)) * (e2.getY(1) - e2.getY(0)).toDouble()).toFloat()
                if (startDistance == 0f) {
                    startDistance = distance
                }
                // Scale changes linearly with the change in finger spacing, one unit per 80% of
                // this view's width. With startScale 1, width 1000 and fingers 200 px further
                // apart, the scale becomes 1 + 200 / 800 = 1.25.
                var scale = startScale + (distance - startDistance) / (width * 0.8f)
                // Floored at half of minScale; finger-up then animates the scale back up to
                // minScale.
                if (scale < minScale / 2f) {
                    scale = minScale / 2f
                }
                sourceImageView.scaleX = scale
                sourceImageView.scaleY = scale
                val moveX = (e2.getX(1) + e2.getX(0)) / 2
                val moveY = (e2.getY(1) + e2.getY(0)) / 2
                // The midpoint of the first pinch event is the reference point, and the image then
                // follows later midpoint movement from the start translation.
                if (pinchCenterX == 0f && pinchCenterY == 0f) {
                    pinchCenterX = moveX
                    pinchCenterY = moveY
                }
                sourceImageView.translationX = startTranslationX + (moveX - pinchCenterX)
                sourceImageView.translationY = startTranslationY + (moveY - pinchCenterY)
            }
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
        return false
    }

    override fun onLongPress(e: MotionEvent) {
    }

    override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        return false
    }

    /**
     * Pointer and up actions are handled here because OnGestureListener has no callbacks for them.
     * Returning the detector's result, which is true from onDown, keeps the event stream coming to
     * this view.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action and MotionEvent.ACTION_MASK) {
            // Only the first extra finger starts a pinch; resetting startDistance and the center
            // to 0 makes the next scroll take fresh reference values.
            MotionEvent.ACTION_POINTER_DOWN -> {
                if (!pinching) {
                    pinching = true
                    startDistance = 0f
                    pinchCenterX = 0f
                    pinchCenterY = 0f
                    startScale = sourceImageView.scaleX
                    startTranslationX = sourceImageView.translationX
                    startTranslationY = sourceImageView.translationY
                }
            }

            MotionEvent.ACTION_POINTER_UP -> {
                // pointerCount still includes the finger being lifted, so the pinch ends when
                // fewer than two fingers remain; with three fingers down, lifting one keeps the
                // pinch going.
                if (event.pointerCount - 1 < 2) {
                    pinching = false
                }
            }

            MotionEvent.ACTION_UP -> {
                // animate back so the image keeps covering the overlay
                var positionScale = sourceImageView.scaleX
                if (positionScale < minScale) {
                    positionScale = minScale
                }
                // Translation is clamped to plus or minus half the overhang of the scaled bitmap
                // beyond the frame. With bitmap width 1080, scale 1 and frame 600 the limit is
                // ±240, so translationX 300 becomes 240.
                val halfViewWidth = ((sourceBitmap!!.width * positionScale - overlayView.overlayWidth) / 2f).let { if (sourceImageView.translationX > it) it else if (sourceImageView.translationX < -it) -it else sourceImageView.translationX }
                val halfViewHeight = ((sourceBitmap!!.height * positionScale - overlayView.overlayHeight) / 2f).let { if (sourceImageView.translationY > it) it else if (sourceImageView.translationY < -it) -it else sourceImageView.translationY }

                // Animates only when the scale or translation actually changes; any earlier
                // snap-back is cancelled first.
                if (!(positionScale == sourceImageView.scaleX && halfViewHeight == sourceImageView.translationY && halfViewWidth == sourceImageView.translationX)) {
                    animator?.cancel()
                    animator = sourceImageView.animate().scaleX(positionScale).scaleY(positionScale).translationX(halfViewWidth).translationY(halfViewHeight).also {
                        it.setListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationStart(animation: Animator) {
                                animating = true
                            }

                            override fun onAnimationEnd(animation: Animator) {
                                animating = false
                            }

                            override fun onAnimationCancel(animation: Animator) {
                                animating = false
                            }
                        })
                    }
                    animator?.start()
                }
            }
        }
        return gestureDetector.onTouchEvent(event)
    }

    /**
     * Clears the holder reference at once, fades out, then sets the view to GONE and restores
     * alpha to 1 so a later crop shows it opaque; animating blocks clicks during the fade.
     */
    fun dismiss() {
        ImageCropHolder.instance.clearViewCropper()
        animate().alpha(0f).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                animating = true
            }

            override fun onAnimationEnd(animation: Animator) {
                animating = false
                visibility = View.GONE
                alpha = 1f
            }
        }).start()
    }

    /**
     * Registers this view with ImageCropHolder and runs the crop 100 ms later on the view's
     * message queue. If this view still has zero width or height by then, cropInternal returns
     * without showing anything.
     */
    fun crop(sourceUri: Uri, outputWidth: Int, outputHeight: Int, isCircleOverlay: Boolean, tag: String) {
        Util.logDebug("cropper crop sourceUri $sourceUri outputWidth $outputWidth outputHeight $outputHeight isCircleOverlay $isCircleOverlay tag $tag")
        ImageCropHolder.instance.setViewCropper(this)
        postDelayed({ cropSafely(sourceUri, outputWidth, outputHeight, isCircleOverlay, tag) }, 100)
    }

    /**
     * Catches any throwable from decoding or scaling. Out-of-memory shows one toast and requests
     * garbage collection; anything else shows another toast and is reported through CrashReport.
     * In both cases the view is dismissed.
     */
    private fun cropSafely(sourceUri: Uri, outputWidth: Int, outputHeight: Int, isCircleOverlay: Boolean, tag: String) {
        try {
            cropInternal(sourceUri, outputWidth, outputHeight, isCircleOverlay, tag)
        } catch (e: Throwable) {
            e.printStackTrace()
            if (e is OutOfMemoryError) {
                Util.showToast("裁剪失败 请换个图片试试 [1099]")
                System.gc()
            } else {
                Util.showToast("裁剪失败 请换个图片试试 [1088]")
                CrashReport.postCatchedException(e)
            }
            dismiss()
        }
    }

    /**
     * Needs a completed layout, because the fit uses the image view's measured width and height.
     */
    private fun cropInternal(sourceUri: Uri, outputWidth: Int, outputHeight: Int, isCircleOverlay: Boolean, tag: String) {
        Util.logDebug("cropper cropInternal sourceUri $sourceUri outputWidth $outputWidth outputHeight $outputHeight isCircleOverlay $isCircleOverlay tag $tag width $width height $height")
        if (width * height == 0) return
        visibility = View.VISIBLE
        this.tag = tag
        this.outputWidth = outputWidth
        this.outputHeight = outputHeight
        overlayView.setupOverlay(outputWidth, outputHeight, isCircleOverlay)
        val context = context
        // Replaces any previous source bitmap.
        sourceBitmap = decodeOriented(context, sourceUri)
        // fit the bitmap to the image view, then work out the smallest scale that still fills the overlay
        if (1f * sourceBitmap!!.width / sourceBitmap!!.height > 1f * sourceImageView.width / sourceImageView.height) {
            sourceBitmap = Bitmap.createScaledBitmap(sourceBitmap!!, sourceImageView.width, (1f * sourceBitmap!!.height * sourceImageView.width / sourceBitmap!!.width).toInt(), true)
            // Example of a bitmap wider than the view: a 1080 x 1920 view scales a 4000 x 3000
            // bitmap to 1080 x 810, and a 600 x 600 frame gives minScale = max(600/1080, 600/810)
            // ≈ 0.74.
            minScale = max(
                (1f * overlayView.overlayWidth / sourceImageView.width),
                (1f * overlayView.overlayHeight / sourceBitmap!!.height)
            )
        } else {
            // Otherwise the bitmap is fitted to the view height, and its width follows the aspect
            // ratio.
            sourceBitmap = Bitmap.createScaledBitmap(sourceBitmap!!, (1f * sourceBitmap!!.width * sourceImageView.height / sourceBitmap!!.height).toInt(), sourceImageView.height, true)
            minScale = max(
                (1f * overlayView.overlayWidth / sourceBitmap!!.width),
                (1f * overlayView.overlayHeight / sourceImageView.height)
            )
        }
        // Starts at scale 1 (the fitted size) unless the frame needs more, centered with zero
        // translation.
        var scale = if (minScale > 1f) minScale else 1f
        sourceImageView.translationX = 0f
        sourceImageView.translationY = 0f
        sourceImageView.scaleX = scale
        sourceImageView.scaleY = scale
        sourceImageView.setImageBitmap(sourceBitmap)
    }

    fun setCallback(callback: CropCallback?) {
        this.callback = callback
    }

    fun setOutputFixedSize(outputFixedSize: Boolean) {
        this.outputFixedSize = outputFixedSize
    }

    /**
     * Sets the height of the v_fit view by replacing its layout params with LinearLayout params.
     */
    fun setTranslucentStatus(translucentStatusHeight: Int) {
        findViewById<View>(R.id.v_fit).layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, translucentStatusHeight)
    }

    /**
     * Receives the cut bitmap together with the tag that was passed to crop.
     */
    interface CropCallback {
        fun onCropped(cropped: Bitmap, tag: String?)
    }

    /**
     * Obtained only through create(); it configures a new cropper before attach() adds it to the
     * activity's decor view.
     */
    class Builder {
        private val cropper: ImageCropper
        private val rootView: ViewGroup

        private constructor(activity: Activity) {
            cropper = ImageCropper(activity).also {
                it.id = R.id.view_image_cropper
            }
            rootView = activity.window.decorView as ViewGroup
        }

        fun attach(): ImageCropper {
            // Removes any earlier cropper with the same id anywhere in the decor tree first, so
            // only this one is attached.
            removeExisting(rootView)
            rootView.addView(cropper)
            return cropper
        }

        /**
         * Walks the tree depth-first, removing matching children and descending into every child
         * that is a ViewGroup.
         */
        private fun removeExisting(group: ViewGroup) {
            for (i in 0..<group.childCount) {
                val child = group.getChildAt(i)
                if (child?.id == R.id.view_image_cropper) {
                    group.removeView(child)
                }
                if (child is ViewGroup) {
                    removeExisting(child)
                }
            }
        }

        fun setTitle(title: String?): Builder {
            cropper.titleView.text = title
            return this
        }

        fun setCallback(cb: CropCallback?): Builder {
            cropper.setCallback(cb)
            return this
        }

        fun setTranslucentStatus(translucentStatusHeight: Int): Builder {
            cropper.setTranslucentStatus(translucentStatusHeight)
            return this
        }

        companion object {
            fun create(activity: Activity): Builder {
                return Builder(activity)
            }
        }
    }

    /**
     * Decode helpers; each one downsamples toward Util's screen size before loading pixels.
     */
    companion object BitmapLoader {

        /**
         * Looks up the MediaStore DATA column for the Uri to get a file path, then decodes that
         * file; returns null when no path is found.
         */
        fun decodeFromFilePath(context: Context, uri: Uri): Bitmap? {
            var bitmap: Bitmap? = null
            val filePathColumn = arrayOf(MediaStore.Images.Media.DATA)
            var filePath: String? = null
            context.contentResolver.query(uri, filePathColumn, null, null, null)?.let { cursor ->
                cursor.moveToFirst()
                val columnIndex = cursor.getColumnIndex(filePathColumn[0])
                try {
                    filePath = cursor.getString(columnIndex)
                } catch (e: Throwable) {
                    e.printStackTrace()
                } finally {
                    cursor.close()
                }
            }
            if (filePath == null || filePath!!.isEmpty()) return null
            val img = File(filePath)
            val options = BitmapFactory.Options()
            // The bounds-only pass reads outWidth and outHeight without allocating pixels, for
            // calculateInSampleSize.
            options.inJustDecodeBounds = true
            BitmapFactory.decodeFile(img.absolutePath, options)
            options.inSampleSize = calculateInSampleSize(options, Util.screenWidth, Util.screenHeight)
            options.inJustDecodeBounds = false
            var decoded = false
            // keep halving the resolution until the bitmap fits in memory
            while (!decoded) {
                try {
                    bitmap = BitmapFactory.decodeFile(img.absolutePath, options)
                    decoded = true
                } catch (tooLarge: OutOfMemoryError) {
                    tooLarge.printStackTrace()
                    // After each out-of-memory failure, inSampleSize goes up by one (for example
                    // 4, then 5) and the decode is retried.
                    options.inSampleSize++
                }
            }
            return bitmap
        }

        /**
         * Decoding through a file descriptor comes first; the MediaStore path is the fallback when
         * that throws or returns null. The EXIF orientation then becomes a rotation plus an
         * optional horizontal mirror, applied in one transform.
         */
        private fun decodeOriented(context: Context, sourceUri: Uri): Bitmap? {
            var bitmap: Bitmap? = null
            try {
                bitmap = decodeFromDescriptor(context, sourceUri)
            } catch (e: Exception) {
            }
            if (null == bitmap) {
                try {
                    bitmap = decodeFromFilePath(context, sourceUri)
                } catch (e: Exception) {
                }
            }

            val exifOrientation = readExifOrientation(context, sourceUri)
            val degrees = exifToDegrees(exifOrientation)
            val scaleX = exifToScaleX(exifOrientation)

            val matrix = Matrix()
            // preRotate followed by postScale applies the rotation first, then the mirror across
            // the vertical axis.
            if (degrees != 0) {
                matrix.preRotate(degrees.toFloat())
            }
            if (scaleX != 1) {
                matrix.postScale(scaleX.toFloat(), 1f)
            }

            // An identity matrix means orientation 0, 1 or any other unmapped value, so the
            // decoded bitmap is returned untouched.
            if (!matrix.isIdentity) {
                bitmap = transformBitmap(bitmap!!, matrix)
            }

            return bitmap
        }

        /**
         * Returns the transformed copy and recycles the input when a new bitmap was created. If
         * createBitmap runs out of memory or returns the same object, the input is returned as is.
         */
        private fun transformBitmap(bitmap: Bitmap, transformMatrix: Matrix): Bitmap {
            var converted: Bitmap? = null
            try {
                converted = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, transformMatrix, true)
                if (bitmap != converted) {
                    bitmap.recycle()
                    return converted
                }
            } catch (e: OutOfMemoryError) {
                e.printStackTrace()
            }
            return bitmap
        }

        /**
         * Uses the same two-pass downsampling as decodeFromFilePath, reading through a read-only
         * file descriptor; returns null when the resolver gives no descriptor.
         */
        private fun decodeFromDescriptor(context: Context, sourceUri: Uri): Bitmap? {
            val parcelFileDescriptor = context.contentResolver.openFileDescriptor(sourceUri, "r")
                ?: return null
            val descriptor = parcelFileDescriptor.fileDescriptor
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            BitmapFactory.decodeFileDescriptor(descriptor, null, options)
            options.inSampleSize = calculateInSampleSize(options, Util.screenWidth, Util.screenHeight)
            options.inJustDecodeBounds = false
            var decoded = false
            var bitmap: Bitmap? = null
            while (!decoded) {
                try {
                    bitmap = BitmapFactory.decodeFileDescriptor(descriptor, null, options)
                    decoded = true
                } catch (tooLarge: OutOfMemoryError) {
                    tooLarge.printStackTrace()
                    options.inSampleSize++
                }
            }
            Util.closeQuietly(parcelFileDescriptor)
            return bitmap
        }

        /**
         * Returns 0 when the stream cannot be opened or reading throws IOException, and 0 maps to
         * no rotation and no mirror.
         */
        private fun readExifOrientation(context: Context, imageUri: Uri): Int {
            var orientation = 0
            try {
                val stream = context.contentResolver.openInputStream(imageUri) ?: return 0
                val exif = ExifInterface(stream)
                orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)
                Util.closeQuietly(stream)
            } catch (exception: IOException) {
                exception.printStackTrace()
            }
            return orientation
        }

        /**
         * Doubles from 1 until both dimensions divided by it fit the requested size. A 4000 x 3000
         * image against 1080 x 1920 goes 1, 2, 4 and returns 4, which gives 1000 x 750.
         */
        private fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
            val height = options.outHeight
            val width = options.outWidth
            var inSampleSize = 1
            if (height > reqHeight || width > reqWidth) {
                while (height / inSampleSize > reqHeight || width / inSampleSize > reqWidth) {
                    inSampleSize *= 2
                }
            }
            return inSampleSize
        }

        /**
         * Orientation codes 5 and 6 map to 90 degrees, 3 and 4 to 180, and 7 and 8 to 270; codes
         * 4, 5 and 7 also carry a mirror, which exifToScaleX handles.
         */
        private fun exifToDegrees(exifOrientation: Int): Int {
            when (exifOrientation) {
                6, 5 -> return 90
                3, 4 -> return 180
                8, 7 -> return 270
            }
            return 0
        }

        /**
         * Returns -1 for the mirrored orientations 2, 4, 5 and 7, which decodeOriented turns into
         * a horizontal flip.
         */
        private fun exifToScaleX(exifOrientation: Int): Int {
            return when (exifOrientation) {
                2, 4, 5, 7 -> -1

                else -> 1
            }
        }

    }

}
