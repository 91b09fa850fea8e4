// Stands in for androidx.paging:paging-runtime-ktx 2.1.2 (its toLiveData extension), which is not served.
// Built on LivePagedListBuilder of the served paging-runtime 2.1.2.
package androidx.paging

import androidx.lifecycle.LiveData

/**
 * Lacks the library's fetchExecutor parameter; the builder's default executor fetches.
 */
fun <Key, Value> DataSource.Factory<Key, Value>.toLiveData(
    pageSize: Int,
    initialLoadKey: Key? = null,
    boundaryCallback: PagedList.BoundaryCallback<Value>? = null
): LiveData<PagedList<Value>> =
    LivePagedListBuilder(this, pageSize)
        .setInitialLoadKey(initialLoadKey)
        .setBoundaryCallback(boundaryCallback)
        .build()
