/*
 * Concrete BaseResponseBean subclass whose data payload is a nullable Int.
 */
package zyx.unico.sdk.basic

class RespInt : BaseResponseBean<Int?>()
