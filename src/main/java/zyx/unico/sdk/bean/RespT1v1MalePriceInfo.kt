/*
 * Gives BaseResponseBean a concrete single T1v1MalePriceInfo type argument.
 */
package zyx.unico.sdk.bean

import zyx.unico.sdk.basic.BaseResponseBean

class RespT1v1MalePriceInfo : BaseResponseBean<T1v1MalePriceInfo>()
