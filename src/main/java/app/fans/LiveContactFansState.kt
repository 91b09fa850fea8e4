/*
 * Immutable list state holding a page number, a list of string keys, a string-keyed map of beans
 * and a LoadState. By default it starts at page 1 with empty collections and IDLE.
 */
package app.fans

import app.core.LoadState
import zyx.unico.sdk.bean.RankingForInvitationBean

data class LiveContactFansState(
    val page: Int=1,
    val list:List<String> = listOf(),
    val data: Map<String, RankingForInvitationBean> = mapOf(),
    val loading:LoadState=LoadState.IDLE
)
