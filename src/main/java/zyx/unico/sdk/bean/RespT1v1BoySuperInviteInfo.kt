/*
 * Gives BaseResponseBean the concrete type argument T1v1BoySuperInviteInfo.
 */
package zyx.unico.sdk.bean

import zyx.unico.sdk.basic.BaseResponseBean

class RespT1v1BoySuperInviteInfo : BaseResponseBean<T1v1BoySuperInviteInfo>()
