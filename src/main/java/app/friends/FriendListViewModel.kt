package app.friends

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagedList
import app.adapter2.Cell
import app.adapter2.PagedCells
import app.core.LoadState

/**
 * 好友列表 ViewModel
 *
 * 职责：
 * 1. 持有 [FriendRepository] 实例
 * 2. 对外暴露 [loadState] 和 [dataList] LiveData
 * 3. 提供 [refresh] 方法从第一页重新加载
 */
class FriendListViewModel(private val repository: FriendRepository) : ViewModel() {

    // region Public LiveData

    /** 加载状态 */
    val loadState: LiveData<LoadState>

    /** 数据列表 */
    val dataList: LiveData<PagedList<Cell>>

    // endregion

    init {
        // LiveData 从 Repository 获取
        this.loadState = repository.getLoadState()

        // 使用工具方法将 DataSourceFactory 转为 LiveData
        this.dataList = with(PagedCells) { repository.createDataSourceFactory().toLiveData({ cell -> cell.id }, { repository.loadPage(reset = false) }) }
    }

    // region Public Methods

    /**
     * 刷新数据
     *
     * 从第一页重新加载
     */
    fun refresh() {
        // Reset restarts at page 1, while the callback passed in init appends the next page.
        repository.loadPage(reset = true)
    }

    // endregion

    // region ViewModelFactory

    /**
     * ViewModel 工厂
     *
     * 负责创建 [FriendListViewModel] 实例并注入依赖
     */
    class ViewModelFactory : ViewModelProvider.Factory {

        /**
         * modelClass is ignored. Each call builds a new FriendRepository, so page state is never
         * shared between view models.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val repository = FriendRepository()
            @Suppress("UNCHECKED_CAST")
            return FriendListViewModel(repository) as T
        }
    }

    // endregion
}
