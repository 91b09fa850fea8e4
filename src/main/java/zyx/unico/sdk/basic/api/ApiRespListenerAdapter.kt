/*
 * Adapts a Requester response callback onto a RequestHolder. It attaches itself to the holder and
 * uses the holder as the request tag, so Requester.cancelAll(tag) cancels by holder. An optional
 * Lifecycle cancels the requests once it reaches DESTROYED. After cancellation the cancelled flag
 * drops every later response. Successful responses go to invoke and onSuccess, and server codes or
 * transport errors go to onFailure.
 */
package zyx.unico.sdk.basic.api

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.selrolix.requester.ErrorCode
import com.selrolix.requester.Requester
import com.selrolix.requester.Response
import app.api.RequestHolder
import app.api.ResponseCallback
import zyx.unico.sdk.basic.BaseResponseBean
import zyx.unico.sdk.tools.Util

class ApiRespListenerAdapter<T, R: BaseResponseBean<T>>(private val lifecycle: Lifecycle?, private val listener: RequestHolder<T>) : ResponseCallback<R> {

    var cancelled = false
        private set

    override val tag: Any = listener

    init {
        listener.attach(this)
        lifecycle?.apply {
            // The lifecycle is read and observed on the main thread. If the owner is already
            // destroyed, the requests are cancelled immediately instead of adding an observer that
            // would never fire.
            Util.runOnMainThread {
                if (currentState == Lifecycle.State.DESTROYED){
                    cancelled = true
                    Requester.cancelAll(tag)
                } else {
                    addObserver(object : LifecycleEventObserver{
                        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                            if (event == Lifecycle.Event.ON_DESTROY){
                                cancelled = true
                                Requester.cancelAll(tag)
                                // The observer removes itself so the destroyed lifecycle holds no
                                // reference to this adapter.
                                lifecycle.removeObserver(this)
                            }
                        }
                    })
                }
            }
        }
    }

    fun cancel() {
        cancelled = true
        Requester.cancelAll(tag)
    }

    override fun invoke(it: Response<R>) {
        if (cancelled)
            return
        // Both NO_ERROR and CUSTOM_ERROR are treated as having a parsed body. The holder sees the
        // raw bean first, and then code 0 decides between success and ServerException.
        if (it.requestErrorCode == ErrorCode.NO_ERROR || it.requestErrorCode == ErrorCode.CUSTOM_ERROR) {
            listener.invoke(it.parsedData)
            if (it.parsedData.code == 0)
                // Null data is passed to onSuccess through an unchecked cast. A
                // NullPointerException thrown by a non-null onSuccess parameter becomes onFailure.
                it.parsedData.data?.apply(listener::onSuccess)
                    ?: try {
                        @Suppress("UNCHECKED_CAST") listener.onSuccess(null as T)
                    } catch (e: NullPointerException) {
                        listener.onFailure(e)
                        e.printStackTrace()
                    }
            else
                listener.onFailure(ServerException(it.parsedData.code, it.parsedData.message))
        } else {
            (it.error ?: Throwable(it.requestErrorCode.toString())).apply {
                printStackTrace()
                listener.onFailure(this)
            }
        }
    }

}
