package zyx.unico.sdk.bean.audio

import zyx.unico.sdk.basic.BaseResponseBean

// 返回SeatInfo
class RespSeatInfo : BaseResponseBean<SeatInfo>() {}
