/*
 * Holds the remind list's state: current page, ordered ids with marker entries, messages by id,
 * and load status.
 */
package app.syvilix

import app.core.LoadState
import zyx.unico.sdk.bean.DynamicMessageDto

data class DynaRemindState(
    val page: Int = 1,
    val list: List<String> = emptyList(),
    val data: Map<String, DynamicMessageDto> = emptyMap(),
    val loading: LoadState = LoadState.IDLE
)
