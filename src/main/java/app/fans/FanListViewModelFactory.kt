/*
 * Builds FanListViewModel with the given room number; asking for any other ViewModel class throws
 * IllegalArgumentException.
 */
package app.fans

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class FanListViewModelFactory(val roomNo: Int) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(FanListViewModel::class.java)) {
            return FanListViewModel(roomNo) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
