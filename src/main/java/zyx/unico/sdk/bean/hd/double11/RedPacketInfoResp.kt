/*
 * Response type whose base response payload is typed as RedPacketInfo.
 */
package zyx.unico.sdk.bean.hd.double11

import zyx.unico.sdk.basic.BaseResponseBean

class RedPacketInfoResp: BaseResponseBean<RedPacketInfo>()
