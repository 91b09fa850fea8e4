/*
 * Does nothing when invoked, where a no-argument Unit function is expected.
 */
package app.room

object EmptyAction : (() -> Unit) {
    override fun invoke() {

    }
}
