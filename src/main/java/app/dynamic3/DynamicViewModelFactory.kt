/*
 * Builds a DynamicListViewModel for a given member ID, and throws for any other ViewModel class
 * requested.
 */
package app.dynamic3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class DynamicViewModelFactory(private val memberId: Int) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(DynamicListViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return DynamicListViewModel(memberId) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
