/*
 * Publishes gift animations to observers as one-shot LiveData events on a public channel and a
 * private channel. Each send sets a one-item list and then null straight away, so observers must
 * treat null as no event. sendToPrivate and sendToPublic call setValue directly and so must be
 * called on the main thread. Received private gift messages are marked read, turned into a
 * GiftListBean and emitted on the private channel from the main thread.
 */
package app.gift3

import androidx.lifecycle.LiveData
import io.rong.imkit.RongIM
import io.rong.imlib.model.Message
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import zyx.unico.sdk.bean.GiftListBean
import zyx.unico.sdk.main.letter.template.PrivateGiftMessage
import zyx.unico.sdk.tools.Util

class GiftViewModel : ViewModel() {

    private val giftsData = MutableLiveData<List<GiftListBean>>()
    val gifts: LiveData<List<GiftListBean>> = giftsData

    private val privateGiftsData = MutableLiveData<List<GiftListBean>>()
    val privateGifts: LiveData<List<GiftListBean>> = privateGiftsData

    fun onGiftReceived(id: Int, message: PrivateGiftMessage) {
        // Marks the received message with this id as read, passing no result callback.
        RongIM.getInstance().setMessageReceivedStatus(id, Message.ReceivedStatus(1).also { it.setRead() }, null)

        val giftBean = GiftListBean.from(message)
        sendGift(giftBean, message.giftAmount)
    }

    fun sendToPrivate(dynamicEffect: String, srcUrl: String) {
        privateGiftsData.setValue(
            listOf(GiftListBean(srcUrl = srcUrl, giftImgUrl = srcUrl, giftType = GiftListBean.GIFT_TYPE_BIG, dynamicEffect = dynamicEffect))
        )
        privateGiftsData.setValue(null)
    }

    fun sendToPublic(dynamicEffect: String, srcUrl: String) {
        giftsData.setValue(
            listOf(GiftListBean(srcUrl = srcUrl, giftImgUrl = srcUrl, giftType = GiftListBean.GIFT_TYPE_BIG, dynamicEffect = dynamicEffect))
        )
        giftsData.setValue(null)
    }

    fun sendGift(giftBean: GiftListBean?, amount: Int) {
        // LiveData.setValue requires the main thread, so the null check and both emits are posted
        // there.
        Util.runOnMainThread {
            if (giftBean == null) return@runOnMainThread

            privateGiftsData.setValue(listOf(giftBean))
            privateGiftsData.setValue(null)
        }
    }

}
