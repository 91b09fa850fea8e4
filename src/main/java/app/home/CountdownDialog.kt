/*
 * Shows an avatar, a nickname with a gender and age badge, a text and a confirm button in a dialog
 * that closes itself after a countdown. configure fills the views and stores the listener. show
 * sets the shared HomeRoomRecommendHelper.displaying flag and starts a once-a-second tick on the
 * main looper. dismiss clears that flag and any pending tick, whether it is reached by the confirm
 * button, the close button, the timeout or a cancel.
 */
package app.home

import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import app.badge.BadgeRenderer
import app.span.SpannableBuilder
import app.ui.binding.DialogHomeRecommendBinding
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage
import zyx.unico.sdk.tools.ViewExtensions

class CountdownDialog constructor(context: Context) : Dialog(context, R.style.Theme_Light_NoTitle_Dialog) {

    private val binding = DialogHomeRecommendBinding.inflate(LayoutInflater.from(context))

    init {
        // A width of -1 is MATCH_PARENT and a height of -2 is WRAP_CONTENT, so the dialog spans
        // the screen width minus the 35dp padding on each side.
        window?.decorView?.setPadding(Util.dpToPx(35), 0, Util.dpToPx(35), 0)
        val attributes = window?.attributes
        attributes?.width = -1
        attributes?.height = -2
        window?.attributes = attributes

        setContentView(binding.root)
        setCancelable(true)
    }

    override fun dismiss() {
        HomeRoomRecommendHelper.displaying = false
        handler.removeMessages(closeMessage)
        super.dismiss()
    }

    override fun show() {
        super.show()
        HomeRoomRecommendHelper.displaying = true
        // Each show restarts at 9. The label reads 9s, the first tick a second later shows 8s, and
        // the tick that brings time to 0 dismisses the dialog, about nine seconds after show.
        time = 9
        binding.text4.text = "${time}s后自动关闭"
        // Clearing queued ticks first keeps a repeated show from starting a second tick chain.
        handler.removeMessages(closeMessage)
        handler.sendEmptyMessageDelayed(closeMessage, 1000L)
    }

    private var time: Int = 9
    /**
     * This is the message code that the handler reacts to; messages with other codes are ignored.
     */
    private val closeMessage: Int = 177

    fun configure(avatar: String, nickname: String, gender: Int, age: Int, text2: String, buttonText: String, listener: OnConfirmListener): CountdownDialog {
        this.listener = listener

        binding.avatar.loadImage(avatar, width = Util.dpToPx(100), transformation = ViewExtensions.circleCrop())
        binding.text1.text = with(BadgeRenderer) { SpannableBuilder()
                .append(nickname)
                .append(" ").appendGenderAge(context, gender, age) }
        binding.text2.text = text2
        binding.button3.text = buttonText

        binding.button3.setDebouncedClickListener {
            // The listener runs before dismiss, so it still sees displaying set to true.
            this@CountdownDialog.listener?.onConfirm()
            dismiss()
        }

        binding.close.setDebouncedClickListener {
            dismiss()
        }

        return this
    }

    private var listener: OnConfirmListener? = null

    interface OnConfirmListener {
        fun onConfirm()
    }

    // Ticks once per second, updating the remaining time and dismissing the dialog when it reaches zero.
    private val handler: Handler by lazy {
        Handler(Looper.getMainLooper(), Handler.Callback {
            // Removing queued messages with the same code keeps at most one tick pending.
            it.target.removeMessages(it.what)
            when (it.what) {
                closeMessage -> {
                    --time
                    if (time > 0) {
                        binding.text4.text = "${time}s后自动关闭"
                        it.target.sendEmptyMessageDelayed(closeMessage, 1000L)
                    } else {
                        dismiss()
                    }
                }
            }
            // Returning true marks the message as handled, so Handler.handleMessage is not called
            // for it.
            true
        })
    }
}
