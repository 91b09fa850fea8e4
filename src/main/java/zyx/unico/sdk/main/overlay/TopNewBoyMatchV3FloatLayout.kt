/*
 * Hosts the inflated match-card layout and forwards each new card to its inner view, posting the
 * call to the main thread.
 */
package zyx.unico.sdk.main.overlay

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.LayoutBoyMatchV3FloatBinding
import zyx.unico.sdk.bean.BoyMatchV3CardInfo
import zyx.unico.sdk.tools.Util

class TopNewBoyMatchV3FloatLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
): ConstraintLayout(context, attrs) {

    private val binding = LayoutBoyMatchV3FloatBinding.inflate(LayoutInflater.from(context), this)

    fun addCard(info: BoyMatchV3CardInfo){
        // The card is dropped if this layout is already detached when the posted block runs.
        Util.runOnMainThread {
            if (!isAttachedToWindow)
                return@runOnMainThread
            binding.boyMatchView.addCard(info)
        }
    }

}
