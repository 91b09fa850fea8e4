/*
 * A ConstraintLayout that loops muted video previews, taken from a server list, only while it is
 * really on screen. On screen means attached, window visible, the enclosing AppBarLayout not fully
 * collapsed, and the AppState index at 0; updatePlayback folds these into one LiveData. That
 * LiveData's observer starts or stops a loop of message 200 on a main-thread Handler, and each
 * message either plays the next URL or triggers a refetch. Listeners and the observer are added on
 * attach and removed on detach.
 */
package zyx.unico.sdk.main.makefriends.widget

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.appbar.AppBarLayout
import com.selrolix.requester.ErrorCode
import com.selrolix.requester.Requester
import org.json.JSONObject
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.dialog6.AppState
import app.ui.binding.SpeedButtonBinding
import zyx.unico.sdk.widgets.videoview.AppVideoView
import kotlin.math.abs

class MakeFriendsSpeedButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    private val binding = SpeedButtonBinding.inflate(LayoutInflater.from(context), this)

    init {
        binding.speedButtonVideoPreview.setLooping(true)
        binding.speedButtonVideoPreview.setMute(true)
    }
    private var previewIndex = 0
    private val previewUrls = ArrayList<String>()
    // Plays the next preview every 8 seconds and reloads the list once it is used up
    private val handler: Handler = Handler(Looper.getMainLooper()) { message ->
        message.target.removeMessages(200)
        // The removal above keeps a single loop, since the observer can send 200 again on every
        // updatePlayback and the fetch callback also sends one. When hidden, the message is
        // dropped and nothing reschedules until visibility returns.
        if (visibleState.value == true) {
            // A spent list triggers a fetch, whose callback resets previewIndex and restarts the
            // loop.
            if (previewIndex >= previewUrls.size)
                getDataFromServer()
            else {
                binding.speedButtonVideoPreview.playUrl(previewUrls[previewIndex++])
                message.target.sendEmptyMessageDelayed(200, 8000)
            }
        }
        true
    }
    private var reachedTop = false
    /**
     * Only an edge crossing flips reachedTop. With totalScrollRange 300, an offset of -300 sets it
     * and an offset of -299 clears it.
     */
    private val offsetListener = AppBarLayout.BaseOnOffsetChangedListener<AppBarLayout> { layout, offset ->
        if (abs(offset) >= layout.totalScrollRange && !reachedTop) {
            reachedTop = true
            updatePlayback()
        } else if (abs(offset) < layout.totalScrollRange && reachedTop) {
            reachedTop = false
            updatePlayback()
        }
    }
    private var windowVisibility = View.VISIBLE
    private var lastState = 0
    private val indexListener: (Int) -> Unit = { index ->
        lastState = index
        updatePlayback()
    }
    private var appBarLayout: AppBarLayout? = null
    private val visibleState = MutableLiveData(false)
    private val visibilityObserver = Observer<Boolean> {
        if (it)
            handler.sendEmptyMessage(200)
        else {
            handler.removeMessages(200)
            binding.speedButtonVideoPreview.hideLoading()
        }
    }


    @SuppressLint("RestrictedApi")
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        appBarLayout = findAppBarLayout()
        appBarLayout?.addOnOffsetChangedListener(offsetListener)
        AppState.instance.addListener(indexListener)
        visibleState.observeForever(visibilityObserver)
        updatePlayback()
    }

    @SuppressLint("RestrictedApi")
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        visibleState.removeObserver(visibilityObserver)
        AppState.instance.removeListener(indexListener)
        appBarLayout?.removeOnOffsetChangedListener(offsetListener)
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        this.windowVisibility = visibility
        updatePlayback()
    }

    private fun updatePlayback() {
        // All four conditions must hold. For example, a non-zero AppState index alone pauses
        // playback and hides loading.
        visibleState.value = isAttachedToWindow && windowVisibility == View.VISIBLE && !reachedTop && lastState == 0
    }

    private fun findAppBarLayout(): AppBarLayout?  {
        var parent = parent
        try {
            // With no AppBarLayout above, the walk reaches a null parent and throws, which returns
            // null.
            while (parent !is AppBarLayout) parent = parent.parent
        } catch (ignore: Throwable) {
            return null
        }
        return parent
    }

    /**
     * On an error or a missing "data" array, the old URLs are kept.
     */
    private fun getDataFromServer() = Requester.get("video/homeRecommend", this).start {
        if (it.requestErrorCode == ErrorCode.NO_ERROR) {
            val array = JSONObject(it.responseData).optJSONArray("data")
            if (array != null) {
                previewUrls.clear()
                for (i in 0 until array.length())
                    previewUrls.add(array.optString(i))
            }
        }
        // The reset happens even on failure, so a kept list replays from its start. An empty list
        // retries the loop in 5 seconds.
        previewIndex = 0
        if (previewUrls.isNotEmpty())
            handler.sendEmptyMessage(200)
        else
            handler.sendEmptyMessageDelayed(200, 5000)
    }

}
