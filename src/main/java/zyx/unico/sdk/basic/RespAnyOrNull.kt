/*
 * Concrete BaseResponseBean subclass whose data payload is a nullable Any.
 */
package zyx.unico.sdk.basic

class RespAnyOrNull : BaseResponseBean<Any?>()
