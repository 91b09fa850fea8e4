package app.message

import app.api.RequestHolder
import app.api.empty
import pa.f0.K2
import zyx.unico.sdk.bean.LastMessageBean

object LastMessageHolder {
    val lastMessages = K2<LastMessageBean>()

    fun subscribeLastMessage() {
        empty().getLastMessage(LastMessageCallback())
    }

    class LastMessageCallback : RequestHolder<LastMessageBean>() {
        /**
         * Only successful responses reach lastMessages; this callback handles no failure path.
         */
        override fun onSuccess(t: LastMessageBean) {
            lastMessages.f8(t)
        }
    }
}
