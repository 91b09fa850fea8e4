/*
 * Loads two independent responses, the rank list and the zp info, and merges them into an ordered
 * list of string keys that a paged cell list renders. Each request writes its own half of the
 * loadState pair. Each success stores its result on a background task and calls rebuildUiState,
 * which does nothing until both results exist. Once both are present, it replaces uiState and
 * invalidates the current paging source, so the pager reloads from the new keys.
 */
package app.zenbeza

import app.adapter2.Cell
import app.adapter2.PagingSource
import app.adapter2.PagedCells
import app.api.RequestHolder
import app.api.empty
import app.core.LoadState
import app.lifecycle.StateLiveData
import app.registry.ProviderRegistry
import zyx.unico.sdk.bean.BestFriendRankInfo
import zyx.unico.sdk.bean.ZenbeZaRankListInfo
import zyx.unico.sdk.bean.ZenbeZaZpInfo
import zyx.unico.sdk.tools.Util

class ZenbeZaViewModel {

    /**
     * The first value tracks the rank list request and the second tracks the zp info request.
     */
    val loadState = StateLiveData<Pair<LoadState, LoadState>>()

    val ruleContent = StateLiveData<String>()

    val rankListResult = StateLiveData<ZenbeZaRankListInfo>()

    /**
     * Stays null until its request succeeds; rebuildUiState needs both this and zpInfo.
     */
    private var rankList: List<BestFriendRankInfo>? = null

    private var zpInfo: ZenbeZaZpInfo? = null

    private var uiState = BestFriendRankState()
    /**
     * createdInstance sets this each time the factory makes a source, so invalidate always reaches
     * the latest one.
     */
    private var pageSource: PagingSource? = null
    private val pager by lazy {
        PagedCells.CellHelper.createDataSourceFactory(
            totalSize = { uiState.list.size },
            loader = { start, end ->
                with(PagedCells) { uiState.list.sliceCells(start, end) {
                    // Fixed header rows have their own keys; any other key is a member id.
                    when (it) {
                        "rankEmpty" -> Cell(
                            ProviderRegistry.rankEmptyViewType, it
                        )

                        "zpTitle" -> Cell(
                            ProviderRegistry.zpTitleViewType, it
                        )

                        "rankTitle" -> Cell(
                            ProviderRegistry.rankTitleViewType, it
                        )

                        "zp" -> Cell(
                            ProviderRegistry.zpViewType, it,
                            uiState.zpInfo
                        )

                        else -> Cell(
                            ProviderRegistry.rankItemViewType, it,
                            uiState.rank[it]
                        )
                    }
                } }
            },
            createdInstance = {
                pageSource = it
            }
        )
    }

    /**
     * Cells are keyed by their id, which is the state key that produced them.
     */
    val pagedList = with(PagedCells) { pager.toLiveData({ it.id }) {

    } }

    private fun rebuildUiState(){
        val rankList = this.rankList
        val zpInfo = this.zpInfo
        // Whichever response arrives first is only stored; the second one triggers the build.
        if (rankList == null || zpInfo == null){
            return
        }
        val newKeys = mutableListOf<String>()
        newKeys.add("zpTitle")
        newKeys.add("zp")
        newKeys.add("rankTitle")
        // For example, members 7 and 9 give zpTitle, zp, rankTitle, 7, 9, while an empty list
        // gives zpTitle, zp, rankTitle, rankEmpty.
        if (rankList.isNotEmpty()){
            newKeys.addAll(rankList.map {
                it.memberId.toString()
            })
        }else{
            newKeys.add("rankEmpty")
        }
        // The loader looks up item rows by the same string key; associateBy keeps the last entry
        // for a repeated member id.
        val newRank = rankList.associateBy {
            it.memberId.toString()
        }
        uiState = BestFriendRankState(
            list = newKeys,
            rank = newRank,
            zpInfo = zpInfo
        )
        pageSource?.invalidate()
    }

    fun fetchData() {
        // require throws IllegalArgumentException when the user is not logged in.
        require(Util.isLoggedIn())
        // Both halves are set before either request starts, so each callback copies a pair that
        // holds the other request's latest state.
        loadState.update(LoadState.LOADING to LoadState.LOADING)
        empty().getZenbeZaRankList(object : RequestHolder<ZenbeZaRankListInfo>() {
            override fun onFailure(e: Throwable) {
                super.onFailure(e)
                loadState.update(loadState.current()?.copy(first = LoadState.FAILURE))
            }

            override fun onSuccess(t: ZenbeZaRankListInfo) {
                loadState.update(loadState.current()?.copy(first = LoadState.SUCCESS))
                rankListResult.update(t)
                Util.runAsync {
                    // Assigns 1-based positions in list order; a null list becomes empty and later
                    // shows the rankEmpty row.
                    val newRankList = t.rankingList?.mapIndexed { index, bestFriendRankInfo ->
                        bestFriendRankInfo.copy(appRankIdx = index + 1)
                    } ?: emptyList()
                    rankList = newRankList
                    rebuildUiState()
                }
            }
        })
        empty().requestZpInfo(object : RequestHolder<ZenbeZaZpInfo>() {
            override fun onFailure(e: Throwable) {
                super.onFailure(e)
                loadState.update(loadState.current()?.copy(second = LoadState.FAILURE))
            }

            override fun onSuccess(t: ZenbeZaZpInfo) {
                loadState.update(loadState.current()?.copy(second = LoadState.SUCCESS))
                ruleContent.update(t.ruleContent)
                Util.runAsync {
                    zpInfo = t
                    rebuildUiState()
                }
            }
        })
    }
}
