/*
 * Singleton that loads sign gift data into LiveData and sends text chat messages. fetchSignGift
 * publishes the gift data, then sets refreshSignal to a fresh object so observers react.
 * resetRefreshSignal clears the signal back to null. sendMessage does nothing without a receiver
 * id and records a chat analytics event only on success.
 */
package pa.chat

import com.selrolix.requester.ErrorCode
import com.selrolix.requester.Requester
import app.api.RequestHolder
import app.api.empty
import app.media.AppLogAnalytics
import androidx.lifecycle.MutableLiveData
import zyx.unico.sdk.bean.SignGiftBean

// 礼物数据仓库
object SignGiftRepository {

    val instance get() = this

    // 数据刷新信号
    val refreshSignal = MutableLiveData<Any?>()
    // 礼物数据
    val signGiftData = MutableLiveData<SignGiftBean.SignGiftBeanData>()
    // 余额
    val balance = MutableLiveData<Float>()

    fun fetchSignGift() {
        Requester.get("memberBag/signGift", this)
            .start(SignGiftBean::class.java) {
                // Data is published only when the request error code is NO_ERROR, the response
                // code is 0 and data is non-null; any other result leaves the LiveData unchanged.
                if (it.requestErrorCode == ErrorCode.NO_ERROR) {
                    val signGiftBean = it.parsedData
                    if (signGiftBean.code == 0) {
                        signGiftBean.data?.also {data ->
                            signGiftData.setValue(data)
                            refreshSignal.setValue(Any())
                        }
                    }
                }
            }
    }

    fun resetRefreshSignal() {
        refreshSignal.setValue(null)
    }

    fun sendMessage(receiverMemberId: Int?, input: String) {
        if (receiverMemberId == null) {
            return
        }
        empty().sendTextMessage(receiverMemberId, input, object : RequestHolder<Any?>() {

            override fun onSuccess(rsp: Any?) {
                AppLogAnalytics.shared.trackEvent("chat", hashMapOf(
                    "type" to "text"
                ))
            }

        })
    }
}
