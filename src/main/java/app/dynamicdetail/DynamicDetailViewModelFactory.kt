/*
 * Builds a DynamicDetailViewModel with the dynamicId given to this factory, which a no-argument
 * factory could not pass to the constructor.
 */
package app.dynamicdetail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * 动态详情ViewModel工厂类
 * 用于创建DynamicDetailViewModel实例
 */
class DynamicDetailViewModelFactory(private val dynamicId: Int) : ViewModelProvider.Factory {
    /**
     * 创建ViewModel实例
     * @param modelClass ViewModel类
     * @return 动态详情ViewModel实例
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This accepts DynamicDetailViewModel or any of its supertypes, such as ViewModel.
        if (modelClass.isAssignableFrom(DynamicDetailViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return DynamicDetailViewModel(dynamicId) as T
        }
        // Any other class is rejected.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
