/*
 * Holds paged wallet record state: page number, a list of string ids, a string-keyed map of
 * records and the load state.
 */
package app.wallet.history

import app.core.LoadState
import zyx.unico.sdk.bean.WalletDetailRecordBean

data class GoldRecordViewDataState(
    val page : Int = 1,
    val idList : List<String> = emptyList(),
    val data : Map<String,WalletDetailRecordBean> = emptyMap(),
    val loading : LoadState = LoadState.IDLE
)
