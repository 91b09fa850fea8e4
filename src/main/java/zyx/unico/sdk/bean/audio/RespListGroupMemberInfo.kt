package zyx.unico.sdk.bean.audio

import zyx.unico.sdk.basic.BaseResponseBean

// 返回List家族成员信息实体类
class RespListGroupMemberInfo : BaseResponseBean<List<GroupMemberInfo>>() {}
