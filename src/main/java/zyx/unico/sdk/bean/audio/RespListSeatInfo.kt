package zyx.unico.sdk.bean.audio

import zyx.unico.sdk.basic.BaseResponseBean

// 返回List SeatInfo
class RespListSeatInfo : BaseResponseBean<List<SeatInfo>>() {}
