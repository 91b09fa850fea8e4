/*
 * Runs a camera screen for real-person verification. Once camera permission is granted it shows a
 * live preview, and a capture freezes the current preview frame. A commit draws the action image
 * onto a copy of that frame, saves it as a JPEG and uploads it. The buttons switch between a
 * preview state and a result state, and a failed upload returns to the preview state. The preview
 * is released once, behind a flag, from whichever of onPause or onDestroy runs first while
 * finishing.
 */
package zyx.unico.sdk.main.authv2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import app.ui.binding.RealPersonAuthBinding2
import app.core.ActivityStack
import app.live.LiveEngine
import app.live.LiveEngineImpl
import app.ui.loading.LoadingDialog
import app.media.PressEffect
import app.media.UploadManager
import app.media.UploadManager.UploadStatus
import com.quaratia.xiaohuanle.R
import java.io.File
import java.io.FileOutputStream
import zyx.unico.sdk.basic.PermissionUtil
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.Util

class RealPersonAuthCaptureActivity : PureBaseActivity() {

    companion object {

        fun start(context: Context) { context.startActivity(Intent(context, RealPersonAuthCaptureActivity::class.java)) }
    }

    private val binding by lazy { RealPersonAuthBinding2.inflate(LayoutInflater.from(this)) }

    private val authManager: LiveEngine by lazy { LiveEngineImpl.getInstance() }

    /**
     * Set by the first releaseCamera call, so a later onPause or onDestroy does not stop the
     * preview or unbind press effects a second time.
     */
    private var released = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initView()
        // The preview starts only after CAMERA is granted; a denial closes the screen.
        PermissionUtil.requestPermissions(lifecycle, arrayOf("android.permission.CAMERA")) {
            if (it) startPreview()
            else supportFinishAfterTransition()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        releaseCamera()
    }

    override fun onPause() {
        super.onPause()
        // Releasing here only when finishing frees the camera early on exit, while an ordinary
        // pause keeps the preview running.
        if (isFinishing) releaseCamera()
    }

    private fun initView() {
        // In the result state, cancel acts as a retake: it restarts the preview, clears the frozen
        // frame and restores the capture-state buttons; otherwise it behaves as back.
        binding.cancelButton.setDebouncedClickListener { if (binding.captureResultView.visibility == View.VISIBLE) { startPreview(); binding.captureResultView.setImageBitmap(null); binding.captureResultView.visibility = View.GONE; binding.cancelButton.setText(R.string.cancel); binding.commitButton.visibility = View.GONE; binding.captureButton.visibility = View.VISIBLE; binding.captureButton.isEnabled = true } else onBackPressed() }
        binding.captureButton.setDebouncedClickListener { takePicture() }
        binding.commitButton.setDebouncedClickListener { uploadCapture() }
        PressEffect.bind(binding.cancelButton, binding.captureButton, binding.commitButton)
    }

    /**
     * The preview renders into binding.preview, and takePicture reads the frame from that
     * container's first child.
     */
    private fun startPreview() = authManager.startPreview(binding.preview, false)

    private fun takePicture() {
        // Nothing happens unless the first child is a TextureView with a frame bitmap available.
        if (binding.preview.childCount != 0) {
            val textureView = (binding.preview.getChildAt(0) as? TextureView) ?: return
            textureView.bitmap?.let {
                // Capture is disabled and the preview stopped, so the bitmap now shown is the one
                // uploadCapture reads.
                binding.captureButton.isEnabled = false
                binding.captureResultView.setImageBitmap(it)
                binding.captureResultView.visibility = View.VISIBLE
                authManager.stopPreview()
                binding.captureButton.visibility = View.GONE
                binding.cancelButton.setText(R.string.re_capture)
                binding.commitButton.visibility = View.VISIBLE
            }
        }
    }

    private fun uploadCapture() {
        val captureBitmap = (binding.captureResultView.drawable as? BitmapDrawable)?.bitmap ?: return
        val authBitmap = (binding.authAction.drawable as BitmapDrawable).bitmap ?: return
        val loadingDialog = LoadingDialog.Builder(this).build().apply { show() }
        Util.runAsync {
            // Canvas needs a mutable bitmap, so drawing goes into an ARGB_8888 copy and the
            // displayed frame is left as it is.
            val outputBitmap = captureBitmap.copy(Bitmap.Config.ARGB_8888, true)
            val canvas = Canvas(outputBitmap)
            // Example: with a 1920 px tall frame, a 300 px action image and 162 dp at 3x density
            // (486 px), top = 1920 − 300 − 486 = 1134, with the image flush to the left edge.
            val left = 0F
            // Overlay the action image near the bottom of the captured frame
            val top = (outputBitmap.height - authBitmap.height).toFloat() - Util.dpToPx(162)
            canvas.drawBitmap(authBitmap, left, top, null)
            // A timestamped name keeps captures from overwriting each other.
            val outputFile = File(Util.appContext.externalCacheDir, "real_person_auth_capture_${System.currentTimeMillis()}.jpg")
            val outputStream = FileOutputStream(outputFile)
            outputBitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream)
            // The stream is closed before the upload so the JPEG is fully written to disk.
            outputStream.close()
            // The callback may arrive off the main thread, so views and the dialog are touched
            // only after switching back. Statuses other than SUCCESS and FAILED are ignored.
            UploadManager.uploadFilePath(outputFile.absolutePath) { status, _, _, result ->
                if (status == UploadStatus.SUCCESS) {
                    outputFile.delete()
                    runOnUiThread {
                    loadingDialog.dismiss()
                    // In resultMode the caller receives the url through RESULT_OK. Otherwise any
                    // RealPersonAuthActivity is closed and the result screen opens with the url.
                    if (intent.getBooleanExtra("resultMode", false)) {
                        setResult(Activity.RESULT_OK, Intent().putExtra("url", result))
                    } else {
                        ActivityStack.getInstance().finishActivities(RealPersonAuthActivity::class.java)
                        RealPersonAuthResultActivity.start(this, result)
                    }
                    // Both branches end by leaving this screen, unless it is already finishing or
                    // destroyed.
                    if (!isFinishing && !isDestroyed) { onBackPressed() }
                    }
                } else if (status == UploadStatus.FAILED) {
                    // A failure deletes the file and restores the same preview state as the retake
                    // path, so the user can capture again.
                    Util.runOnMainThread {
                        Util.showToast("上传失败，请重试")
                        outputFile.delete()
                        startPreview()
                        binding.captureResultView.setImageBitmap(null)
                        binding.captureResultView.visibility = View.GONE
                        binding.captureButton.visibility = View.VISIBLE
                        binding.captureButton.isEnabled = true
                        binding.cancelButton.setText(R.string.cancel)
                        binding.commitButton.visibility = View.GONE
                        loadingDialog.dismiss()
                    }
                }
            }
        }
    }

    private fun releaseCamera() {
        if (released) return
        released = true
        authManager.stopPreview()
        PressEffect.unbind(binding.cancelButton, binding.captureButton, binding.commitButton)
    }
}
