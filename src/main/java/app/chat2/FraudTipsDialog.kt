/*
 * Shows a non-cancelable, full-width notice whose two buttons both close it, one of them first
 * opening a web page. On every show both buttons are disabled, and a main-looper Handler
 * re-enables them 1.8 seconds later through message 201. Dismiss removes that pending message so
 * it does not fire after the dialog has closed.
 */
package app.chat2

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import app.ui.binding.FraudTipsDialogBinding
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.main.WebJSActivity
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener

class FraudTipsDialog(context: Context) : AppCompatDialog(context, R.style.Theme_Light_NoTitle_Dialog) {

    private val binding = FraudTipsDialogBinding.inflate(LayoutInflater.from(context))

    // 使用 Handler 增加按钮确定按钮可点击性
    private val handler by lazy {
        // The callback treats any message it receives the same way, enabling both buttons, and
        // returns true to mark the message handled.
        Handler(Looper.getMainLooper(), Handler.Callback {
            binding.sureButton.isEnabled = true
            binding.seeFraudTipsButton.isEnabled = true
            true
        })
    }

    init {
        setupWindow()
        setContentView(binding.root)
        // Back press and outside touch do not close the dialog, so the user leaves through a
        // button.
        setCancelable(false)
        binding.seeFraudTipsButton.setDebouncedClickListener {
            WebJSActivity.start(context, "https://activity.example/#/officialRumors", "官方辟谣")
            dismiss()
        }

        binding.sureButton.setDebouncedClickListener {
            dismiss()
        }


    }

    override fun dismiss() {
        super.dismiss()
        handler.removeMessages(201)
    }

    private fun setupWindow() {
        window?.let { w ->
            w.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
            w.decorView.setPadding(0, 0, 0, 0)
            val params = w.attributes
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            w.attributes = params
            w.setGravity(Gravity.CENTER)
            w.setWindowAnimations(R.style.UniversalDialogAnimationStyle)
            w.setDimAmount(0.2f)
        }
    }

    override fun show() {
        super.show()

        binding.sureButton.isEnabled = false
        binding.seeFraudTipsButton.isEnabled = false
        // Clearing any pending message first means a repeated show restarts the 1800 ms wait
        // instead of queuing a second message.
        handler.removeMessages(201)
        handler.sendEmptyMessageDelayed(201, 1800L)

    }
}
