/*
 * Requests the dialog data. On success it switches to the main thread and shows a FenvaLiaDialog
 * over the top activity. If no activity is on the stack, nothing is shown.
 */
package app.fenvalia.ui

import app.api.empty
import app.api.RequestHolder
import app.core.ActivityStack
import zyx.unico.sdk.bean.FenvaLiaDialogBean
import zyx.unico.sdk.tools.Util

object FenvaLiaDialogLoader {

    fun loadDialog() {
        empty().requestDialog(object : RequestHolder<FenvaLiaDialogBean>() {
            override fun onSuccess(t: FenvaLiaDialogBean) {
                Util.runOnMainThread {
                    ActivityStack.getInstance().getTopActivity()?.let {
                        FenvaLiaDialog(it, t).show()
                    }
                }
            }
        })
    }

}
