/*
 * No-op function object, used as NumberView's default completion callback.
 */
package zyx.unico.sdk.main.game.number

object EmptyCallback: () -> Unit {
    override fun invoke() {

    }
}
