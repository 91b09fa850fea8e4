/*
 * Removes an attached toast view immediately once its activity's lifecycle moves to DESTROYED,
 * using an immediate remover from the dismiss factory, then unregisters itself.
 */
package zyx.unico.sdk.tools

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Activity销毁监听器
 * @param dismissFactory Toast视图移除器的生产工厂
 * @param activity        Toast所在的Activity
 */
internal class DecorViewDestroyObserver(
    private val dismissFactory: (Boolean) -> Runnable,
    private val activity: FragmentActivity): LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // 如果这个Activity收到销毁事件，则立即移除这个Activity中自定义的Toast视图。
        if (event.targetState == Lifecycle.State.DESTROYED) {
            val remover: Runnable = dismissFactory(true)
            remover.run()
            // Dropping the observer keeps the lifecycle from holding on to this observer and the
            // captured view after the destroy event.
            activity.lifecycle.removeObserver(this)
        }
    }
}
