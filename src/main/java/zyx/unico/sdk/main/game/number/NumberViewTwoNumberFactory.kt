/*
 * Lazy initializer creating NumberView's second-reel NumberAdapter on first access.
 */
package zyx.unico.sdk.main.game.number

import app.ui.widget.NumberAdapter

object NumberViewTwoNumberFactory: () -> NumberAdapter {
    override fun invoke(): NumberAdapter {
        return NumberAdapter()
    }
}
