/*
 * Lazy initializer creating NumberView's first-reel NumberAdapter on first access.
 */
package zyx.unico.sdk.main.game.number

import app.ui.widget.NumberAdapter

object NumberViewOneNumberFactory: () -> NumberAdapter {
    override fun invoke(): NumberAdapter {
        return NumberAdapter()
    }
}
