/*
 * Supplies CreationExtras for a ViewModel lazy: the given supplier's result, or the host
 * activity's default extras when no supplier is given.
 */
package zyx.unico.sdk.main.letter

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasSupplier(
    private val extrasSupplier: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasSupplier?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
