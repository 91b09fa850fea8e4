/*
 * Keeps one page state that each server response replaces as a whole, and exposes it to the paging
 * library through a data source that slices cells from the current state. requestPage starts on
 * the main thread, and the response is folded into a new state off it. The live data source is
 * then invalidated so the library asks the factory for a fresh one. The load state is posted back
 * on the main thread.
 */
package app.rank

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import app.adapter2.Cell
import app.adapter2.PagedCells
import app.adapter2.PagingSource
import app.api.RequestHolder
import app.api.empty
import app.core.LoadState
import app.registry.ProviderRegistry
import zyx.unico.sdk.bean.RankListInfo
import zyx.unico.sdk.bean.RankTypeInfo
import zyx.unico.sdk.tools.Util

/**
 * Pages one rank list (type typeId, range requestId) into cells: the first entry as the top cell
 * (shown on the rank's background image), the others as rows, and, once every page is loaded, the
 * signed-in user's own row at the end. The 风云 rank uses its own cell types.
 */
class RankListPager(
	private val typeId: Int,
	private val requestId: Int,
	private val backgroundUrl: String,
	private val backgroundColor: String,
) {
	private var pageState = RankListState()
	private val loadState = MutableLiveData<LoadState>()
	private var dataSource: PagingSource? = null

	private val isFengyun get() = typeId == RankTypeInfo.RANKING_ID_FENGYUN

	fun getLoadState(): LiveData<LoadState> = loadState

	fun pagingSourceFactory(): DataSource.Factory<Int, Cell> {
		return object : DataSource.Factory<Int, Cell>() {
			override fun create(): DataSource<Int, Cell> {
				return object : PagingSource() {
					/**
					 * Both overrides read pageState at call time, so a source reflects the state
					 * that is current when the library queries it. The new source is kept so that
					 * later responses can invalidate it.
					 */
					override fun loadRange(start: Int, count: Int): List<Cell> = with(PagedCells) { cellIds().sliceCells(start, count) { toCell(it) } }
					override fun totalCount() = cellIds().size
				}.also { dataSource = it }
			}
		}
	}

	// The own row follows the list only when no further page is pending.
	private fun cellIds(): List<String> = pageState.let { state ->
		if (state.self != null && !state.list.contains("id_more_loading") && !state.list.contains("id_empty")) state.list + "id_self" else state.list
	}

	/**
	 * The cell type depends on the rank and the id. The top and own rows take their data from top
	 * and self, and the other rows look up data by member id.
	 */
	private fun toCell(id: String): Cell = when (id) {
		"id_top" -> Cell(if (isFengyun) ProviderRegistry.rankMemberTopType else ProviderRegistry.rankTopType, id, pageState.top)
		"id_self" -> Cell(if (isFengyun) ProviderRegistry.nobleRankItemType else ProviderRegistry.rankListItemType, id, pageState.self)
		else -> Cell(if (isFengyun) ProviderRegistry.rankUserType else ProviderRegistry.rankCellType, id, pageState.data[id])
	}

	fun requestPage(refresh: Boolean) {
		require(Util.isMainThread)
		loadState.setValue(LoadState.LOADING)
		// Page numbers start at 1, with 20 entries per page. A refresh asks for page 1; otherwise
		// the request is for the page after the last one stored, so after page 3 it asks for page
		// 4.
		val page = if (refresh) 1 else pageState.page + 1
		empty().getRankingList(typeId, requestId, page, 20, object : RequestHolder<RankListInfo>() {
			override fun onFailure(e: Throwable) {
				// Both outcomes are handled through the same async runner, so the state is rebuilt
				// outside the main thread.
				Util.runAsyncSingle {
					super.onFailure(e)
					handleLoadFailure(refresh)
				}
			}

			override fun onSuccess(t: RankListInfo) {
				Util.runAsyncSingle { handleLoadedPage(refresh, t) }
			}
		})
	}

	private fun handleLoadFailure(refresh: Boolean) {
		pageState = if (refresh) {
			// A failed refresh leaves only the empty cell, so the own row is not appended. A
			// failed later page keeps the page count, so the next request asks for the same page
			// again.
			pageState.copy(page = 1, list = listOf("id_empty"))
		} else {
			pageState.copy(list = with(PagedCells) { pageState.list.replaceLoadingWithNoMore() })
		}
		dataSource?.invalidate()
		Util.runOnMainThread { loadState.setValue(LoadState.FAILURE) }
	}

	private fun handleLoadedPage(refresh: Boolean, info: RankListInfo) {
		val list = info.rankingList.orEmpty()
		pageState = if (refresh) {
			if (list.isEmpty()) {
				RankListState(page = 1, list = listOf("id_empty"), self = info)
			} else {
				// The first entry is drawn on this rank's background image.
				val top = list[0].copy(backgroundUrl = backgroundUrl)
				val rest = list.drop(1)
				// The ids come from the whole page. The first one, which belongs to the top entry,
				// is dropped and replaced by id_top, and the top entry is kept in top rather than
				// in data.
				val ids = listOf("id_top") + with(PagedCells) { emptyList<String>().appendPage(list) { it.memberId.toString() } }.drop(1)
				RankListState(page = 1, list = ids, top = top, self = info, data = rest.associateBy { it.memberId.toString() })
			}
		} else {
			if (list.isEmpty()) {
				// An empty later page ends the list without advancing the page number, which lets
				// the own row follow it.
				pageState.copy(list = with(PagedCells) { pageState.list.replaceLoadingWithNoMore() }, self = info)
			} else {
				val ids = with(PagedCells) { pageState.list.appendPage(list) { it.memberId.toString() } }
				// Later pages merge their entries into data by member id, and an entry repeated on
				// a later page replaces the earlier one.
				pageState.copy(page = pageState.page + 1, list = ids, self = info, data = pageState.data + list.associateBy { it.memberId.toString() })
			}
		}
		dataSource?.invalidate()
		Util.runOnMainThread { loadState.setValue(LoadState.SUCCESS) }
	}
}
