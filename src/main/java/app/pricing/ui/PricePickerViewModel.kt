package app.pricing.ui

import androidx.fragment.app.E6

import app.api.RequestHolder
import app.api.empty
import app.api.fromActivity
import app.core.LoadState
import app.ui.loading.LoadingDialog
import pa.f0.K2
import pa.f0.b

import zyx.unico.sdk.bean.GirlPriceInfo
import zyx.unico.sdk.tools.Util

class PricePickerViewModel : b() {

    /**
     * Each price list has a matching state holder that is set to LOADING before its request
     * starts.
     */
    val callPrices = K2<GirlPriceInfo>()
    val videoPrices = K2<GirlPriceInfo>()
    val chatPrices = K2<GirlPriceInfo>()

    val callPriceState = K2<LoadState>()
    val videoPriceState = K2<LoadState>()
    val chatPriceState = K2<LoadState>()

    fun loadCallPrices() {
        // This throws IllegalArgumentException when Util.isReady() is false, before any state
        // changes.
        require(Util.isReady())
        callPriceState.f8(LoadState.LOADING)
        empty().J3(object : RequestHolder<GirlPriceInfo>() {
            override fun onSuccess(t: GirlPriceInfo) {
                // The data is posted before SUCCESS. On failure only the state changes and the
                // previous data is kept.
                callPrices.f8(t)
                callPriceState.f8(LoadState.SUCCESS)
            }

            override fun onFailure(e: Throwable) {
                super.onFailure(e)
                callPriceState.f8(LoadState.FAILURE)
            }
        })
    }

    fun loadVideoPrices() {
        require(Util.isReady())
        videoPriceState.f8(LoadState.LOADING)
        empty().K3(object : RequestHolder<GirlPriceInfo>() {
            override fun onSuccess(t: GirlPriceInfo) {
                videoPrices.f8(t)
                videoPriceState.f8(LoadState.SUCCESS)
            }

            override fun onFailure(e: Throwable) {
                super.onFailure(e)
                videoPriceState.f8(LoadState.FAILURE)
            }
        })
    }

    fun loadChatPrices() {
        require(Util.isReady())
        chatPriceState.f8(LoadState.LOADING)
        empty().v2(object : RequestHolder<GirlPriceInfo>() {
            override fun onSuccess(t: GirlPriceInfo) {
                chatPrices.f8(t)
                chatPriceState.f8(LoadState.SUCCESS)
            }

            override fun onFailure(e: Throwable) {
                super.onFailure(e)
                chatPriceState.f8(LoadState.FAILURE)
            }
        })
    }

    fun showCallPricePicker(activity: E6?, upDirection: Boolean) {
        if (activity == null) return

        val callPriceInfo = callPrices.t9()
        val videoPeList = callPriceInfo?.videoPeList ?: emptyList()
        if (videoPeList.isEmpty()) return

        // A missing current price becomes 0, which falls back to the first level unless 0 is in
        // the list.
        val currentPrice = callPriceInfo?.nowVideoPe ?: 0
        val currentIndex = videoPeList.indexOf(currentPrice)

        // Step one level up or down; an unknown current price falls back to the first level
        val newPrice = when {
            currentIndex == -1 -> videoPeList[0]
            upDirection -> {
                // For levels [10, 20, 30] and current 20, up gives 30 and down gives 10. At 30, up
                // stays 30, and at 10, down stays 10. A current of 25 gives 10 in either
                // direction.
                val nextIndex = (currentIndex + 1).coerceAtMost(videoPeList.size - 1)
                videoPeList[nextIndex]
            }
            else -> {
                val prevIndex = (currentIndex - 1).coerceAtLeast(0)
                videoPeList[prevIndex]
            }
        }

        // The dialog is dismissed on both success and failure, so it never outlives the request's
        // callback.
        val loadingDialog = LoadingDialog.Builder(activity).build()
        loadingDialog.show()

        fromActivity(activity).G3(newPrice, object : RequestHolder<Any>() {
            override fun onSuccess(t: Any?) {
                loadingDialog.dismiss()
                // Only a successful change updates the local copy. After a failure the displayed
                // price stays as it was.
                callPrices.f8(callPrices.t9()?.copy(nowVideoPe = newPrice))
            }

            override fun onFailure(e: Throwable) {
                super.onFailure(e)
                loadingDialog.dismiss()
            }
        })
    }

    fun showVideoPricePicker(activity: E6?, upDirection: Boolean) {
        if (activity == null) return

        val videoPriceInfo = videoPrices.t9()
        val videoPeList = videoPriceInfo?.videoPeList ?: emptyList()
        if (videoPeList.isEmpty()) return

        // This is the same stepping as the call picker, applied to the video price list.
        val currentPrice = videoPriceInfo?.nowVideoPe ?: 0
        val currentIndex = videoPeList.indexOf(currentPrice)

        val newPrice = when {
            currentIndex == -1 -> videoPeList[0]
            upDirection -> {
                val nextIndex = (currentIndex + 1).coerceAtMost(videoPeList.size - 1)
                videoPeList[nextIndex]
            }
            else -> {
                val prevIndex = (currentIndex - 1).coerceAtLeast(0)
                videoPeList[prevIndex]
            }
        }

        val loadingDialog = LoadingDialog.Builder(activity).build()
        loadingDialog.show()

        fromActivity(activity).H3(newPrice, object : RequestHolder<Any>() {
            override fun onSuccess(t: Any?) {
                loadingDialog.dismiss()
                videoPrices.f8(videoPrices.t9()?.copy(nowVideoPe = newPrice))
            }

            override fun onFailure(e: Throwable) {
                super.onFailure(e)
                loadingDialog.dismiss()
            }
        })
    }

    fun showChatPricePicker(activity: E6?, upDirection: Boolean) {
        if (activity == null) return

        val chatPriceInfo = chatPrices.t9()
        // Chat uses its own list and current value, chatPeList and nowChatPe, rather than the
        // video fields.
        val chatPeList = chatPriceInfo?.chatPeList ?: emptyList()
        if (chatPeList.isEmpty()) return

        val currentPrice = chatPriceInfo?.nowChatPe ?: 0
        val currentIndex = chatPeList.indexOf(currentPrice)

        val newPrice = when {
            currentIndex == -1 -> chatPeList[0]
            upDirection -> {
                val nextIndex = (currentIndex + 1).coerceAtMost(chatPeList.size - 1)
                chatPeList[nextIndex]
            }
            else -> {
                val prevIndex = (currentIndex - 1).coerceAtLeast(0)
                chatPeList[prevIndex]
            }
        }

        val loadingDialog = LoadingDialog.Builder(activity).build()
        loadingDialog.show()

        fromActivity(activity).u2(newPrice, object : RequestHolder<Any>() {
            override fun onSuccess(t: Any?) {
                loadingDialog.dismiss()
                // Only the current chat price is replaced. The level list is kept.
                chatPrices.f8(chatPrices.t9()?.copy(nowChatPe = newPrice))
            }

            override fun onFailure(e: Throwable) {
                super.onFailure(e)
                loadingDialog.dismiss()
            }
        })
    }
}
