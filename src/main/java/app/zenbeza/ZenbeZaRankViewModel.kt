/*
 * Exposes a repository's rank list, rule text, paged cells and load state to the UI, and forwards
 * refresh requests to it. The Factory gives each instance a new ZenbeZaViewModel as its
 * repository.
 */
package app.zenbeza

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagedList
import app.adapter2.Cell
import app.core.isRefreshing
import zyx.unico.sdk.bean.ZenbeZaRankListInfo

class ZenbeZaRankViewModel(private val repository: ZenbeZaViewModel): ViewModel() {
    val rankList: LiveData<ZenbeZaRankListInfo> = repository.rankListResult
    val message: LiveData<String> = repository.ruleContent
    /**
     * The result is true while either half of the load-state pair is refreshing.
     */
    val loading: LiveData<Boolean> = map(repository.loadState) {
        it.first.isRefreshing() || it.second.isRefreshing()
    }

    val dataList: LiveData<PagedList<Cell>> = repository.pagedList

    fun refresh() = repository.fetchData()

    class Factory: ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is not checked; this factory only ever builds ZenbeZaRankViewModel.
            return ZenbeZaRankViewModel(ZenbeZaViewModel()) as T
        }
    }
}
