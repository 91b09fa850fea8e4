/*
 * Turns an ordered list of string ids into paged Cell data for CellAdapter2. Sentinel ids for
 * empty, error, loading, retry and no-more become special Cells, and every other id goes to a
 * caller mapper. appendPage adds a page of ids and ends the list with either the loading or the
 * no-more sentinel. When the loading sentinel is the last item loaded, the boundary callback in
 * toLiveData calls requestMore; the caller then appends the next page, until id_no_more ends the
 * cycle.
 */
package app.adapter2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.paging.DataSource
import androidx.paging.PagedList
import androidx.paging.toLiveData
import androidx.recyclerview.widget.DiffUtil
import app.list.CollectionOps.appendItem
import app.list.CollectionOps.minusItem
import app.list.CollectionOps.plusAll
import kotlin.math.max
import kotlin.math.min
import zyx.unico.sdk.tools.Util

class PagedCells {

    companion object CellHelper {

        /**
         * Shared by every caller; appendPage and toLiveData use their own 20 instead of this
         * value.
         */
        @JvmField var pageSize = 1
        private val diffCallback by lazy { CellDiffCallback() }
        private val cacheMap by lazy { mutableMapOf<Int, ViewHolderFactory>() }

        fun createDataSourceFactory(
            totalSize: () -> Int,
            loader: (start: Int, count: Int) -> List<Cell>,
            createdInstance: (PagingSource) -> Unit
        ): DataSource.Factory<Int, Cell> {
            return object : DataSource.Factory<Int, Cell>() {
                /**
                 * Paging calls create for each new data source, so every replacement wraps the
                 * same loader and totalSize lambdas.
                 */
                override fun create(): DataSource<Int, Cell> {
                    val source = object : PagingSource() {
                        override fun loadRange(start: Int, count: Int): List<Cell> {
                            return loader(start, count)
                        }

                        override fun totalCount(): Int {
                            return totalSize()
                        }
                    }
                    // Each new source goes to createdInstance before it is returned, so the caller
                    // can keep the current instance.
                    createdInstance(source)
                    return source
                }
            }
        }

        /**
         * 创建特殊的item
         */
        fun createSpecialCell(itemTypeId: String): Cell? = when (itemTypeId) {
            "id_empty" -> Cell(CellTypes.typeHeader, "id_empty")
            "id_error" -> Cell(CellTypes.typeFooter, "id_error")
            "id_more_loading" -> Cell(CellTypes.typeItem, "id_more_loading")
            "id_more_retry" -> Cell(CellTypes.typeEmpty, "id_more_retry")
            "id_no_more" -> Cell(CellTypes.typeLoading, "id_no_more")
            else -> null
        }

        /**
         * 判断列表是否为空
         */
        fun List<String>.hasNoRealItems(): Boolean {
            // True for an empty list or for one that holds only sentinel ids.
            return stripPlaceholders().isEmpty()
        }

        /**
         * 将loading占位的cell替换为无更多item
         */
        fun List<String>.replaceLoadingWithNoMore(): List<String> {
            return minusItem("id_more_loading").appendItem("id_no_more")
        }

        /**
         * 删除列表中的特殊cell
         */
        fun List<String>.stripPlaceholders(): List<String> {
            // remove drops only the first match of each sentinel, so [id_no_more, id_no_more]
            // strips to [id_no_more].
            return toMutableList().apply {
                remove("id_empty")
                remove("id_more_retry")
                remove("id_error")
                remove("id_more_loading")
                remove("id_no_more")
            }
        }

        /**
         * 安全截取列表片段
         */
        fun <T> List<T>.safeSubList(fromIndex: Int, toIndex: Int): List<T> {
            // With size 5, (3, 10) gives items 3 and 4, while (6, 8) and (4, 2) give empty lists.
            // A negative fromIndex is not clamped here, which is why sliceCells clamps it first.
            if (fromIndex > toIndex) {
                return emptyList()
            }
            if (fromIndex > size - 1) {
                return emptyList()
            }
            if (toIndex > size) {
                return subList(fromIndex, size)
            }
            return subList(fromIndex, toIndex)
        }

        /**
         * 创建适配器并绑定生命周期，生命周期回调时移除监听
         */
        fun observeLifecycle(lifecycle: Lifecycle, itemListener: ((String, Any?) -> Unit)?): Lazy<CellAdapter2> {
            // On a destroyed lifecycle the observer below would get no onDestroy, so this throws
            // rather than leave the listener set.
            if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
                throw IllegalStateException()
            }
            return LazyCellAdapter().apply {
                this.value.itemListener = itemListener
                lifecycle.addObserver(object : DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        // After the owner is destroyed, itemClickHandler ignores clicks.
                        this@apply.value.itemListener = null
                    }
                })
            }
        }

        /**
         * 将DataSource.Factory转为LiveData
         */
        fun <Key : Any, Value : Any> DataSource.Factory<Key, Value>.toLiveData(cellId: (Value) -> String, requestMore: () -> Unit): LiveData<PagedList<Value>> = toLiveData(20, boundaryCallback = object : PagedList.BoundaryCallback<Value>() {
            // Runs once the last item of the whole data set is loaded. The toLiveData call above
            // passes an Int first, so it resolves to the androidx extension with page size 20, not
            // to this function.
            override fun onItemAtEndLoaded(itemAtEnd: Value) {
                if ("id_more_loading" == cellId(itemAtEnd)) {
                    requestMore()
                }
            }
        })

        /**
         * 片段中得到适配器
         */
        fun Fragment.adapterForFragment(itemListener: ((String, Any?) -> Unit)? = null) = observeLifecycle(lifecycle, itemListener)

        /**
         * Activity中得到适配器
         */
        fun FragmentActivity.adapterForActivity(itemListener: ((String, Any?) -> Unit)? = null) = observeLifecycle(lifecycle, itemListener)

        /**
         * 字符串--->Cell
         */
        fun List<String>.sliceCells(offset: Int, pageSize: Int, childCell: (String) -> Cell) = safeSubList(max(0, offset), min(size, offset + pageSize)).map {
            // For example, 25 ids with offset 20 and pageSize 10 take indices 20 to 24, giving
            // five Cells.
            createSpecialCell(it) ?: childCell(it)
        }

        /**
         * 将分页内容添加到列表
         */
        fun <T : Any> List<String>.appendPage(data: List<T>, pageSize: Int = 20, id: (T) -> String): List<String> {
            // The old loading sentinel is removed first, so only one end marker remains. With
            // pageSize 20, a page of 20 ends in id_more_loading, while a page of 7, or an empty
            // page, ends in id_no_more.
            return minusItem("id_more_loading").plusAll(data.map { id(it) })
                    .let {
                        if (data.size < pageSize) {
                            it.appendItem("id_no_more")
                        } else {
                            it.appendItem("id_more_loading")
                        }
                    }
        }

        fun getDiffCallback(): DiffUtil.ItemCallback<Cell> = diffCallback

        @JvmName("cellCacheMap")
        fun getCacheMap() = cacheMap

        fun getPageSize(): Int {
            return pageSize
        }

        fun setPageSize(pageSize: Int) {
            this.pageSize = pageSize
        }

    }

    class CellDiffCallback : DiffUtil.ItemCallback<Cell>() {
        override fun areItemsTheSame(oldItem: Cell, newItem: Cell): Boolean {
            // Identity is type plus id, so the same id under two types counts as two different
            // rows.
            return newItem.type == oldItem.type && newItem.id == oldItem.id
        }

        override fun areContentsTheSame(oldItem: Cell, newItem: Cell): Boolean {
            // extra is compared with ==, so a changed extra on the same row rebinds that row
            // instead of removing and reinserting it.
            return newItem.type == oldItem.type && newItem.id == oldItem.id && newItem.extra == oldItem.extra
        }
    }


}
