/*
 * Provides an emoji picker panel. A flex-wrapped RecyclerView of EmotionRepository emotions
 * forwards taps to the listener unless the list is scrolling. A delete key calls onEmotionCleared
 * once per tap, or every 20 ms while long-pressed. The delete key's enabled state follows a
 * companion-level LiveData holding the input's Editable, shared by every instance and fed through
 * postEditable and clearEditable. The long-press flag is set by the long-click listener and
 * cleared on release or by an empty editable; the repeat handler stops once it sees the flag
 * cleared.
 */
package zyx.unico.sdk.main.letter.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.quaratia.xiaohuanle.R
import kotlin.jvm.JvmOverloads
import app.progress.EmotionAdapter
import app.progress.EmotionRepository
import app.ui.binding.EmotionVerticalViewBinding
import zyx.unico.sdk.bean.EmotionBean
import zyx.unico.sdk.tools.ViewExtensions.Companion.findLifecycleOwner
import zyx.unico.sdk.tools.ViewExtensions

/**
 * 竖版表情选择面板：点击表情回调 [EmotionClickListener]，删除键支持长按连续删除。
 */
class EmotionVerticalView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    private val binding = EmotionVerticalViewBinding.inflate(LayoutInflater.from(context), this)
    private val emotionAdapter: EmotionAdapter by lazy { EmotionAdapter() }
    /**
     * Receives both callbacks; setEmotionClickListener sets this same field.
     */
    var lister: EmotionClickListener? = null
    interface  EmotionClickListener{
        fun onEmotionCleared()
        fun onEmotionSelected(emo: EmotionBean?)
    }

    /**
     * True while the list is being dragged or settling, so taps during a scroll are not treated as
     * selections.
     */
    private var scrolling = false
    private var longPressed = false
    /**
     * Returns false so the button's own handling still runs and can detect the long click. A
     * release without a long press counts as one delete. After a long press, the release only
     * clears the flag, which ends the repeat loop on its next message.
     */
    private val touchListener = View.OnTouchListener { v, event ->
        when(event.action) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (longPressed.not()) {
                    v.performClick()
                    lister?.onEmotionCleared()
                }
                longPressed = false
            }
            else -> {}
        }
        false
    }

    // 长按删除键时每 20ms 连续触发一次删除
    private val longPressHandler = @SuppressLint("HandlerLeak")
    object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            // Only what 0 is used; any other message just clears pending repeats.
            if (msg.what == 0) {
                if (longPressed) {
                    lister?.onEmotionCleared()
                    sendEmptyMessageDelayed(0, 20)
                } else {
                    removeMessages(0)
                }
            } else {
                removeMessages(0)
            }
        }
    }

    init {
        val flexboxLayoutManager = FlexboxLayoutManager(binding.emotionListView.context).apply {
            setFlexWrap(1)
            setFlexDirection(0)
        }
        binding.emotionListView.layoutManager = flexboxLayoutManager
        emotionAdapter.setItems(EmotionRepository.emotions)
        binding.emotionListView.adapter = emotionAdapter
        // Observation starts only if a lifecycle owner is found at construction; otherwise the
        // delete key keeps its initial state.
        this.findLifecycleOwner()?.let { lifeOwner ->
            editableLiveData.observe(lifeOwner) {
                // Reads the holder rather than the emitted value; both come from the same
                // LiveData, and null counts as empty. Disabling also drops longPressed, so a
                // running repeat stops when the text runs out.
                val emptyText = editableHolder.value?.isEmpty() ?: true
                if (emptyText) {
                    binding.emotionDel.setImageResource(R.mipmap.emotion_clear_un_icon)
                    binding.emotionDel.isEnabled = false
                    longPressed = false
                } else {
                    binding.emotionDel.setImageResource(R.mipmap.emotion_clear_icon)
                    binding.emotionDel.isEnabled = true
                }
            }
        }

        // The first repeat fires 20 ms after the long click; returning true consumes the long
        // click.
        binding.emotionDel.setOnLongClickListener {
            longPressed = true
            longPressHandler.sendEmptyMessageDelayed(0, 20L)
            true
        }
        binding.emotionDel.setOnTouchListener(touchListener)
        binding.emotionListView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                scrolling = newState != RecyclerView.SCROLL_STATE_IDLE
            }
        })
        emotionAdapter.setClickCallback {
            if (!scrolling) {
                lister?.onEmotionSelected(it)
            }
        }
    }

    companion object {
        /**
         * Held in the companion, so the latest Editable outlives any single panel and is seen by
         * each new one.
         */
        private val editableLiveData = MutableLiveData<Editable?>()
        val editableHolder: MutableLiveData<Editable?> get() = editableLiveData
        /**
         * LiveData.setValue must be called on the main thread.
         */
        fun postEditable(editable: Editable) {
            editableHolder.setValue(editable)
        }

        fun clearEditable() {
            editableHolder.setValue(null)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the repeat loop so no delete callbacks fire after the panel leaves the window.
        longPressHandler.removeMessages(0)
    }

    fun setEmotionClickListener(listener: EmotionClickListener){
        lister = listener
    }
}
