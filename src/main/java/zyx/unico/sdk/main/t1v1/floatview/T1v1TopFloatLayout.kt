/*
 * Custom ConstraintLayout that inflates the top float layout into itself and passes call status
 * updates or clear requests to its floatView.
 */
package zyx.unico.sdk.main.t1v1.floatview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.T1v1TopFloatBinding
import zyx.unico.sdk.bean.T1v1StatusInfo
import zyx.unico.sdk.tools.Util

class T1v1TopFloatLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    
    
    private val binding = T1v1TopFloatBinding.inflate(LayoutInflater.from(context), this)
    
    
    fun updateStatus(info: T1v1StatusInfo) {
        // The work is posted to the main thread and the attach check runs there, so a view that is
        // detached by then ignores the update.
        Util.runOnMainThread {
            if (!isAttachedToWindow) return@runOnMainThread
            binding.floatView.bindStatus(info)
        }
    }
    
    fun clearFloat() {
        Util.runOnMainThread {
            if (!isAttachedToWindow) return@runOnMainThread
            binding.floatView.clear()
        }
    }
    
}
