/*
 * Callback that detaches the given view from its ViewGroup parent, but only when it is passed
 * true.
 */
package zyx.unico.sdk.main.t1v1.match

import android.view.View
import android.view.ViewGroup

class RemoveFromParentCallback(val view: View): (Boolean) -> Unit {

    override fun invoke(isRemoveView: Boolean) {
        if (isRemoveView)
            (view.parent as? ViewGroup)?.removeView(view)
    }

}
