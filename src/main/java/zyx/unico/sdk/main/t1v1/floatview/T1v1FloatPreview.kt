/*
 * Keeps a floating call card in step with T1v1CallManager while the card is on screen. Attaching
 * starts observing callStatusLiveData and starts a ticker that rewrites the elapsed time every
 * second. Detaching stops both, so the card holds no observer and no pending runnable while it is
 * off the window. The observer hands each status to the preview and sets the audio cover.
 */
package zyx.unico.sdk.main.t1v1.floatview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import app.call.T1v1CallManager
import app.ui.binding.Float1v1PreviewBinding
import zyx.unico.sdk.bean.T1v1StatusInfo
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener

/**
 * The small card of a call in progress shown over other pages: the other side's picture (a cover
 * for voice calls) and the time since the call was connected. A tap goes back to the call page.
 */
class T1v1FloatPreview @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    /**
     * Inflated without attaching so that init can add it with its own fixed 100x150 dp size,
     * pinned to the end with a 100 dp top margin.
     */
    private val binding = Float1v1PreviewBinding.inflate(LayoutInflater.from(context), this, false)

    private val statusObserver = Observer<T1v1StatusInfo?> { status ->
        binding.previewOther.setStatus(status)
        // Only callType 2 hides the cover; a null status shows it.
        binding.audioCover.visibility = if (status?.callType == 2) View.GONE else View.VISIBLE
    }

    private val ticker = object : Runnable {
        override fun run() {
            val start = T1v1CallManager.callStatusLiveData.value?.callStartTime
            // 65 seconds shows "01:05".
            val seconds = if (start == null || start <= 0) 0 else (System.currentTimeMillis() - start) / 1000
            binding.linkedTime.text = String.format("%02d:%02d", seconds / 60, seconds % 60)
            // Reposting itself on the view's handler keeps the tick going until removeCallbacks
            // runs in onDetachedFromWindow.
            postDelayed(this, 1000)
        }
    }

    init {
        addView(binding.root, LayoutParams(Util.dpToPx(100), Util.dpToPx(150)).apply {
            gravity = android.view.Gravity.END
            topMargin = Util.dpToPx(100)
        })
        binding.root.setDebouncedClickListener { T1v1CallManager.launchCallActivity() }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        T1v1CallManager.callStatusLiveData.observeForever(statusObserver)
        // Running it once straight away fills in the time without a one-second wait and schedules
        // the next tick.
        ticker.run()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(ticker)
        T1v1CallManager.callStatusLiveData.removeObserver(statusObserver)
    }
}
