/*
 * Keeps one friends list for the given type and feeds it to a paged list. It fetches pages from a
 * server endpoint picked by `type` and reduces each response into `MakeFriendsState`, which holds
 * ordered string ids, a map from member id to bean, a page number and banners. Each change
 * replaces `state` with a copy and then invalidates the current `PagingSource`. A new source then
 * reads `state` again and turns its ids into `Cell`s. Loading starts with `requestList(true,
 * ...)`; after that, the boundary callback asks for the next page whenever the `id_more_loading`
 * sentinel is the last loaded item.
 */
package zyx.unico.sdk.main.makefriends.viewmodels

import androidx.lifecycle.LiveData
import app.api.empty
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.paging.DataSource
import androidx.paging.PagedList
import androidx.paging.toLiveData
import app.adapter2.Cell
import app.adapter2.PagingSource
import app.adapter2.PagedCells
import app.api.RequestHolder
import app.core.DefaultErrorPolicy
import app.core.GetMethod
import app.core.LoadState
import app.core.methodForRequester
import app.core.onError
import app.core.onSuccess
import app.core.parseData
import app.list.CollectionOps
import app.media.AppConfig
import app.registry.ProviderRegistry
import com.google.gson.reflect.TypeToken
import com.selrolix.requester.Requester
import com.selrolix.requester.Response
import java.util.Random
import kotlin.math.max
import kotlin.math.min
import androidx.lifecycle.MutableLiveData
import zyx.unico.sdk.basic.BaseResponseBean
import zyx.unico.sdk.bean.BannerBean
import zyx.unico.sdk.bean.HomeFriendsBean
import zyx.unico.sdk.bean.RespListHomeFriendsBean
import zyx.unico.sdk.bean.UserLabelBean
import zyx.unico.sdk.tools.Util

/**
 * `type` picks the endpoint in `internalRequest` and the cell style in `loadRange`; "recommend"
 * also turns on banners, random reordering and `id_qt` placement.
 */
class MakeFriendsViewModel(private val type: String) : ViewModel() {

    // 首页Banner位置
    internal val homeBannerPosition by lazy {
        // Index in the id list where the "banner" id is inserted; it is used only when the list
        // already has more ids than this value.
        AppConfig.instance.homeBannerPosition
    }

    // 是否开启随机重排
    private val resortEnable by lazy {
        // When false, `resort` returns its input unchanged.
        AppConfig.instance.isGirlSeeBoyResortEnabled
    }

    // 用于随机数重排
    private val random by lazy {
        Random()
    }

    // 分页大小
    private val pageSize = 50

    // 加载状态
    val loading = MutableLiveData<LoadState>()

    /**
     * Never mutated in place, only replaced by `copy`, so a source reads one consistent snapshot
     * per call.
     */
    private var state = MakeFriendsState()

    /**
     * The source most recently made by the factory; invalidating it makes paging build a fresh one
     * that re-reads `state`.
     */
    private var dataSource : PagingSource ? = null

    /**
     * The UI receives pages of 10 cells, while the server returns 50 per page. When `state.page`
     * is 2, the sentinel at the end triggers a request with refer "nextPage3".
     */
    val dataList: LiveData<PagedList<Cell>> = dataSourceFactory().toLiveData(pageSize = 10, boundaryCallback = object : PagedList.BoundaryCallback<Cell>() {
        override fun onItemAtEndLoaded(itemAtEnd: Cell) {
            if("id_more_loading" == itemAtEnd.id){
                requestList(false, "nextPage${state.page + 1}")
            }
        }
    })

    private val userHomeBanner = MutableLiveData<List<BannerBean>>()

    // 分类筛选条件
    val userLabelItemBeanListLiveData = MutableLiveData<List<UserLabelBean.LabelItemBean>>()

    /**
     * Reads `state` to build the request and hands the parsed list to `reducingResult` or
     * `reducingError`.
     */
    private fun internalRequest(
        initial: Boolean,
        refer: String,
        labelId: Int
    ) {
        // Only a first-page load reports LOADING; load-more requests change `loading` only when
        // they finish.
        if(initial) Util.runOnMainThread { loading.setValue(LoadState.LOADING) }
        val lastMemberId = state.lastMemberId
        // The first load always asks for page 1; a load-more with `state.page` 3 asks for page 4.
        val pageNo = if(initial) 1 else state.page + 1
        // A response that parses but has null data is handled as an error.
        val listener: (Response<BaseResponseBean<Any>>) -> Unit = { response ->
            response.parseData(RespListHomeFriendsBean::class.java).onSuccess {
                if (it.parsedData.data != null) {
                    reducingResult(initial = initial, list = it.parsedData.data!!)
                } else {
                    reducingError(initial = initial)
                }
            }.onError {
                reducingError(initial = initial)
            }
        }
        // A type outside these cases sends no request, so `loading` stays at LOADING after an
        // initial call.
        when(type){
            "nearby" -> {
                // 附近的人
                Requester.methodForRequester(url = "square/api/nearbyMemberList")
                    .createRequest(GetMethod).forKey("pageNo").withValue(pageNo).forKey("pageSize").withValue(pageSize)
                    .start(listener)
            }
            "talked" -> {
                // 聊过的人
                Requester.methodForRequester(url = "square/api/contactMemberList")
                    .createRequest(GetMethod).forKey("pageNo").withValue(pageNo).forKey("pageSize").withValue(pageSize)
                    .start(listener)
            }
            "new" -> {
                // 新来的人
                Requester.methodForRequester(url = "square/api/newMemberList")
                    .createRequest(DefaultErrorPolicy).forKey("pageNo").withValue(pageNo).forKey("pageSize").withValue(pageSize)
                    .start(listener)
            }
            "best" -> {
                Requester.methodForRequester(url = "square/api/niceMaleMemberList")
                    .createRequest(GetMethod).forKey("pageNo").withValue(pageNo).forKey("pageSize").withValue(pageSize)
                    .start(listener)
            }
            "face" -> {
                // 颜值榜
                Requester.methodForRequester(url = "square/api/beautyMemberList")
                    .createRequest(DefaultErrorPolicy).forKey("pageNo").withValue(pageNo).forKey("pageSize").withValue(pageSize)
                    .start(listener)
            }
            "recommend" -> {
                // 推荐
                Requester.methodForRequester(url = "square/api/page")
                    .createRequest(DefaultErrorPolicy)
                    .forKey("lastMemberId").withValue(lastMemberId).forKey("pageNo").withValue(pageNo).forKey("pageSize").withValue(pageSize)
                    .forKey("remark").withValue(refer).forKey("labelId").withValue(labelId)
                    .start(listener)
            }
        }
        // The banner request runs beside the list request, and either one may finish first;
        // `requestBanner` and `reducingResult` can each insert the banner.
        if(type == "recommend" && initial){
            requestBanner()
        }
    }

    /**
     * An initial failure shows only the error cell. A load-more failure swaps the sentinel for
     * "id_no_more", so the boundary callback no longer fires.
     */
    internal fun reducingError(initial: Boolean){
        state = if(initial){
            state.copy(list = listOf("id_error"))
        } else{
            state.copy(list = with(CollectionOps) { state.list.minusItem("id_more_loading").appendItem("id_no_more") })
        }
        dataSource?.invalidate()
        Util.runOnMainThread {
            loading.setValue(LoadState.FAILURE)
        }
    }

    /**
     * Rebuilds the id order for either a first page or an appended page, merges beans into `data`
     * and stores the last member id for the next "recommend" call.
     */
    internal fun reducingResult(initial: Boolean, list:List<HomeFriendsBean>){
        if(initial){
            if(list.isEmpty()){
                // 第一页 数据为空
                state = state.copy(page = 1, list = listOf("id_empty"), data = emptyMap())
            } else{
                // 第一页 数据成功
                val memberIds: MutableList<String> = list.map { it.memberId.toString() }.toMutableList()
                // Only a "recommend" list seen by a user with gender 2 is shuffled.
                val resortList: MutableList<String> = if(type == "recommend" && Util.getSelfUserInfo().gender == 2) resort(memberIds) else memberIds
                // The 1px divider always comes first on a non-empty first page.
                val ids = mutableListOf(
                    "id_top_1px"
                )
                ids.addAll(resortList)

                if (type == "recommend") {
                    // Removing and then adding leaves exactly one "id_qt" as the last id, whether
                    // or not it was there before.
                    if (Util.getSelfUserInfo().gender == 2 && Util.getSelfUserInfo().showHeartLevelNewMission == 1) {
                        // id_qt 固定放在最后
                        ids.remove("id_qt")
                        ids.add("id_qt")
                    }
                }

                if(type == "recommend"){
                    // With position 3 and ids of size 10, the banner lands at index 3, after the
                    // divider and two members.
                    if(state.banner.isNotEmpty() && ids.size > homeBannerPosition){
                        // put 一个 banner
                        ids.add(homeBannerPosition, "banner")
                    }
                }
                // The sentinel must be the last id so `onItemAtEndLoaded` can request the next
                // page.
                ids.add("id_more_loading")
                // 更新
                state = state.copy(
                    page = 1,
                    list = ids,
                    data = with(CollectionOps) { state.data.plusMap(list.map { Pair(it.memberId.toString(), it) }) },
                    lastMemberId = list.lastOrNull()?.memberId
                )
            }
        } else{
            // 是加载更多 的结果
            if(list.isEmpty()) {
                // 到底
                if(!state.list.contains("retryLoadMore")) state = state.copy(page = state.page, list = with(CollectionOps) { with(CollectionOps) { state.list.minusItem("id_more_loading") }.appendItem("retryLoadMore") })
            } else{
                // 有数据返回
                val ids = mutableListOf<String>()
                // New ids are shuffled under the same rule as the first page, then any id already
                // listed is dropped.
                var filter: MutableList<String> = list.map { it.memberId.toString() }.toMutableList()
                if(type == "recommend" && Util.getSelfUserInfo().gender == 2) {
                    filter = resort(filter)
                }
                val old = state.list
                // 去掉已经在列表中的
                val iterator = filter.iterator()
                while (iterator.hasNext()){
                    if(old.contains(iterator.next())){
                        iterator.remove()
                    }
                }
                // The appended ids come after old special ids such as the sentinel, banner and
                // `id_qt`, so these are moved below.
                ids.addAll(with(CollectionOps) { old.plusAll(filter) })

                if (type == "recommend") {
                    if (Util.getSelfUserInfo().gender == 2 && Util.getSelfUserInfo().showHeartLevelNewMission == 1) {
                        // id_qt 固定放在最后
                        ids.remove("id_qt")
                        ids.add("id_qt")
                    }
                }

                if(type == "recommend"){
                    // 先移除旧的 banner 再按位置重新插入
                    ids.remove("banner")
                    if(state.banner.isNotEmpty() && ids.size > homeBannerPosition){
                        // put 一个 banner
                        ids.add(homeBannerPosition, "banner")
                    }
                }
                // The retry cell from an earlier empty page goes away, and the sentinel moves back
                // to the end.
                ids.remove("retryLoadMore")
                ids.remove("id_more_loading")
                ids.add("id_more_loading")

                // The page only advances when a non-empty page arrives, so an empty or failed page
                // is asked for again with the same number.
                state = state.copy(
                    page = state.page + 1,
                    list = ids,
                    data = with(CollectionOps) { state.data.plusMap(list.map { Pair(it.memberId.toString(), it) }) },
                    lastMemberId = list.lastOrNull()?.memberId
                )
            }
        }
        dataSource?.invalidate()
        Util.runOnMainThread {
            loading.setValue(LoadState.SUCCESS)
        }
    }

    /**
     * Shuffles by repeatedly taking a random remaining id into a new list. The input list is not
     * changed, and the cost grows with the square of the list size.
     */
    private fun resort(list: MutableList<String>): MutableList<String> {
        if(!resortEnable) return list
        val old = list.toMutableList()
        val new = mutableListOf<String>()
        while (old.size > 0){
            val ramId =  old.get(random.nextInt(old.size))
            old.remove(ramId)
            new.add(ramId)
        }
        return new
    }

    /**
     * Shows cached labels at once, then replaces them with the server result; the direct
     * `setValue` call needs the main thread.
     */
    fun getScreenLabel() {
        // 先展示缓存 再从接口获取数据
        val cachedLabels = getScreenLabelCache()
        userLabelItemBeanListLiveData.setValue(cachedLabels)
        empty().getScreenLabels(object : RequestHolder<List<UserLabelBean.LabelItemBean>?>() {
            override fun onSuccess(result: List<UserLabelBean.LabelItemBean>?) {
                // Label id 0 is also the default `labelId` in `requestList` and
                // `userTryRequestMoreDataAgain`.
                val allItem = UserLabelBean.LabelItemBean(0, "全部", "", 1)
                val dataList = result?.let { with(CollectionOps) { it.moveItem(0, allItem) } } ?: emptyList()
                userLabelItemBeanListLiveData.setValue(dataList)
                putScreenLabelCache(dataList)
            }

            // A failure clears the visible options but leaves the stored cache as it was.
            override fun onFailure(e: Throwable) {
                userLabelItemBeanListLiveData.setValue(emptyList())
            }
        })
    }

    /**
     * Every entry point that changes state dispatches through `Util.runAsyncSingle`, and so does
     * the banner callback.
     */
    fun requestList(initial:Boolean, refer: String, labelId: Int = 0){
        Util.runAsyncSingle{ internalRequest(initial = initial, refer = refer, labelId = labelId) }
    }

    /**
     * Each `create` call makes a new source bound to the current `state` and stores it for later
     * invalidation.
     */
    private fun dataSourceFactory(): DataSource.Factory<Int, Cell> {
        return object : DataSource.Factory<Int, Cell>(){
            override fun create(): DataSource<Int, Cell> {
                return object : PagingSource(){
                    /**
                     * The total count is the whole id list, including special ids such as
                     * dividers, banner and sentinel.
                     */
                    override fun totalCount(): Int {
                        return state.list.size
                    }

                    override fun loadRange(start: Int, count: Int): List<Cell> {
                        val list = state.list
                        // Gender 1 picks the "2" style family; any other value picks the "3"
                        // family.
                        val viewId = when(type){
                            "talked" ->{
                                if(Util.getSelfUserInfo().gender == 1) ProviderRegistry.typeFriend2Style1 else ProviderRegistry.typeFriend3Style1
                            }
                            "new" ->{
                                if(Util.getSelfUserInfo().gender == 1) ProviderRegistry.typeFriend2Style2 else ProviderRegistry.typeFriend3Style2
                            }
                            "face" ->{
                                if(Util.getSelfUserInfo().gender == 1) ProviderRegistry.typeFriend4 else ProviderRegistry.typeFriend3Style4
                            }
                            "recommend" ->{
                                if(Util.getSelfUserInfo().gender == 1) ProviderRegistry.typeFriend2Style3 else ProviderRegistry.typeFriend3Style3
                            }
                            else -> {
                                if(Util.getSelfUserInfo().gender == 1) ProviderRegistry.typeFriend2Style4 else ProviderRegistry.typeFriend3Style4
                            }
                        }
                        // The range is clamped to the list. With 45 ids, start 40 and count 10
                        // give ids 40 to 44.
                        return with(PagedCells) { list.safeSubList(max(0, start), min(list.size, start + count)) }.map {
                            // `PagedCells.createSpecialCell` is tried first. Ids it does not
                            // handle are mapped here, and any other id is treated as a member id
                            // whose bean comes from `data`.
                            val cell = PagedCells.createSpecialCell(it) ?: when(it){
                                "id_top_girl" -> Cell(ProviderRegistry.topGirlViewType, it)
                                "id_top_boy" -> Cell(ProviderRegistry.topBoyViewType, it)
                                "id_top_1px" -> Cell(ProviderRegistry.typeDivider, it)
                                "id_qt" -> Cell(ProviderRegistry.qtViewType, it)
                                "banner" -> Cell(ProviderRegistry.typeBanner, it, state.banner)
                                "retryLoadMore" -> Cell(ProviderRegistry.retryLoadMoreViewType, it)
                                "locP" -> Cell(ProviderRegistry.locationPermissionViewType, it)
                                else -> Cell(viewId, it, state.data[it])
                            }
                            cell
                        }
                    }
                }.apply { dataSource = this }
            }
        }
    }

    /**
     * The banner list is stored in `state` even when it is not inserted yet, so later
     * `reducingResult` calls can place it.
     */
    private fun requestBanner() {
        empty().getBanners(7, 0, object : RequestHolder<List<BannerBean>?>() {
            override fun onSuccess(result: List<BannerBean>?) {
                Util.runAsyncSingle {
                    val data = result ?: emptyList()
                    userHomeBanner.postValue(data)
                    if(type == "recommend"){
                        val old = state.list
                        val newOne =
                            if (
                                data.isNotEmpty() &&
                                old.isNotEmpty() &&
                                old.size > homeBannerPosition
                            ) {
                                // The banner goes in only when the list has more ids than the
                                // banner position, the same size rule as in `reducingResult`.
                                with(CollectionOps) { old.moveItem(homeBannerPosition, "banner") }
                            } else {
                                old
                            }
                        state = state.copy(list = newOne, banner = data)
                        // 请求回来时 一定要主动刷新
                        dataSource?.invalidate()
                    }
                }
            }
        })
    }

    /**
     * Replaces the whole list with the error cell but keeps `data` and `page`.
     */
    fun displayFailureLocation() {
        Util.runAsyncSingle {
            state = state.copy(list = listOf("id_error"))
            dataSource?.invalidate()
        }
    }

    /**
     * Shows only the location-permission cell.
     */
    fun displayNoLocationPermission() {
        Util.runAsyncSingle {
            state = state.copy(list = listOf("locP"))
            dataSource?.invalidate()
        }
    }

    fun hideByPermissionRequired() {
        Util.runAsyncSingle {
            // A list that already has member data is left as it is.
            if(state.data.isEmpty()){
                // 之前是空的 才显示空列表
                state = state.copy(list = listOf("id_empty"))
                dataSource?.invalidate()
            }
        }
    }

    class MakeFriendsViewModelFactory(
        private val type: String
    ) : ViewModelProvider.Factory {

        /**
         * `modelClass` is ignored; a model is always built for the stored `type`.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return MakeFriendsViewModel(type) as T
        }
    }

    /**
     * Only `data` changes; the ids stay the same, and invalidating rebuilds cells with the new
     * beans.
     */
    fun updateJallaLixStatus(memberId: Int) {
        Util.runAsyncSingle {
            val newJallaLixStatus = 2
            val old = state.data
            val new = with(CollectionOps) { old.mapValues() {
                // Only the matching member gets a copy with jallaLixStatus 2.
                if(it.memberId == memberId){
                    // 不要改变浅复制对象的状态 创建一个新的吧
                    it.copy(jallaLixStatus = newJallaLixStatus)
                } else{
                    null
                }
            } }
            state = state.copy(data = new)
            // 主动刷新一次
            dataSource?.invalidate()
        }
    }

    /**
     * A retry is always a load-more for the page after `state.page`, with refer "slideBottom".
     */
    fun userTryRequestMoreDataAgain(labelId: Int = 0) {
        Util.runAsyncSingle {
            internalRequest(
                initial = false,
                refer = "slideBottom",
                labelId = labelId
            )
        }
    }

    companion object{
        private var cache: List<UserLabelBean.LabelItemBean>? = null
        /**
         * The memory cache is used only when it is not empty. Otherwise the preference JSON is
         * parsed, and a successful parse fills the memory cache.
         */
        fun getScreenLabelCache(): List<UserLabelBean.LabelItemBean> {
            // 优先内存缓存 其次本地持久化数据
            val cached = cache
            if(cached != null && cached.isNotEmpty()) return cached
            val json = Util.readStringPref("screenLabel", "api")
            if(!json.isNullOrEmpty()) {
                val value: List<UserLabelBean.LabelItemBean>? = Util.fromJsonType(json, object : TypeToken<List<UserLabelBean.LabelItemBean>>(){}.type)
                if (value != null) {
                    cache = value
                    return value
                }
            }
            // A missing preference, an empty one, or JSON that parses to null all give an empty
            // list.
            return emptyList()
        }

        /**
         * The memory cache changes at once, while the preference is written in the background, so
         * a read right after may still see the old stored JSON if memory is empty.
         */
        fun putScreenLabelCache(list: List<UserLabelBean.LabelItemBean>) {
            // 更新缓存 并 主动更新本地持久化数据
            cache = list
            Util.runAsync { Util.writePref("screenLabel", Util.toJson(list), "api") }
        }
    }
}
