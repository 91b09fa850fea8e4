/*
 * Plays a reward animation by placing a 112dp LiveRewardView at this layout's top-start corner and
 * letting it run. When the view reports that its animation has finished, it is detached and put in
 * a pool. Later calls take views from that pool before inflating new ones.
 */
package zyx.unico.sdk.widgets.runing

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import zyx.unico.sdk.tools.Util

class LiveRewardLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null): ConstraintLayout(context, attrs) {

    companion object{
        /**
         * This pool sits in the companion object, so every LiveRewardLayout shares it. Views are
         * taken from the front and returned to the back.
         */
        private val pool = mutableListOf<LiveRewardView>()
    }

    init {
        // Turned off so a reward view, which starts at twice its size, can draw past this layout's
        // bounds.
        clipChildren = false
        clipToPadding = false
    }

    fun showReward(value: String){
        val wh = Util.dpToPx(112)

        val layoutParams = ConstraintLayout.LayoutParams(wh, wh)
        layoutParams.startToStart = 0
        layoutParams.topToTop = 0
        layoutParams.setMargins(0, 0, 0, 0)

        var view: LiveRewardView? = null
        if(pool.isNotEmpty()){
            val pooled = pool.removeAt(0)
            (pooled.parent as? ViewGroup)?.removeView(view)
            addView(pooled, layoutParams)
            view = pooled
        }
        if(view == null){
            view = LiveRewardView(Util.appContext)
            addView(view, layoutParams)
        }
        view.show(value){
            // Runs once the view has faded out, so the view goes back to the pool only after it is
            // invisible.
            recycleView(view)
        }
    }

    private fun recycleView(v: LiveRewardView){
        (v.parent as? ViewGroup)?.removeView(v)
        pool.add(v)
    }

}
