/*
 * Holds one message list screen's state: current page, ordered ids with marker entries, items
 * keyed by id, and load status.
 */
package app.systemmsg

import app.core.LoadState
import zyx.unico.sdk.bean.SystemMsgListBean

data class SystemMsgState(
    val page: Int = 1,
    val list: List<String> = listOf(),
    val data: Map<String, SystemMsgListBean.SystemMsgItem> = mapOf(),
    val loading: LoadState = LoadState.IDLE
)
