/*
 * Concrete BaseResponseBean subclass whose data payload is a non-null String.
 */
package zyx.unico.sdk.basic

class RespString : BaseResponseBean<String>()
