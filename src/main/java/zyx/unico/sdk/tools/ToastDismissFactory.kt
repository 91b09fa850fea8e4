/*
 * Builds dismissers for one toast view that all share a single mutable handler reference.
 */
package zyx.unico.sdk.tools

import android.os.Handler
import android.view.View
import kotlin.jvm.internal.Ref.ObjectRef

// Toast视图移除器的生产工厂
internal class ToastDismissFactory(
    private val view: View,
    private val handlerRef: ObjectRef<Handler>): (Boolean) -> Runnable {

    /**
     * Passing true gives a remover that drops the view at once, while false fades it out first.
     */
    override fun invoke(immediate: Boolean): Runnable = createRemover(immediate)

    /**
     * @param immediate 是否需要立即移除，如果需要，则直接移除，否则淡出后移除。
     */
    private fun createRemover(immediate: Boolean): ToastDismisser =
        ToastDismisser(immediate, view, handlerRef)
}
