/*
 * Runs one media pick or camera capture without a UI of its own and turns the result into a File
 * in the cache dir. onCreate registers both result launchers first. Then, only on a fresh
 * creation, it starts the launcher chosen by the mediaType argument. A GetContent result goes
 * through copyToCache, which copies on a background thread and posts the callback back to the main
 * thread. A TakePicture success hands over cameraFile directly. Null results, failed captures and
 * streams that cannot be opened all end in close.
 */
package zyx.unico.sdk.main.personal.others

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import java.io.File

/**
 * Headless picker added by AlbumUtils.pickImage: mediaType 2 takes a photo with the camera, 3 picks a
 * video, anything else picks an image from the album. The chosen media is copied into the cache dir
 * and handed to the compress callback; a cancel just removes the fragment.
 */
class SelectImgFragment : Fragment() {

    /**
     * Set by the caller after creation. While it is null, a picked file is still written to the
     * cache dir but nobody is told.
     */
    private var compressCallback: ((File) -> Unit)? = null
    /**
     * Remembered between the camera launch and its result, because TakePicture only reports
     * success as a boolean and not which file it wrote.
     */
    private var cameraFile: File? = null
    private lateinit var pickLauncher: ActivityResultLauncher<String>
    private lateinit var cameraLauncher: ActivityResultLauncher<Uri>

    fun setCompressCallback(callback: (File) -> Unit) {
        compressCallback = callback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both launchers are registered on every onCreate, recreation included, because a result
        // only reaches a launcher registered before the fragment starts.
        pickLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            if (uri == null) close() else copyToCache(uri)
        }
        cameraLauncher = registerForActivityResult(ActivityResultContracts.TakePicture()) { taken ->
            val file = cameraFile
            if (taken && file != null) compressCallback?.invoke(file) else close()
        }
        // After a recreation the picker or camera is already open, so launching again would open a
        // second one; the registrations above are all that is needed to receive the result.
        if (savedInstanceState != null) return
        val mediaType = requireArguments().getInt("mediaType")
        when (mediaType) {
            2 -> {
                // The timestamp gives every capture its own file. The FileProvider authority is
                // the package name plus .fileprovider and must be declared with exactly that
                // authority, or getUriForFile throws.
                val file = File(requireContext().cacheDir, "camera_${System.currentTimeMillis()}.jpg")
                cameraFile = file
                cameraLauncher.launch(FileProvider.getUriForFile(requireContext(), requireContext().packageName + ".fileprovider", file))
            }
            3 -> pickLauncher.launch("video/*")
            else -> pickLauncher.launch("image/*")
        }
    }

    private fun copyToCache(uri: Uri) {
        // The suffix depends on mediaType alone: 3 gives .mp4 and anything else .jpg, whatever the
        // picked content really is.
        val suffix = if (requireArguments().getInt("mediaType") == 3) ".mp4" else ".jpg"
        val file = File(requireContext().cacheDir, "pick_${System.currentTimeMillis()}$suffix")
        // The stream is opened on the main thread so that a null stream can close the fragment at
        // once; only the byte copy runs on the worker thread.
        val input = requireContext().contentResolver.openInputStream(uri)
        if (input == null) {
            close()
            return
        }
        Thread {
            input.use { src -> file.outputStream().use { src.copyTo(it) } }
            // Posting to the main looper makes the callback run on the UI thread, as the camera
            // result callback does.
            Handler(Looper.getMainLooper()).post { compressCallback?.invoke(file) }
        }.start()
    }

    private fun close() {
        // commitAllowingStateLoss lets the removal go through even when a result arrives after the
        // host has saved its state.
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }

    companion object {
        /**
         * Everything goes into the arguments bundle, so it survives recreation; onCreate and
         * copyToCache read mediaType back from it.
         */
        fun newInstance(mediaType: Int, maxCount: Int, minCount: Int, showCamera: Boolean, extraFlag: Int) = SelectImgFragment().apply {
            arguments = Bundle().apply {
                putInt("mediaType", mediaType)
                putInt("maxCount", maxCount)
                putInt("minCount", minCount)
                putBoolean("showCamera", showCamera)
                putInt("extraFlag", extraFlag)
            }
        }
    }
}
