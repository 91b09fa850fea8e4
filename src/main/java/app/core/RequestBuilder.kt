/*
 * Builds a Requester request by turning a RequestMethod object into an integer type code when it
 * is constructed. Callers then chain forKey(key).withValue(value) to attach fields. Finally they
 * call start for an asynchronous BaseResponseBean callback or execute for a blocking parsed
 * response. The tag is passed straight to Requester.request with the URL.
 */
package app.core

import com.selrolix.requester.ParsedData
import com.selrolix.requester.Request
import com.selrolix.requester.Requester
import com.selrolix.requester.Response
import zyx.unico.sdk.basic.BaseResponseBean

/**
 * 以链式的方式处理参数
 */
class RequestBuilder(private val tag: Any, url: String, method: RequestMethod) {
    private val request: Request

    init {
        val type = when (method) {
            GetMethod -> 0
            PostMethod -> 1
            PutMethod -> 2
            DeleteMethod -> 3
            PatchMethod -> 4
            OptionsMethod -> 5
            HeadMethod -> 6
            TraceMethod -> 7
            // DefaultMethod and any unlisted method both map to -1.
            DefaultMethod -> -1
            else -> -1
        }
        request = Requester.request(type, url, tag)
    }

    // type 为 0 时写入请求头，否则写入请求参数
    private fun addField(type: Int, key: String, value: Any?): RequestBuilder {
        // forKey always passes type 1, so values added through the chain become request
        // parameters.
        if (type == 0) {
            request.addHeader(key, value)
        } else {
            request.addParam(key, value)
        }
        return this
    }



    fun start(response: (Response<BaseResponseBean<Any>>) -> Unit) {
        // Parses into the raw BaseResponseBean class, then casts the response to the Any-typed
        // generic the callback expects.
        request.start(BaseResponseBean::class.java) {
            @Suppress("UNCHECKED_CAST")
            response(it as Response<BaseResponseBean<Any>>)
        }
    }

    /**
     * Runs the request synchronously on the calling thread and parses the body into clazz.
     */
    fun <T : ParsedData> execute(clazz: Class<T>): Response<T> {
        return request.sync(clazz)
    }


    fun forKey(key: String): FieldBuilder {
        return FieldBuilder(this, 1, key)
    }


    /**
     * Holds the key until withValue supplies the value, then returns the parent builder so the
     * chain can go on.
     */
    class FieldBuilder(private val requestInfix: RequestBuilder, private val type: Int, private val key: String) {
        fun withValue(value: Any?): RequestBuilder {
            return requestInfix.addField(type, key, value)
        }
    }

}
