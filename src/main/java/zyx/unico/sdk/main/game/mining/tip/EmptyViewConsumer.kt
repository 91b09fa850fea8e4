/*
 * Click handler that accepts any View and does nothing.
 */
package zyx.unico.sdk.main.game.mining.tip

import android.view.View

object EmptyViewConsumer : Function1<View, Unit> {
    override fun invoke(p1: View) {

    }
}
