/*
 * Returns the host activity's ViewModelStore, so ViewModels created with it are shared across the
 * activity.
 */
package zyx.unico.sdk.main.letter

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ViewModelStoreSupplier(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
