/*
 * Immutable paging state: the current page, record ids in order, records keyed by id, and the load
 * status.
 */
package app.wallet

import app.core.LoadState
import zyx.unico.sdk.bean.WalletDetailRecordBean

data class CharmRecordViewDataState(
    val page: Int = 1,
    val idList: List<String> = emptyList<String>(),
    val data: Map<String, WalletDetailRecordBean> = emptyMap(),
    val loading: LoadState = LoadState.IDLE,
)
