package app.selnelix

import app.core.LoadState
import zyx.unico.sdk.bean.RankingForInvitationBean

/**
 * 关注用户列表状态
 * @property page Int 页码
 * @property list List<String> 列表
 * @property data Map<String, RankingForInvitationBean> 所有关注用户
 * @property loading LoadState 当前状态
 */
data class LiveContactFollowsState(
    val page: Int = 1,
    val list: List<String> = emptyList(),
    val data: Map<String, RankingForInvitationBean> = emptyMap(),
    val loading: LoadState = LoadState.IDLE
)
