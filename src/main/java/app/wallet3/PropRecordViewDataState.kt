/*
 * Holds one immutable snapshot of the record list: page number, ordered row ids, beans by id, and
 * load status.
 */
package app.wallet3

import app.core.LoadState
import zyx.unico.sdk.bean.WalletDetailRecordBean

data class PropRecordViewDataState(
    val page: Int = 1,
    val idList: List<String> = emptyList(),
    val data: Map<String, WalletDetailRecordBean> = emptyMap(),
    val loading: LoadState = LoadState.IDLE,
)
