/*
 * Builds a VisitorViewModel2 around a new VisitorViewModel when asked for that class or one of its
 * supertypes, and throws IllegalArgumentException for any other class.
 */
package app.visitor

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class VisitorViewModelFactory() : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val model = VisitorViewModel()
        if (modelClass.isAssignableFrom(VisitorViewModel2::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return VisitorViewModel2(model) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
