package gift.feed

import androidx.lifecycle.LiveData
import pa.f0.K2
import pa.f0.b
import zyx.unico.sdk.bean.GiftListBean
import zyx.unico.sdk.bean.UserInfo
import zyx.unico.sdk.tools.Util

class GiftViewModel: b() {
    private val mutableGifts: K2<GiftRecord?> = K2()
    val gifts: LiveData<GiftRecord?> = mutableGifts

    fun postGift(sender: UserInfo?, gift: GiftListBean?, amount: Int) {
        Util.runOnUiThread {
            // A null sender or gift drops the post. The check runs on the UI thread.
            if (sender == null || gift == null) return@runOnUiThread
            mutableGifts.f8(GiftRecord(sender, gift, amount))
            mutableGifts.f8(null)
        }
    }
}
