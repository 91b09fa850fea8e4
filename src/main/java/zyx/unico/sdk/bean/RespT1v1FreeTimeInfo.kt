/*
 * Specializes BaseResponseBean with T1v1FreeTimeInfo as its single-object type.
 */
package zyx.unico.sdk.bean

import zyx.unico.sdk.basic.BaseResponseBean

class RespT1v1FreeTimeInfo : BaseResponseBean<T1v1FreeTimeInfo>()
