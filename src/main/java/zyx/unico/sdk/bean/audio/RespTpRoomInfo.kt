/*
 * Response wrapper carrying one TpRoomInfo as its non-nullable payload type.
 */
package zyx.unico.sdk.bean.audio

import zyx.unico.sdk.basic.BaseResponseBean

class RespTpRoomInfo : BaseResponseBean<TpRoomInfo>() {}
