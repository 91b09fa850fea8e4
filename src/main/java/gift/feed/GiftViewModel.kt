/*
 * Turns sender, gift and amount into a GiftRecord on the main thread and publishes it through
 * LiveData, dropping the call when sender or gift is null.
 */
package gift.feed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import zyx.unico.sdk.bean.GiftListBean
import zyx.unico.sdk.bean.UserInfo
import zyx.unico.sdk.tools.Util

class GiftViewModel: ViewModel() {
    private val mutableGifts: MutableLiveData<GiftRecord?> = MutableLiveData()
    val gifts: LiveData<GiftRecord?> = mutableGifts

    fun postGift(sender: UserInfo?, gift: GiftListBean?, amount: Int) {
        Util.runOnMainThread {
            if (sender == null || gift == null) return@runOnMainThread
            mutableGifts.setValue(GiftRecord(sender, gift, amount))
            // Resetting to null right away means an observer that subscribes later gets null, not
            // the last gift again.
            mutableGifts.setValue(null)
        }
    }
}
