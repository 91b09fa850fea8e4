/*
 * Exposes the pager's load state and a LiveData of paged cells keyed by cell id. The trailing
 * callback requests a page with false, and refresh requests one with true.
 */
package app.rank

import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import app.adapter2.Cell
import app.adapter2.PagedCells
import app.core.LoadState
import androidx.lifecycle.ViewModel

class RankViewModel(private val repository: RankListPager) : ViewModel() {

	val loadState: LiveData<LoadState> = repository.getLoadState()

	val dataList: LiveData<PagedList<Cell>> = with(PagedCells) { repository.pagingSourceFactory().toLiveData({ it.id }) {
		repository.requestPage(false)
	} }

	// 分发刷新指令
	fun refresh() {
		repository.requestPage(true)
	}
}
