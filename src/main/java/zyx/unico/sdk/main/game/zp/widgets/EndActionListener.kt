/*
 * Wraps a Runnable as an animator listener that runs it when the animation ends, which also
 * happens after a cancel.
 */
package zyx.unico.sdk.main.game.zp.widgets

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

internal class EndActionListener(private val endAction: Runnable): AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        endAction.run()
    }
}
