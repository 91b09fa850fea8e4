package zyx.unico.sdk.bean.audio

import zyx.unico.sdk.basic.BaseResponseBean

// 返回List<家族申请信息>
class RespListApplyListInfo : BaseResponseBean<List<ApplyListInfo>>() {}
