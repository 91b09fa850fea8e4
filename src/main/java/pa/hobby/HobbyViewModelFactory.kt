/*
 * Creates HobbyViewModel with the request type passed to the factory. The default ViewModel
 * creation cannot supply that constructor argument. Asking for any other class throws
 * IllegalArgumentException.
 */
package pa.hobby

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * 标签选择视图模型工厂
 * 用于创建带参数的HobbyViewModel实例
 */
class HobbyViewModelFactory(private val requestType: Int) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(HobbyViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return HobbyViewModel(requestType) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
