package app.rank

import androidx.lifecycle.LiveData
import androidx.paging.Y0
import app.adapter2.Cell
import app.adapter2.PagedCells
import app.core.LoadState
import app.viewmodel.BaseViewModel

class RankViewModel(private val repository: RankListPager) : BaseViewModel() {

	val loadState: LiveData<LoadState> = repository.getLoadState()

	val dataList: LiveData<Y0<Cell>> = PagedCells.getPagedData(
		pagingSourceFactory = repository.pagingSourceFactory(),
		keyMapper = { it.getCellId() }
	) {
		// Loads of further pages pass false, while refresh() below passes true to restart the
		// list.
		repository.requestPage(false)
	}

	// 分发刷新指令
	fun refresh() {
		repository.requestPage(true)
	}
}
