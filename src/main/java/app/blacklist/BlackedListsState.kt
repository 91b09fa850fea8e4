/*
 * A snapshot holding the last loaded page, the ordered row ids including markers, the beans by id,
 * and the load status.
 */
package app.blacklist

import app.core.LoadState
import zyx.unico.sdk.bean.BlackListBean

data class BlackedListsState(
    val page: Int = 1,
    val list: List<String> = emptyList(),
    val data: Map<String, BlackListBean.ContentBean> = emptyMap(),
    val loading: LoadState = LoadState.IDLE
)
