package app.core

import android.app.Activity
import android.app.Application
import android.os.Handler
import android.os.Looper
import android.view.View
import com.google.gson.Gson
import com.selrolix.requester.ErrorCode
import com.selrolix.requester.ParsedData
import com.selrolix.requester.Requester
import com.selrolix.requester.Response
import org.json.JSONObject
import com.google.gson.GsonBuilder
import zyx.unico.sdk.basic.BaseResponseBean
import zyx.unico.sdk.basic.MethodInfix
import zyx.unico.sdk.tools.Util

/**
 * 全局应用实例。
 */
lateinit var application: Application

/**
 * 全局默认的 GSON 实例。
 */
val GSON: Gson = GsonBuilder().create()

/**
 * 全局主线程 [Handler] 实例。
 */
val MAIN_HANDLER = Handler(Looper.getMainLooper())

/**
 * 设置全局应用实例。
 *
 * @param context 应用级别的上下文。
 */
@JvmName("initApplication")
fun setApplication(context: Application) {
    // Must run before anything reads application; reading the lateinit property earlier throws
    // UninitializedPropertyAccessException.
    application = context
}

/**
 * 基于 View 创建请求方法构造器。
 *
 * @param url 请求的 URL 模板。
 * @return [MethodInfix] 实例。
 */
fun View.methodForView(url: String): MethodInfix = MethodInfix(this, url)

/**
 * 基于 Activity 创建请求方法构造器。
 *
 * @param url 请求的 URL 模板。
 * @return [MethodInfix] 实例。
 */
fun Activity.methodForActivity(url: String): MethodInfix = MethodInfix(this, url)

/**
 * 基于 Requester 创建请求方法构造器。
 *
 * @param url 请求的 URL 模板。
 * @return [MethodInfix] 实例。
 */
fun Requester.methodForRequester(url: String): MethodInfix = MethodInfix(this, url)

/**
 * 请求完成时执行的回调。
 *
 * 无论成功还是失败都会触发。
 */
inline fun <T> Response<T>.onComplete(block: (Response<T>) -> Unit) {
    // Runs whether or not the request failed. It returns Unit, so it ends a chain.
    block.invoke(this)
}

/**
 * 当请求失败时执行的回调。
 *
 * @param block 请求失败时执行的代码块。
 * @return 原始 [Response] 对象，以便链式调用。
 */
inline fun <T> Response<T>.onError(block: (Response<T>) -> Unit): Response<T> {
    // Any code other than NO_ERROR counts as failure, including PARSE_DATA_ERROR set by parseData.
    if (requestErrorCode != ErrorCode.NO_ERROR) block.invoke(this)
    return this
}

/**
 * 当请求成功时执行的回调。
 *
 * @param block 请求成功时执行的代码块。
 * @return 原始 [Response] 对象，以便链式调用。
 */
inline fun <T> Response<T>.onSuccess(block: (Response<T>) -> Unit): Response<T> {
    if (requestErrorCode == ErrorCode.NO_ERROR) block.invoke(this)
    return this
}

/**
 * 将原始响应数据解析为指定类型的对象。
 *
 * @param clazz 目标类的 Class 对象。
 * @return 包含解析后数据的新 [Response] 实例。
 */
fun <T : ParsedData> Response<*>.parseData(clazz: Class<T>): Response<T> {
    var parseDataException: Throwable? = null
    val beanData: T = try {
        // If parsing fails, parsing "{}" gives callers a default instance, the code becomes
        // PARSE_DATA_ERROR and the exception becomes the error.
        GSON.fromJson(responseData, clazz)
    } catch (e: Throwable) {
        val emptyData = GSON.fromJson<T>("{}", clazz)
        parseDataException = e
        emptyData
    }
    // If parsing succeeds, the original code and error are kept, so an earlier request error still
    // shows.
    return Response(
        if (parseDataException == null) requestErrorCode else ErrorCode.PARSE_DATA_ERROR,
        isCache, responseData, beanData, requestTime, responseTime, url, headers, params,
        if (parseDataException == null) error else parseDataException
    )
}

/**
 * 从接口返回中提取 `data` 字段并解析为指定类型对象。
 *
 * @param clazz 目标类的 Class 对象。
 * @return 包含解析后数据的新 [Response] 实例，数据类型为 [BaseResponseBean]。
 */
fun <T> Response<BaseResponseBean<Any>>.parseBaseData(clazz: Class<T>): Response<BaseResponseBean<T>> {
    var beanData: T? = null
    var parseDataException: Throwable? = null
    try {
        // optString returns "" when "data" is absent, and Gson parses "" to null without throwing.
        beanData = GSON.fromJson(JSONObject(responseData).optString("data"), clazz)
    } catch (e: Throwable) {
        parseDataException = e
    }
    // beanData is put into parsedData through replaceData; after a failed parse that value is
    // null.
    return Response(
        if (parseDataException == null) requestErrorCode else ErrorCode.PARSE_DATA_ERROR,
        isCache, responseData, parsedData.replaceData(beanData),
        requestTime, responseTime, url, headers, params,
        if (parseDataException == null) error else parseDataException
    )
}

/**
 * dp 转 px 工具函数。
 *
 * @return 对应的 px 数值。
 */
fun Float.dpToPx(): Int {
    // The float result is truncated, not rounded, so 4.9 becomes 4.
    return Util.dpToPxFloat(this).toInt()
}

/**
 * dp 转 px 工具函数。
 *
 * @return 对应的 px 数值。
 */
fun Int.dpToPx(): Int {
    return Util.dpToPx(this)
}
