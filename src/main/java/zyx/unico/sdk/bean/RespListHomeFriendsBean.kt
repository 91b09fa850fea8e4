package zyx.unico.sdk.bean

import zyx.unico.sdk.basic.BaseResponseBean

/**
 * Binds BaseResponseBean's payload type to a list of HomeFriendsBean; adds no members.
 */
class RespListHomeFriendsBean : BaseResponseBean<List<HomeFriendsBean>>()
