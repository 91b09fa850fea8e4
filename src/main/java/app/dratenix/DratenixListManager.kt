/*
 * Keeps one shared set of DratenixInfo pages and publishes it as two paged Cell lists: pagedList
 * reads pagedState directly, and sysTopList reads pagedSnapshot, a copy of pagedState with its id
 * list reordered. load runs on the main thread and requests 20 items. The response is passed
 * through Util.runAsyncSingle, where onLoadSuccess or onLoadFailed replaces pagedState, rebuilds
 * pagedSnapshot and invalidates both live data sources so they are re-read. Control then returns
 * to the main thread to clear the load-more flag and publish SUCCESS or FAILURE on loadState. Both
 * lists pass load(false) as their load-more callback.
 */
package app.dratenix

import androidx.lifecycle.LiveData
import app.api.empty
import androidx.paging.DataSource
import androidx.paging.PagedList
import app.adapter2.Cell
import app.adapter2.ListState
import app.adapter2.PagedCells
import app.adapter2.PagingSource
import app.api.RequestHolder
import app.core.LoadState
import app.list.CollectionOps
import androidx.lifecycle.Transformations
import app.lifecycle.StateLiveData
import zyx.unico.sdk.bean.DratenixInfo
import zyx.unico.sdk.tools.Util

/**
 * 未回复用户列表管理器
 *
 * 单例，管理未回复用户列表的分页加载和刷新
 * 维护pagedState(原始数据)和pagedSnapshot(系统置顶项移到首位的快照)两个数据集
 */
class DratenixListManager private constructor() {

    // 分页加载状态
    val loadState = StateLiveData<LoadState>()

    // 原始分页数据:页码、id列表及按id索引的用户信息
    private var pagedState: ListState<DratenixInfo> = ListState()

    // 用于展示的快照:系统置顶项移到首位
    private var pagedSnapshot: ListState<DratenixInfo> = pagedState

    // 是否有加载更多请求进行中，仅在主线程读写
    private var loadingMore = false

    // pagedList当前的数据源，pagedState变化时使其失效
    private var sourceFactory: PagingSource? = null

    // sysTopList当前的数据源，pagedSnapshot变化时使其失效
    private var memberFactory: PagingSource? = null

    // 基于pagedState的分页列表
    val pagedList: LiveData<PagedList<Cell>>

    // 成员数LiveData
    private val countLive: LiveData<Int>

    // 基于pagedSnapshot的分页列表
    val sysTopList: LiveData<PagedList<Cell>>

    /**
     * pagedList must be assigned before countLive because Transformations.map reads it. Each
     * factory's create() stores the source it returns, so the stored field points at the latest
     * source created for that list.
     */
    init {
        // 初始化pagedList:创建PagedList LiveData
        pagedList = with(PagedCells) { newMemberFactory().toLiveData( // 数据源工厂
            { item -> item.id }, // 项标识:来自Cell
            { load(false) }       // 加载更多
        ) }
        // 初始化countLive:派生自pagedList
        countLive = Transformations.map(pagedList) { pl -> countItems(pl) }
        // 初始化sysTopList:基于pagedSnapshot
        sysTopList = with(PagedCells) { newSysTopFactory().toLiveData( // 数据源工厂
            { item -> item.id }, // 项标识:来自Cell
            { load(false) }       // 加载更多
        ) }
    }

    /** 成员数(不含占位项) */
    val count: LiveData<Int>
        get() = countLive

    /**
     * 统计分页列表中的成员数(排除占位符)
     * @param pl 分页列表
     * @return 成员数量
     */
    private fun countItems(pl: PagedList<Cell>): Int {
        // Ids are taken from every Cell in the list, and stripPlaceholders decides which ones are
        // counted; the count is recomputed each time pagedList emits a new PagedList.
        val ids = pl.map { it.id }
        return with(PagedCells) { ids.stripPlaceholders() }.size
    }

    /**
     * 加载失败回调
     * 处理初始加载和更多加载失败的逻辑
     * @param initial 是否为初始加载:true表示初始加载，false表示加载更多
     */
    private fun onLoadFailed(initial: Boolean) {
        // Callers reach this only through the Util.runAsyncSingle block in load's callbacks; a
        // call on the main thread throws IllegalArgumentException.
        require(!Util.isMainThread)

        // An initial failure leaves only the id_empty entry in the list, while data keeps its old
        // map. A failed load-more keeps every loaded id and the page number, so the next load-more
        // requests the same page again.
        if (initial) {
            // 初始加载失败:重置页码为1，只保留空占位项
            pagedState = pagedState.copy(
                page = 1,
                list = listOf("id_empty")
            )
        } else {
            // 加载更多失败:将加载中状态改为无更多数据
            pagedState = pagedState.copy(
                list = with(PagedCells) { pagedState.list.replaceLoadingWithNoMore() }
            )
        }

        // Invalidated after pagedState is reassigned, so the source created next reads the new
        // state.
        sourceFactory?.invalidate()
        // Unlike the success path, this snapshot is the plain pagedState with no reordering. It is
        // assigned before memberFactory is invalidated, so sysTopList's next source sees it.
        pagedSnapshot = pagedState
        memberFactory?.invalidate()

        // loadingMore is only read and written on the main thread, so it is cleared there. An
        // initial load never set it and leaves it unchanged.
        Util.runOnMainThread {
            if (!initial) loadingMore = false
            loadState.setState(LoadState.FAILURE)
        }
    }

    /**
     * 加载成功回调
     * 处理初始加载和加载更多的数据更新逻辑
     * @param initial 是否为初始加载:true表示初始加载，false表示加载更多
     * @param newData 新加载的数据列表
     */
    private fun onLoadSuccess(initial: Boolean, newData: List<DratenixInfo>) {
        // Same threading precondition as onLoadFailed.
        require(!Util.isMainThread)

        // Example: an initial result with memberIds 7 and 9 gives page 1 and data keys "7" and
        // "9". A following load-more with items moves page to 2 and adds their keys. An empty
        // load-more keeps the page, so the next call asks for the same page.
        pagedState = if (initial) {
            // 初始加载或刷新
            if (newData.isEmpty()) {
                // 空数据:显示空占位符，重置页码
                pagedState.copy(
                    page = 1,
                    list = listOf("id_empty"),
                    data = emptyMap()
                )
            } else {
                // 构建新数据结构:重置页码为1，列表仅包含新数据
                val newList = with(PagedCells) {
                    emptyList<String>().appendPage(
                         newData,
                        id = { it.memberId.toString() }
                    )
                }

                // 构建映射表:用于按用户ID查找用户信息
                val updatedMap = emptyMap<String, DratenixInfo>().toMutableMap().apply {
                    // Keys are memberId as a string, the same id function given to appendPage, so
                    // listed ids and map keys match. A repeated memberId keeps the last
                    // DratenixInfo.
                    putAll(newData.map { Pair(it.memberId.toString(), it) })
                }

                pagedState.copy(
                    page = 1,
                    list = newList,
                    data = updatedMap
                )
            }
        } else {
            // 加载更多数据
            if (newData.isEmpty()) {
                // 没有更多数据:替换加载中状态为无更多状态
                pagedState.copy(
                    page = pagedState.page,
                    list = with(PagedCells) { pagedState.list.replaceLoadingWithNoMore() },
                    data = pagedState.data
                )
            } else {
                // 追加数据：页码加1
                val nextPage = pagedState.page + 1
                val newList = with(PagedCells) {
                    pagedState.list.appendPage(
                         newData,
                        id = { it.memberId.toString() }
                    )
                }
                // 更新映射表
                val updatedMap = pagedState.data.toMutableMap().apply {
                    // The old map is copied before adding, so members from earlier pages stay
                    // resolvable; a memberId seen again is overwritten by the newer DratenixInfo.
                    putAll(newData.map { Pair(it.memberId.toString(), it) })
                }
                pagedState.copy(
                    page = nextPage,
                    list = newList,
                    data = updatedMap
                )
            }
        }

        // pagedList's source is invalidated first. pagedSnapshot is then rebuilt from the new
        // pagedState before memberFactory, which holds sysTopList's source, is invalidated, so the
        // new sysTopList source reads a snapshot built from the current pagedState.
        sourceFactory?.invalidate()
        // 从pagedState派生快照:系统置顶项移到位置0
        pagedSnapshot = pagedState.copy(
            list = with(CollectionOps) { pagedState.list.moveItem(0, "id_sys_top") }
        )
        memberFactory?.invalidate()

        // Posted after all state writes and invalidations, so observers receiving SUCCESS see
        // sources that are already invalidated.
        Util.runOnMainThread {
            if (!initial) loadingMore = false
            loadState.setState(LoadState.SUCCESS)
        }
    }

    /**
     * 加载一页数据，必须在主线程调用
     * @param initial 是否为初始加载
     */
    fun load(initial: Boolean) {
        // Must run on the main thread because loadingMore is read and written here without
        // locking; any other thread throws IllegalArgumentException.
        require(Util.isMainThread)

        // Only load-more is deduplicated: a second load(false) while one is pending returns
        // without a request or a state change. Initial loads always proceed, even while another
        // load is running.
        if (!initial) {
            if (loadingMore) return
            loadingMore = true
        }

        // Set after the guard, so a skipped duplicate load-more does not emit LOADING again.
        loadState.setState(LoadState.LOADING)

        // 初始加载:页码=1；加载更多:页码 = 当前 + 1
        val targetPage = if (initial) 1 else pagedState.page + 1

        // pageNo only advances in onLoadSuccess. Until a response arrives, a repeated load-more
        // is skipped. Pages hold 20 items.
        empty().getDratenixList(
            targetPage, 20,
            object : RequestHolder<List<DratenixInfo>?>() {

                override fun onFailure(e: Throwable) {
                    // Failure handling moves off the main thread because onLoadFailed requires it.
                    // For an initial load, RequestHolder's own onFailure runs there first; a
                    // failed load-more only updates the list.
                    Util.runAsyncSingle {
                        // 初始加载失败时交由父类处理
                        if (initial) super.onFailure(e)
                        onLoadFailed(initial)
                    }
                }

                // A null result is treated like an empty page. For an initial load that leaves
                // only id_empty; for a load-more it takes the replaceLoadingWithNoMore branch.
                override fun onSuccess(result: List<DratenixInfo>?) {
                    // 结果为null时按空列表处理
                    Util.runAsyncSingle { onLoadSuccess(initial, result ?: emptyList()) }
                }
            })
    }

    /**
     * 创建原始数据的数据源工厂
     * 用于构建pagedList的数据源，返回原始分页数据
     * @return 数据源工厂实例
     */
    private fun newMemberFactory(): DataSource.Factory<Int, Cell> {
        // Each create() builds a new PagingSource over the current pagedState and records it in
        // sourceFactory, so later invalidate calls reach the source in use.
        return object : DataSource.Factory<Int, Cell>() {
            override fun create(): DataSource<Int, Cell> {
                return object : PagingSource() {
                    /**
                     * 根据偏移量和加载数量返回数据
                     * @param offset 偏移量
                     * @param loadSize 加载数量
                     * @return 加载的数据列表
                     */
                    override fun loadRange(offset: Int, loadSize: Int): List<Cell> {
                        // The lambda gives each cell ItemTypes.firstTypeId and pagedState.data[id]
                        // as its extra. An id with no map entry yields a null extra, which
                        // DratenixAdapter skips when binding.
                        return with(PagedCells) { pagedState.list.sliceCells(offset, loadSize) {
                            Cell(ItemTypes.firstTypeId, it, pagedState.data[it])
                        } }
                    }

                    /**
                     * 返回数据总数
                     * @return 数据总数
                     */
                    override fun totalCount(): Int = pagedState.list.size
                }.also { sourceFactory = it }
            }
        }
    }

    /**
     * 创建快照数据源工厂
     * 用于构建sysTopList的数据源，基于pagedSnapshot数据
     * @return 数据源工厂实例
     */
    private fun newSysTopFactory(): DataSource.Factory<Int, Cell> {
        return object : DataSource.Factory<Int, Cell>() {
            override fun create(): DataSource<Int, Cell> {
                return object : PagingSource() {
                    /**
                     * 根据偏移量和加载数量从快照中返回数据
                     * @param offset 偏移量
                     * @param loadSize 加载数量
                     * @return 加载的数据列表
                     */
                    override fun loadRange(offset: Int, loadSize: Int): List<Cell> {
                        // id取自pagedSnapshot，用户信息取自pagedState
                        return with(PagedCells) { pagedSnapshot.list.sliceCells(offset, loadSize) {
                            // On the success path the snapshot is copied from pagedState with only
                            // the list changed, so at that point both maps hold the same entries.
                            Cell(ItemTypes.firstTypeId, it, pagedState.data[it])
                        } }
                    }

                    /**
                     * 返回快照数据总数
                     * @return 快照数据总数
                     */
                    override fun totalCount(): Int = pagedSnapshot.list.size
                }.also { memberFactory = it }
            }
        }
    }

    /**
     * Kotlin's lazy defaults to synchronized mode, so concurrent first calls to get() still
     * construct one manager, and its init builds both LiveData pipelines once.
     */
    companion object {
        // 单例:首次访问时创建实例
        private val instanceLazy = lazy { DratenixListManager() }

        /**
         * 获取单例实例
         * @return DratenixListManager单例实例
         */
        fun get(): DratenixListManager = instanceLazy.value
    }
}
