/*
 * Hosts a card view in a floating layout. updateCard posts to the main thread and adds the card
 * only if the layout is still attached at that moment.
 */
package zyx.unico.sdk.main.overlay

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.LayoutChatupv3FloatBinding
import zyx.unico.sdk.bean.JallaLixV3CardInfo
import zyx.unico.sdk.tools.Util

class TopNewJallaLixV3FloatLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding = LayoutChatupv3FloatBinding.inflate(LayoutInflater.from(context), this)

    fun updateCard(info: JallaLixV3CardInfo) {
        Util.runOnMainThread {
            // Cards that arrive while the layout is detached are dropped, not queued.
            if (isAttachedToWindow)
                binding.jallaLixV3View.addCard(info)
        }
    }
}
