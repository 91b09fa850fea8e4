/*
 * Builds a HistoryViewModel with a new HistoryRepository on each create call. Any other class
 * throws IllegalArgumentException, after the repository has already been built.
 */
package app.history

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * 工厂类，用于创建 HistoryViewModel 实例
 */
class HistoryViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val repository = HistoryRepository()

        return if (modelClass.isAssignableFrom(HistoryViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            HistoryViewModel(repository) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
