/*
 * Holds an immutable snapshot of the record list: the page counter, the ordered ids with their
 * markers, the records keyed by id string, and the load state. toString prints these fields under
 * its own fixed label.
 */
package app.record

import app.core.LoadState
import zyx.unico.sdk.bean.WalletDetailRecordBean

data class RecordViewState(
    val page: Int = 1,
    val idList: List<String> = emptyList(),
    val data: Map<String, WalletDetailRecordBean> = emptyMap(),
    val loading: LoadState = LoadState.IDLE
) {
    override fun toString(): String =
        "SweetPeaRecordViewDataState(page=$page, idList=$idList, data=$data, loading=$loading)"
}
