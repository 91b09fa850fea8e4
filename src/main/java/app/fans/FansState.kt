/*
 * Immutable fan-list snapshot: last page, ordered row ids with markers, beans by id, load state.
 */
package app.fans

import app.core.LoadState
import zyx.unico.sdk.bean.RankingForInvitationBean

data class FansState(
    val page: Int = 0,
    val list: List<String> = emptyList(),
    val data: Map<String, RankingForInvitationBean> = emptyMap(),
    val loading: LoadState? = null,
)
