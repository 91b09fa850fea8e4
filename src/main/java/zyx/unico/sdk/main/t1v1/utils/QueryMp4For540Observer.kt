/*
 * On the owner's ON_STOP event, flips the shared flag to true and detaches from that lifecycle.
 */
package zyx.unico.sdk.main.t1v1.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import kotlin.jvm.internal.Ref

class QueryMp4For540Observer: LifecycleObserver {

    /**
     * Both must be set before the stop event fires.
     */
    lateinit var state: Ref.BooleanRef
    lateinit var owner: LifecycleOwner

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onDestroy() {
        state.element = true
        owner.lifecycle.removeObserver(this)
    }

}
