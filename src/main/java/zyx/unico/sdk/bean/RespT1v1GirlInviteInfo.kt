/*
 * Fixes BaseResponseBean's type parameter to one T1v1GirlInviteInfo object.
 */
package zyx.unico.sdk.bean

import zyx.unico.sdk.basic.BaseResponseBean

class RespT1v1GirlInviteInfo : BaseResponseBean<T1v1GirlInviteInfo>()
