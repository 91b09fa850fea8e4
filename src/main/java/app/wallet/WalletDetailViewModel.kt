/*
 * Keeps a paged list of wallet detail records built from one immutable state value. Each load asks
 * fetchRecords for 20 records, and WalletRecordCallback reduces the reply on the main thread into
 * a new state copy. That copy holds the page count, an ordered id list with marker ids for empty,
 * error, loading more and no more, and a map from id to record. Every reduction ends in refresh(),
 * which invalidates the current source. Paging then asks the factory for a new
 * WalletRecordDataSource, which builds cells from the new state.
 */
package app.wallet

import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import androidx.paging.PagedList
import app.adapter2.Cell
import app.adapter2.PagedCells
import app.adapter2.PagingSource
import app.api.RequestHolder
import app.api.empty
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import app.registry.ProviderRegistry
import app.core.LoadState
import app.core.isLoading
import app.list.CollectionOps
import androidx.paging.toLiveData
import kotlin.math.max
import kotlin.math.min
import zyx.unico.sdk.bean.WalletDetailRecordBean
import zyx.unico.sdk.tools.Util

class WalletDetailViewModel: ViewModel() {

    /**
     * Only mirrors state.loading, and is assigned only in setLoading and refresh.
     */
    private val loadState = MutableLiveData<LoadState>()
    val pagedList: LiveData<PagedList<Cell>>

    /**
     * Passed to fetchRecords as its second argument; it is separate from state.page, which counts
     * the pages already loaded.
     */
    var page = 0
        private set
    /**
     * Id of the last record in the latest successful reply, sent as the key of the next load-more;
     * it is null before any reply or after an empty one.
     */
    private var nextKey: Int? = null
    /**
     * Replaced each time the factory creates a source, so refresh() always invalidates the newest
     * one.
     */
    var dataSource: PagingSource? = null
    var state = CharmRecordViewDataState()
        private set

    init {
        val factory = dataSourceFactory()
        val callback = object : PagedList.BoundaryCallback<Cell>() {
            override fun onItemAtEndLoaded(itemAtEnd: Cell) {
                // Reaching the "loading more" placeholder triggers the next page
                if ("id_more_loading" == itemAtEnd.id) {
                    // Reuses the current page argument, so a load-more advances only pageIndex.
                    loadOnMainThread(page, false)
                }
            }
        }
        pagedList = factory.toLiveData(
            pageSize = 20,
            boundaryCallback = callback
        )
    }

    /**
     * Only a refresh sets LOADING, so the guard in load holds back calls only while a refresh is
     * pending.
     */
    fun setLoading(isRefresh:Boolean){
        if(isRefresh){
            state = state.copy(loading = LoadState.LOADING)
            loadState.value = state.loading
        }
    }

    fun load(page:Int, isRefresh:Boolean){

        if(state.loading.isLoading())return

        this.page = page
        setLoading(isRefresh)

        // Example: a refresh asks for pageIndex 1 with key 0; after two loaded pages state.page is
        // 2, so a load-more asks for pageIndex 3 with nextKey.
        val pageIndex = if(isRefresh){ 1 }else{ state.page + 1 }
        val key = if(isRefresh){ 0 }else{ nextKey }

        empty().fetchRecords(key, page, pageIndex , 20,
            WalletRecordCallback(isRefresh))
    }

    fun refresh(){
        dataSource?.invalidate()
        // Publishes only when the value changed.
        if(loadState.value != state.loading){
            loadState.value = state.loading
        }
    }

    /**
     * A failed refresh shows only the error marker; a failed load-more keeps the records and swaps
     * the loading marker for "id_no_more", so no boundary load follows.
     */
    fun reducingError(isRefresh:Boolean){
        state = if(isRefresh){
            state.copy(
                idList = listOf("id_error"),
                loading = LoadState.FAILURE
            )
        }else{
            state.copy(
                idList = with(CollectionOps) { with(CollectionOps) { state.idList.minusItem("id_more_loading") }.appendItem("id_no_more") },
                loading = LoadState.FAILURE
            )
        }
        refresh()
    }
    fun reducingResult(
        isRefresh:Boolean,
        list: List<WalletDetailRecordBean>)
    {
        if(isRefresh){
            state = if(list.isEmpty()){
                state.copy(
                    page = 1,
                    idList = listOf("id_empty"),
                    loading = LoadState.SUCCESS
                )
            }else{
                // Example: a first page of 7 records gives 7 ids plus "id_no_more"; a full page of
                // 20 ends with "id_more_loading".
                val isLast = list.size < 20
                state.copy(
                    page = 1,
                    idList = if(isLast){ with(CollectionOps) { list.map { it.id.toString() }.appendItem("id_no_more") } }
                                else  { with(CollectionOps) { list.map { it.id.toString() }.appendItem("id_more_loading") } },
                    data = with(CollectionOps) { state.data.plusMap(list.map { Pair(it.id.toString(), it) }) },
                    loading = LoadState.SUCCESS
                )
            }
        }else{
            // An empty load-more ends the list and leaves page unchanged.
            state = if(list.isEmpty()){
                state.copy(idList = with(CollectionOps) { with(CollectionOps) { state.idList.minusItem("id_more_loading") }.appendItem("id_no_more") })
            }else{
                // A short non-empty page still ends with the loading marker, so the list closes
                // only after a later reply comes back empty.
                val nextPage = state.page + 1
                state.copy(
                    page = nextPage,
                    idList = with(CollectionOps) { with(CollectionOps) { with(CollectionOps) { state.idList.minusItem("id_more_loading") }.plusAll(list.map { it.id.toString() }) }.appendItem("id_more_loading") },
                    data = with(CollectionOps) { state.data.plusMap(list.map { Pair(it.id.toString(), it) }) }
                )
            }
        }
        refresh()
    }

    fun loadOnMainThread(page:Int, isRefresh:Boolean){
        // load sets LiveData values with setValue, which must run on the main thread.
        Util.runOnMainThread { load(page, isRefresh) }
    }

    fun dataSourceFactory(): DataSource.Factory<Int, Cell> {
        return object : DataSource.Factory<Int, Cell>() {
            override fun create(): DataSource<Int, Cell> {
                val source = WalletRecordDataSource()
                dataSource = source
                return source
            }
        }
    }

    private inner class WalletRecordDataSource : PagingSource() {
        override fun totalCount(): Int {
            // Read when the source is built; a changed list needs a new source, which refresh()
            // provides.
            return state.idList.size
        }

        override fun loadRange(startPosition: Int, loadCount: Int): List<Cell> {
            val list = state.idList
            // Clamps the requested range to the list bounds.
            val listLabel = with(PagedCells) { list.safeSubList(max(0, startPosition), min(list.size, startPosition + loadCount)) }

            // Marker ids become special cells; other ids become wallet cells whose record is
            // looked up in state.data.
            val listLabelData = listLabel.map { PagedCells.createSpecialCell(it) ?: Cell(ProviderRegistry.walletDescViewType, it, state.data[it]) }

            return listLabelData
        }
    }

    private inner class WalletRecordCallback(private val isRefresh:Boolean): RequestHolder<List<WalletDetailRecordBean>>(){
        override fun onFailure(e: Throwable) {
            Util.runOnMainThread {
                super.onFailure(e)
                reducingError(isRefresh)
            }
        }

        override fun onSuccess(t: List<WalletDetailRecordBean>) {
            Util.runOnMainThread {
                reducingResult(isRefresh, t)
                // Set after the reduction, so the next load-more uses the id of this reply's last
                // record.
                nextKey = t.lastOrNull()?.id
            }
        }
    }
}
