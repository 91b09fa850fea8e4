/*
 * update sets the value directly on the main thread and posts it from other threads. current and
 * current() read value.
 */
package app.lifecycle

import android.os.Looper
import androidx.lifecycle.MutableLiveData

/** MutableLiveData that can be updated from any thread and read as [current]. */
class StateLiveData<T> : MutableLiveData<T>() {

    val current: T? get() = value

    fun current(): T? = value

    fun update(v: T?) {
        // A posted value reaches value only later on the main thread, so reading current right
        // after an off-thread update can return the old value.
        if (Looper.myLooper() == Looper.getMainLooper()) value = v else postValue(v)
    }

    fun setState(v: T?) = update(v)
}
