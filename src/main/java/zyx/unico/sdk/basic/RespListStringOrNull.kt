/*
 * Concrete BaseResponseBean subclass whose data payload is a nullable string list.
 */
package zyx.unico.sdk.basic

class RespListStringOrNull : BaseResponseBean<List<String>?>()
