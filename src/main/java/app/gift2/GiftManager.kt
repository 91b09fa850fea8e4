/*
 * Fetches a gift bean through empty().getHyGift and, when a non-null bean arrives, shows an
 * HyGiftDialog over the current top activity on the main thread.
 */
package app.gift2

import app.api.RequestHolder
import app.api.empty
import app.core.ActivityStack
import zyx.unico.sdk.bean.HyGiftBean
import zyx.unico.sdk.tools.Util

object GiftManager {
    fun requestGift() {
        empty().getHyGift(GiftLoadCallback())
    }

    private class GiftLoadCallback : RequestHolder<HyGiftBean?>() {
        override fun onSuccess(bean: HyGiftBean?) {
            bean ?: return
            Util.runOnMainThread {
                ActivityStack.getInstance().getTopActivity()?.let { activity ->
                    HyGiftDialog(activity, bean).show()
                }
            }
        }
    }
}
