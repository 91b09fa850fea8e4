/*
 * Describes a function that takes a Response and carries a tag identifying the callback.
 */
package app.api

import com.selrolix.requester.Response

interface ResponseCallback<T> : (Response<T>) -> Unit {
    val tag: Any
}
