/*
 * Takes a toast view out of its parent, either at once or after a 300 ms fade to transparent. It
 * then clears the shared handler reference, so later dismissers for the same view find it null.
 */
package zyx.unico.sdk.tools

import android.os.Handler
import android.view.View
import android.view.ViewGroup
import kotlin.jvm.internal.Ref.ObjectRef

// 移除Toast视图并清理handler中未执行消息的执行器
internal class ToastDismisser(
    private val immediate: Boolean,
    private val contentView: View,
    private val handlerRef: ObjectRef<Handler>): Runnable {
    override fun run() {

        fun removeFromParent() {
            val parent = contentView.parent as? ViewGroup ?: return
            parent.removeView(contentView)
        }

        if (immediate) {
            // A view with no parent has already been removed, so it is neither animated nor
            // removed again.
            if (contentView.parent != null) {
                // Stops any fade still running on the view before it is hidden and removed.
                contentView.animate().cancel()
                contentView.alpha = 0f
                removeFromParent()
            }
        } else {
            if (contentView.parent != null) {
                // 淡出显示
                contentView.animate().alpha(0f).setDuration(300).withEndAction {
                    // 整个Activity的视图层次中移除掉这个Toast提示框View
                    removeFromParent()
                }.start()
            }
        }

        // 对handler中等待执行的该消息进行移除
        handlerRef.element?.removeCallbacks(this)

        // 置空handler引用
        handlerRef.element = null
    }
}
