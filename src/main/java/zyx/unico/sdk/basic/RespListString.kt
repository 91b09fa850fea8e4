/*
 * Concrete BaseResponseBean subclass whose data payload is a non-null string list.
 */
package zyx.unico.sdk.basic

class RespListString : BaseResponseBean<List<String>>()
