/*
 * No-op click handler, attached so a view consumes its own taps.
 */
package zyx.unico.sdk.main.game.zp

import android.view.View

object EmptyClickListener: (View) -> Unit {
    override fun invoke(v: View) {

    }
}
