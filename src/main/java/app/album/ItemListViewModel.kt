package app.album

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.core.LoadState

/** Phone images (sys*) and videos (page*) of [SysAlbumRepository] as unselected [SysEntry] rows. */
class ItemListViewModel : ViewModel() {

    private val repository = SysAlbumRepository.getInstance()

    val sysStatus: LiveData<LoadState> = repository.imagesStatus
    val sysItems: LiveData<List<SysEntry>> = Transformations.map(repository.imagesLive) { rows -> rows.map { SysEntry(it.second, false) } }

    val pageStatus: LiveData<LoadState> = repository.videosStatus
    val pageItems: LiveData<List<SysEntry>> = Transformations.map(repository.videosLive) { rows -> rows.map { SysEntry(it.second, false) } }

    class Factory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = ItemListViewModel() as T
    }
}
