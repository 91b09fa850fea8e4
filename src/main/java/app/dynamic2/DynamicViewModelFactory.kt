/*
 * Builds DynamicViewModel instances that carry modelType for ViewModelProvider; each create call
 * returns a new instance, and requests for unrelated classes throw IllegalArgumentException.
 */
package app.dynamic2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * [DynamicViewModel] 的工厂类
 *
 * @param modelType 传给 [DynamicViewModel] 的类型
 */
class DynamicViewModelFactory(private val modelType: Int) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(DynamicViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return DynamicViewModel(modelType) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
