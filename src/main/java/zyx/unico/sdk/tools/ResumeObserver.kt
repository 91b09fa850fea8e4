/*
 * Runs a callback each time the observed lifecycle reports ON_RESUME, and unregisters itself
 * either after the first resume when removeOnResume is set, or on ON_DESTROY.
 */
package zyx.unico.sdk.tools

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

// Resume事件观察器
internal class ResumeObserver: LifecycleEventObserver {

    lateinit var callback: () -> Unit

    /**
     * Must be assigned, along with callback, before any event arrives, or the lateinit access
     * throws.
     */
    lateinit var lifecycleOwner: Lifecycle

    var removeOnResume: Boolean = false

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            callback()
            if (removeOnResume) {
                lifecycleOwner.removeObserver(this)
            }
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            // 在onDestroy中移除观察器
            lifecycleOwner.removeObserver(this)
        }
    }
}
