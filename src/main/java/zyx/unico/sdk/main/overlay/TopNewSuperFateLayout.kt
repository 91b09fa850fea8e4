/*
 * Shows a top floating banner by handing super-fate info to its inflated superFateView.
 * showSuperFateInfo moves the work to the main thread through Util.runOnMainThread. The posted
 * action drops the info if the layout is no longer attached to a window when it runs.
 */
package zyx.unico.sdk.main.overlay

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import app.ui.binding.SuperFateFloatBinding2

import zyx.unico.sdk.bean.IMSuperFateSystemToGirlInfo
import zyx.unico.sdk.tools.Util

// 顶部飘窗
class TopNewSuperFateLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding: SuperFateFloatBinding2 =
        SuperFateFloatBinding2.inflate(LayoutInflater.from(context), this)

    fun showSuperFateInfo(info: IMSuperFateSystemToGirlInfo) {
        Util.runOnMainThread(BindInfoAction(info))
    }

    private inner class BindInfoAction(val info: IMSuperFateSystemToGirlInfo) : () -> Unit {
        override fun invoke() {
            if (!isAttachedToWindow) return
            binding.superFateView.enqueueInfo(info)
        }

    }
}
