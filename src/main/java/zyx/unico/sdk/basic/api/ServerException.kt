/*
 * Carries a nonzero server result code and its tip message as an exception.
 */
package zyx.unico.sdk.basic.api

class ServerException(val code: Int, val respTip: String?) : java.lang.IllegalStateException()
