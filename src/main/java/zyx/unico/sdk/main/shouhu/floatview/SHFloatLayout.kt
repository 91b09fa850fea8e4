/*
 * Hosts the inflated float layout and passes each incoming online notice to its inner queueing
 * view, logging when it is attached to or detached from a window.
 */
package zyx.unico.sdk.main.shouhu.floatview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.FloatViewBinding
import zyx.unico.sdk.bean.IMSHUserOnlineInfo
import zyx.unico.sdk.tools.Util

class SHFloatLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    private val binding = FloatViewBinding.inflate(LayoutInflater.from(context), this)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        Util.logDebug("SHFloatLayout onAttachedToWindow")
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        Util.logDebug("SHFloatLayout onDetachedFromWindow")
    }

    /**
     * 展示信息
     */
    fun showInfo(info: IMSHUserOnlineInfo) {
        // The notice is handed over on the main thread, and it is dropped if this layout is no
        // longer attached when that runs.
        Util.runOnMainThread { if (isAttachedToWindow) binding.shFloatView.enqueue(info) }
    }

}
