package zyx.unico.sdk.bean.audio

import zyx.unico.sdk.basic.BaseResponseBean

// 返回家族设置信息实体类
class RespTpRoomSettingInfo : BaseResponseBean<TpRoomSettingInfo>() {}
