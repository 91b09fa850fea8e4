/*
 * Wraps one message as a no-argument function that shows it as a custom toast.
 */
package zyx.unico.sdk.tools

internal class ToastShowAction(private val message: String): () -> Unit {
    override fun invoke() {
        ToastUtil.showCustomToast(message)
    }

}
