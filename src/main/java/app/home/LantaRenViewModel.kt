/*
 * Holds the state of a voice-room list screen: the display order as a list of string ids, a map
 * from room id to bean, and the banners. Network callbacks build a new State on the main thread
 * and then invalidate the current PagingSource, so the paged list reads state.list again and turns
 * each id into a Cell. The next page is requested only when the paged list reaches the trailing
 * "id_more_loading" cell. fetchPage skips any call made while a request is still running, so only
 * one page loads at a time.
 */
package app.home

import androidx.lifecycle.LiveData
import app.api.empty
import androidx.paging.DataSource
import androidx.paging.PagedList
import app.adapter2.Cell
import app.adapter2.PagedCells
import app.adapter2.PagingSource
import app.api.RequestHolder
import androidx.lifecycle.ViewModel
import app.lifecycle.StateLiveData
import app.registry.ProviderRegistry
import app.core.LoadState
import app.core.isLoading
import app.list.CollectionOps
import app.media.AppConfig
import androidx.paging.toLiveData
import kotlin.math.max
import kotlin.math.min
import zyx.unico.sdk.bean.BannerBean
import zyx.unico.sdk.bean.audio.room.LantaRenBean
import zyx.unico.sdk.tools.Util

/**
 * 聊天室页面ViewModel
 */
class LantaRenViewModel : ViewModel() {

    companion object {
        /**
         * Used both as the page size sent to the server and as the PagedList page size.
         */
        private const val PAGE_SIZE = 20
    }

    /**
     * Read from config once, on first use; it is the index in the list where the "banner" id goes.
     */
    val homeBannerPosition by lazy { AppConfig.instance.homeBannerPosition }

    /**
     * list holds marker ids such as "banner", "id_empty" and "id_more_loading" mixed with room
     * ids; data maps room ids, which are lantaRenNo as strings, to their beans; page is the last
     * page loaded.
     */
    data class State(
        val page: Int = 1,
        val list: List<String> = emptyList(),
        val data: Map<String, LantaRenBean> = emptyMap(),
        val banner: List<BannerBean> = emptyList(),
    )

    /**
     * fetchPage checks the current value to skip calls made while a request is in flight.
     */
    val loading = StateLiveData<LoadState>()

    var state = State()
    /**
     * The factory sets this each time it creates a source, so invalidate calls reach the newest
     * source.
     */
    var dataSource: PagingSource? = null

    /** 分页列表 */
    val pagedList: LiveData<PagedList<Cell>> = createDataSourceFactory().toLiveData(
        PAGE_SIZE, null,
        object : PagedList.BoundaryCallback<Cell>() {
            override fun onItemAtEndLoaded(itemAtEnd: Cell) {
                // Lists that end in "id_empty", "id_error", "id_no_more" or "retryLoadMore" never
                // trigger another load here.
                if ("id_more_loading" == itemAtEnd.id) {
                    postLoad(false)
                }
            }
        }
    )

    /**
     * 请求数据
     * @param refresh true刷新，false加载更多
     */
    private fun fetchPage(refresh: Boolean) {
        if (loading.current.isLoading()) return

        Util.runOnMainThread { loading.update(LoadState.LOADING) }
        // A refresh restarts at 1; otherwise the next page is requested. For example, after pages
        // 1 and 2 have loaded, page 3 comes next. state.page only grows when a load-more returns
        // rooms.
        val page = if (refresh) 1 else state.page + 1
        empty().loadVoiceRooms(
            "",
            page,
            PAGE_SIZE,
            LantaRenCallback(refresh),
        )
    }

    /**
     * 请求Banner
     */
    fun requestBanner() {
        empty().loadBanners(7, 0, object : RequestHolder<List<BannerBean>?>() {
            override fun onSuccess(data: List<BannerBean>?) {
                Util.runOnMainThread {
                    state = state.copy(
                        list = state.list.let {
                            // With no rooms loaded yet, the list shows the banner above the empty
                            // placeholder.
                            if (it.isEmpty()) {
                                listOf("banner", "id_empty")
                            } else if (it.size > homeBannerPosition) {
                                // Only lists longer than homeBannerPosition get the banner id
                                // here; shorter lists keep their order until a refresh rebuilds
                                // them.
                                with(CollectionOps) { it.moveItem(homeBannerPosition, "banner") }
                            } else {
                                it
                            }
                        },
                        banner = data ?: emptyList(),
                    )
                    // Makes the paged list pick up the new banner data and order.
                    dataSource?.invalidate()
                }
            }
        })
    }

    /**
     * 触发加载
     * @param refresh true刷新，false加载更多
     */
    fun postLoad(refresh: Boolean) {
        // This is the public entry point, used by the boundary callback and by the screen.
        Util.runOnMainThread {
            fetchPage(refresh)
        }
    }

    /**
     * refresh is captured for each request, so the reply takes the matching branch.
     */
    private inner class LantaRenCallback(private val refresh: Boolean) :
        RequestHolder<List<LantaRenBean>?>() {

        override fun onSuccess(data: List<LantaRenBean>?) {
            Util.runOnMainThread {
                onDataLoaded(refresh, data ?: emptyList())
            }
        }

        override fun onFailure(error: Throwable) {
            Util.runOnMainThread {
                if (refresh) {
                    // The base failure handling runs only for a refresh. A failed load-more only
                    // changes the list's tail.
                    super.onFailure(error)
                }
                onLoadFailed(refresh)
            }
        }
    }

    private fun onDataLoaded(refresh: Boolean, data: List<LantaRenBean>) {
        // There are three cases: a refresh, a load-more that returns nothing, and a load-more that
        // returns rooms.
        when {
            // 刷新数据
            refresh -> {
                state = when {
                    // 数据为空
                    data.isEmpty() -> state.copy(
                        page = 1,
                        list = state.banner.takeIf { it.isNotEmpty() }
                            ?.let { listOf("banner", "id_empty") }
                            ?: listOf("id_empty"),
                        data = emptyMap(),
                    )

                    // 有数据
                    else -> {
                        // These same string keys are used in the data map and for the lookup in
                        // loadRange.
                        val ids = data.map { "${it.lantaRenNo}" }.toMutableList()
                        // 顶部间距，列表项，更多加载
                        val list = mutableListOf<String>().apply {
                            add("id_top_1px")
                            addAll(ids)
                            if (state.banner.isNotEmpty()) {
                                // With homeBannerPosition 3 and five rooms, the size is 6, so the
                                // banner goes to index 3, after the spacer and two rooms. With one
                                // room the size is 2, so the banner is appended after it.
                                if (size > homeBannerPosition) {
                                    remove("banner")
                                    add(homeBannerPosition, "banner")
                                } else {
                                    remove("banner")
                                    add("banner")
                                }
                            }
                            // Kept last so that reaching the end of the list fires
                            // onItemAtEndLoaded.
                            add("id_more_loading")
                        }
                        state.copy(
                            page = 1,
                            list = list,
                            data = with(CollectionOps) { state.data.plusMap(data.map { "${it.lantaRenNo}" to it }) },
                        )
                    }
                }
            }

            // 没有更多数据
            data.isEmpty() -> {
                // An empty page replaces the loading cell with a single retry cell. The contains
                // check stops a second retry cell from being added.
                if (!state.list.contains("retryLoadMore")) {
                    // 尚无重试项：移除更多加载，追加重试加载更多
                    state = state.copy(
                        list = with(CollectionOps) { with(CollectionOps) { state.list.minusItem("id_more_loading") }.appendItem("retryLoadMore") }
                    )
                } else {
                    // 已有重试项：只移除更多加载
                    state = state.copy(
                        list = with(CollectionOps) { state.list.minusItem("id_more_loading") }
                    )
                }
            }
            // 加载更多数据
            else -> {
                // Ids already shown are dropped so that rows which move between pages are not
                // listed twice. For example, a list [top,1,2,more] and a reply [2,3] gives [3];
                // after the retry and loading cells are removed and the loading cell is re-added
                // at the end, the list is [top,1,2,3,more].
                val items = mutableListOf<String>()
                data.map { "${it.lantaRenNo}" }.toMutableList().apply {
                    val present = state.list
                    removeAll { present.contains(it) }
                    items.addAll(let { rooms -> with(CollectionOps) { present.plusAll(rooms) } })
                    items.remove("retryLoadMore")
                    items.remove("id_more_loading")
                    items.add("id_more_loading")
                }
                state = state.copy(
                    page = state.page + 1,
                    list = items,
                    data = with(CollectionOps) { state.data.plusMap(data.map { "${it.lantaRenNo}" to it }) },
                )
            }
        }
        dataSource?.invalidate()
        Util.runOnMainThread { loading.update(LoadState.SUCCESS) }
    }

    /**
     * 请求失败回调
     * @param refresh true刷新，false加载更多
     */
    private fun onLoadFailed(refresh: Boolean) {
        // A failed refresh replaces the whole list with one error cell. A failed load-more swaps
        // the loading cell for "id_no_more", so the boundary callback stops loading.
        state = if (refresh) {
            state.copy(list = listOf("id_error"))
        } else {
            state.copy(list = with(CollectionOps) { with(CollectionOps) { state.list.minusItem("id_more_loading") }.appendItem("id_no_more") })
        }
        dataSource?.invalidate()
        Util.runOnMainThread { loading.update(LoadState.FAILURE) }
    }

    /**
     * 创建分页数据源工厂
     */
    private fun createDataSourceFactory(): DataSource.Factory<Int, Cell> {
        return object : DataSource.Factory<Int, Cell>() {
            override fun create(): DataSource<Int, Cell> = object : PagingSource() {
                // The count follows state.list, so it changes only through the state swaps above
                // followed by invalidate.
                override fun totalCount(): Int = state.list.size

                override fun loadRange(startPosition: Int, loadCount: Int): List<Cell> {
                    val ids = state.list

                    // 起止位置限制在列表范围内
                    val from = max(0, startPosition)
                    // The range is kept within the list. For example, with size 25, a start of 20
                    // and a count of 20 give to = 25.
                    val to = min(state.list.size, startPosition + loadCount)

                    // createSpecialCell is tried first for each id. A room id with no entry in
                    // data gets a room cell with a null payload.
                    return with(PagedCells) { ids.safeSubList(from, to) }.map { id ->
                        PagedCells.createSpecialCell(id) ?: when (id) {
                            // 顶部间距
                            "id_top_1px" -> Cell(ProviderRegistry.typeBlank, id)
                            // 重试更多
                            "retryLoadMore" -> Cell(ProviderRegistry.retryLoadMoreViewType, id)
                            // Banner
                            "banner" -> Cell(ProviderRegistry.typeBanner, id, state.banner)
                            // 聊天室
                            else -> Cell(ProviderRegistry.typeRoom, id, state.data[id])
                        }
                    }
                }
            }.also { dataSource = it }
        }
    }
}
