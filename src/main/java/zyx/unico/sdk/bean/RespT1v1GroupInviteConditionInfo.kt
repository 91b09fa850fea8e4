/*
 * Binds BaseResponseBean's type argument to T1v1GroupInviteConditionInfo.
 */
package zyx.unico.sdk.bean

import zyx.unico.sdk.basic.BaseResponseBean

class RespT1v1GroupInviteConditionInfo : BaseResponseBean<T1v1GroupInviteConditionInfo>()
