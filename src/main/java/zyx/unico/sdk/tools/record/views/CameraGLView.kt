/*
 * Shows the camera preview through OpenGL ES 2 and can copy each frame to a video encoder. The
 * camera writes frames into a SurfaceTexture bound to an external texture. Each new frame triggers
 * requestRender, and onDrawFrame latches the frame and draws a full-view quad to the view. When an
 * encoder is set, onDrawFrame then draws the same frame again into an EGL window surface made over
 * the encoder's input surface. The public methods only store settings or hand work over with
 * queueEvent, so the renderer's camera, texture and encoder surface are touched only on the GL
 * thread.
 */
package zyx.unico.sdk.tools.record.views

import android.content.Context
import android.graphics.SurfaceTexture
import android.hardware.Camera
import android.opengl.EGL14
import android.opengl.EGLConfig
import android.opengl.EGLExt
import android.opengl.EGLSurface
import android.opengl.GLES11Ext
import android.opengl.GLES20
import android.opengl.GLSurfaceView
import app.media.VideoEncoder
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import javax.microedition.khronos.opengles.GL10

/**
 * Previews the camera on a GL surface and, while a [VideoEncoder] is set, renders every preview frame
 * into the encoder's input surface too.
 */
class CameraGLView(context: Context?) : GLSurfaceView(context) {
    private val renderer = CameraRenderer()
    /**
     * The wanted preview size is read only by openCamera, so a change applies the next time the
     * camera opens; a camera that is already open keeps its size.
     */
    private var previewWidth = 1280
    private var previewHeight = 720
    /**
     * openCamera takes the first camera id whose CameraInfo.facing equals this value and opens
     * nothing if no camera matches.
     */
    private var cameraFacing = Camera.CameraInfo.CAMERA_FACING_FRONT

    /** True when the device has a camera to preview. */
    val isReady: Boolean = Camera.getNumberOfCameras() > 0

    init {
        // Version 2 is required for the shader program built in onSurfaceCreated.
        setEGLContextClientVersion(2)
        setRenderer(renderer)
        // Frames are drawn only on requestRender, which onFrameAvailable calls once per camera
        // frame, so the render rate follows the camera.
        renderMode = RENDERMODE_WHEN_DIRTY
    }

    /** Sets the wanted camera preview size; the nearest supported size is used. */
    fun setPreviewSize(width: Int, height: Int) {
        previewWidth = width
        previewHeight = height
    }

    fun switchCamera(facing: Int) {
        cameraFacing = facing
        // The old camera is released first because openCamera returns early while a camera is
        // held.
        queueEvent {
            renderer.releaseCamera()
            renderer.openCamera()
        }
    }

    /** Frames go to [encoder] from now on; null detaches the previous one. */
    fun setVideoEncoder(encoder: VideoEncoder?) {
        // Queued so that the old encoder surface is destroyed on the GL thread, where its display
        // is current; the surface for the new encoder is created lazily in onDrawFrame.
        queueEvent { renderer.setEncoder(encoder) }
    }

    /** The GL context is lost while paused; onSurfaceCreated opens the camera again on resume. */
    override fun onPause() {
        // Frees the camera, the encoder surface and the SurfaceTexture on the GL thread; until
        // onSurfaceCreated runs again, onDrawFrame returns early because surfaceTexture is null.
        queueEvent { renderer.release() }
        super.onPause()
    }

    private inner class CameraRenderer : Renderer, SurfaceTexture.OnFrameAvailableListener {
        private var camera: Camera? = null
        private var surfaceTexture: SurfaceTexture? = null
        private var textureId = 0
        private var program = 0
        private val texMatrix = FloatArray(16)
        private var viewWidth = 0
        private var viewHeight = 0
        private var encoder: VideoEncoder? = null
        /**
         * EGL_NO_SURFACE means the surface over the encoder's input must be created at the next
         * frame.
         */
        private var encoderSurface: EGLSurface = EGL14.EGL_NO_SURFACE
        /**
         * Full-view quad as a triangle strip (bottom-left, bottom-right, top-left, top-right in
         * clip space); texCoords gives the matching corners from 0 to 1, which uTexMatrix then
         * maps onto the camera buffer.
         */
        private val vertices: FloatBuffer = floatBuffer(-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f)
        private val texCoords: FloatBuffer = floatBuffer(0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f)

        override fun onSurfaceCreated(gl: GL10?, config: javax.microedition.khronos.egl.EGLConfig?) {
            val textures = IntArray(1)
            GLES20.glGenTextures(1, textures, 0)
            textureId = textures[0]
            // Camera frames arrive as an external image, so the texture uses the OES external
            // target rather than GL_TEXTURE_2D.
            GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId)
            GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR)
            GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR)
            GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE)
            GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE)
            program = buildProgram()
            // The texture must exist before openCamera, which returns early when surfaceTexture is
            // null.
            surfaceTexture = SurfaceTexture(textureId).also { it.setOnFrameAvailableListener(this) }
            // The old EGL context is gone with its surfaces.
            encoderSurface = EGL14.EGL_NO_SURFACE
            openCamera()
        }

        override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {
            viewWidth = width
            viewHeight = height
        }

        override fun onDrawFrame(gl: GL10?) {
            val texture = surfaceTexture ?: return
            // Latches the newest camera frame into textureId; the transform matrix read next
            // belongs to that frame.
            texture.updateTexImage()
            texture.getTransformMatrix(texMatrix)
            GLES20.glViewport(0, 0, viewWidth, viewHeight)
            draw()
            // Without an encoder the frame ends here, and GLSurfaceView swaps the view surface as
            // usual.
            val encoder = encoder ?: return
            // The view's surfaces and context are saved so they can be made current again after
            // the encoder pass.
            val display = EGL14.eglGetCurrentDisplay()
            val drawSurface = EGL14.eglGetCurrentSurface(EGL14.EGL_DRAW)
            val readSurface = EGL14.eglGetCurrentSurface(EGL14.EGL_READ)
            val context = EGL14.eglGetCurrentContext()
            if (encoderSurface == EGL14.EGL_NO_SURFACE) {
                // If the encoder has no input surface yet, this frame is not encoded, and creation
                // is tried again on the next frame.
                val surface = encoder.inputSurface ?: return
                // The surface is made with the context's own config, so the same context can be
                // made current on it.
                encoderSurface = EGL14.eglCreateWindowSurface(display, currentConfig(display, context), surface, intArrayOf(EGL14.EGL_NONE), 0)
            }
            // The context stays the same, so the texture and program are shared; only the target
            // surface and the viewport change.
            EGL14.eglMakeCurrent(display, encoderSurface, encoderSurface, context)
            GLES20.glViewport(0, 0, encoder.width, encoder.height)
            draw()
            // Stamps the encoded frame with the camera timestamp of the latched frame, in
            // nanoseconds, rather than with the time of drawing.
            EGLExt.eglPresentationTimeANDROID(display, encoderSurface, texture.timestamp)
            EGL14.eglSwapBuffers(display, encoderSurface)
            // The view surface must be current again so that GLSurfaceView's own swap after
            // onDrawFrame presents the view pass.
            EGL14.eglMakeCurrent(display, drawSurface, readSurface, context)
            encoder.frameAvailableSoon()
        }

        override fun onFrameAvailable(surfaceTexture: SurfaceTexture?) {
            requestRender()
        }

        fun setEncoder(encoder: VideoEncoder?) {
            // Runs on the GL thread, so the current display is the one the surface was made on.
            if (encoderSurface != EGL14.EGL_NO_SURFACE) {
                EGL14.eglDestroySurface(EGL14.eglGetCurrentDisplay(), encoderSurface)
                encoderSurface = EGL14.EGL_NO_SURFACE
            }
            this.encoder = encoder
        }

        fun openCamera() {
            // Does nothing without a SurfaceTexture, with a camera already open, or when no camera
            // has the wanted facing.
            val texture = surfaceTexture ?: return
            if (camera != null) return
            val info = Camera.CameraInfo()
            val id = (0 until Camera.getNumberOfCameras()).firstOrNull {
                Camera.getCameraInfo(it, info)
                info.facing == cameraFacing
            } ?: return
            camera = Camera.open(id).also { cam ->
                val params = cam.parameters
                // Picks the supported size with the least summed width and height difference; for
                // 1280x720 wanted, 1280x960 (240) beats 960x720 (320) and 1920x1080 (1000).
                params.supportedPreviewSizes?.minByOrNull {
                    Math.abs(it.width - previewWidth) + Math.abs(it.height - previewHeight)
                }?.let { params.setPreviewSize(it.width, it.height) }
                // Continuous video focus is set only when it is listed, because setParameters
                // throws on an unsupported mode.
                if (params.supportedFocusModes?.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO) == true) {
                    params.focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO
                }
                // Orientation example: a front camera with orientation 270 is turned by 90, and a
                // back camera with orientation 90 keeps 90.
                cam.parameters = params
                // Portrait display: the front camera is mirrored, hence the opposite turn.
                cam.setDisplayOrientation(
                    if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) (360 - info.orientation % 360) % 360
                    else info.orientation
                )
                // The SurfaceTexture is set before startPreview so that frames go to it from the
                // first one on.
                cam.setPreviewTexture(texture)
                cam.startPreview()
            }
        }

        fun release() {
            // The camera is released first, so it stops writing to the texture before the texture
            // is released.
            releaseCamera()
            setEncoder(null)
            surfaceTexture?.release()
            surfaceTexture = null
        }

        fun releaseCamera() {
            camera?.let {
                it.stopPreview()
                it.release()
            }
            camera = null
        }

        private fun draw() {
            // Used for both the view pass and the encoder pass; it fills whatever viewport is set,
            // so glViewport alone sizes each target.
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
            GLES20.glUseProgram(program)
            val position = GLES20.glGetAttribLocation(program, "aPosition")
            val coord = GLES20.glGetAttribLocation(program, "aTexCoord")
            GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "uTexMatrix"), 1, false, texMatrix, 0)
            GLES20.glEnableVertexAttribArray(position)
            GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 0, vertices)
            GLES20.glEnableVertexAttribArray(coord)
            GLES20.glVertexAttribPointer(coord, 2, GLES20.GL_FLOAT, false, 0, texCoords)
            // Unit 0 matches sTexture, which is never set and so keeps its default of unit 0.
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
            GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId)
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
            GLES20.glDisableVertexAttribArray(position)
            GLES20.glDisableVertexAttribArray(coord)
        }

        /** The config of the GL context, so the encoder surface can share it. */
        private fun currentConfig(display: android.opengl.EGLDisplay, context: android.opengl.EGLContext): EGLConfig? {
            val id = IntArray(1)
            // Looks up the context's config id and asks eglChooseConfig for exactly that config;
            // if none is found, the returned entry is null.
            EGL14.eglQueryContext(display, context, EGL14.EGL_CONFIG_ID, id, 0)
            val configs = arrayOfNulls<EGLConfig>(1)
            val count = IntArray(1)
            EGL14.eglChooseConfig(display, intArrayOf(EGL14.EGL_CONFIG_ID, id[0], EGL14.EGL_NONE), 0, configs, 0, 1, count, 0)
            return configs[0]
        }

        private fun buildProgram(): Int {
            val program = GLES20.glCreateProgram()
            GLES20.glAttachShader(program, compile(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER))
            GLES20.glAttachShader(program, compile(GLES20.GL_FRAGMENT_SHADER, FRAGMENT_SHADER))
            GLES20.glLinkProgram(program)
            return program
        }

        private fun compile(type: Int, source: String): Int {
            val shader = GLES20.glCreateShader(type)
            GLES20.glShaderSource(shader, source)
            GLES20.glCompileShader(shader)
            return shader
        }
    }

    companion object {
        /**
         * Positions pass through unchanged; texture coordinates are multiplied by the
         * SurfaceTexture matrix, so the camera buffer's transform is applied.
         */
        private const val VERTEX_SHADER = """
            uniform mat4 uTexMatrix;
            attribute vec4 aPosition;
            attribute vec4 aTexCoord;
            varying vec2 vTexCoord;
            void main() {
                gl_Position = aPosition;
                vTexCoord = (uTexMatrix * aTexCoord).xy;
            }"""
        /**
         * Sampling an external texture needs the GL_OES_EGL_image_external extension and the
         * samplerExternalOES type.
         */
        private const val FRAGMENT_SHADER = """
            #extension GL_OES_EGL_image_external : require
            precision mediump float;
            uniform samplerExternalOES sTexture;
            varying vec2 vTexCoord;
            void main() {
                gl_FragColor = texture2D(sTexture, vTexCoord);
            }"""

        private fun floatBuffer(vararg values: Float): FloatBuffer =
            ByteBuffer.allocateDirect(values.size * 4).order(ByteOrder.nativeOrder()).asFloatBuffer().apply {
                put(values)
                position(0)
            }
    }
}
