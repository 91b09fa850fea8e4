/*
 * Hosts a video recording screen that is started for a result and reports a recorded output path
 * back to the caller. launch starts it with request code 143. handleResult passes the
 * "EXTRA_OUTPUT" string to the callback only for that code with RESULT_OK and a non-empty value.
 * In between, onCreate keeps the screen on and inserts the recording fragment, and any pause ends
 * the screen as cancelled.
 */
package zyx.unico.sdk.widgets.videorecord

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.fragment.app.Fragment
import app.beauty.FaceBeautyHelper
import app.ui.binding.VideoRecordBinding2
import com.mobile.auth.R
import zyx.unico.sdk.basic.PureBaseActivity

class VideoRecordActivity : PureBaseActivity() {
    companion object {
        fun launch(activity: Activity?) {
            activity ?: return
            val intent = Intent(activity, VideoRecordActivity::class.java)
            activity.startActivityForResult(intent, 143)
        }

        fun handleResult(requestCode: Int, resultCode: Int, intent: Intent?, callback: (String) -> Unit) {
            if (requestCode == 143 && resultCode == Activity.RESULT_OK) {
                intent?.getStringExtra("EXTRA_OUTPUT")?.takeIf { it.isNotEmpty() }?.let { callback(it) }
            }
        }
    }

    val binding by lazy { VideoRecordBinding2.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        supportFragmentManager.beginTransaction().replace(R.id.container, createFragment()).commit()
    }

    override fun onDestroy() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onDestroy()
    }

    /**
     * Back presses are swallowed, so the screen closes only through finish calls, including the
     * one in onPause.
     */
    override fun onBackPressed() {
        return
    }

    override fun onPause() {
        super.onPause()
        // Leaving the foreground finishes the activity as cancelled, which handleResult ignores.
        setResult(RESULT_CANCELED)
        finish()
    }

    fun createFragment(): Fragment {
        return if (FaceBeautyHelper.isFaceUnityReady()) {
            VideoRecordFaceUnityFragment()
        } else {
            VideoRecordFragment()
        }
    }
}
