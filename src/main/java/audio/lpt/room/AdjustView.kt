/*
 * Logs this view's size whenever it changes and reports its current y offset, cut to a whole
 * pixel, to LantaRenManager.postOnlineCount.
 */
package audio.lpt.room

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.room.LantaRenManager
import zyx.unico.sdk.tools.Util

class AdjustView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null): View(context, attrs) {

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        Util.logDebug("AdjustView onSizeChanged $w $h y $y")
        // y includes any translation; toInt truncates, so 120.7 is sent as 120.
        LantaRenManager.postOnlineCount(y.toInt())
    }

}
