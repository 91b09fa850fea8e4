/*
 * Keeps three independent price settings (call, video and chat), each as a LiveData of fetched
 * price info paired with a LiveData load state. The load methods fetch from the server and publish
 * LOADING, then SUCCESS or FAILURE. The picker methods read the already-loaded info and move its
 * current price one level along its list. They send the new price behind a loading dialog and, on
 * success, write back a copy holding that price. A picker does nothing until its matching load has
 * produced a non-empty list.
 */
package app.pricing.ui

import androidx.fragment.app.FragmentActivity

import app.api.RequestHolder
import app.api.empty
import app.api.fromActivity
import app.core.LoadState
import app.ui.loading.LoadingDialog
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import zyx.unico.sdk.bean.GirlPriceInfo
import zyx.unico.sdk.tools.Util

class PricePickerViewModel : ViewModel() {

    /**
     * Latest fetched info per kind: the call and video pickers read videoPeList and nowVideoPe
     * from theirs, and the chat picker reads chatPeList and nowChatPe.
     */
    val callPrices = MutableLiveData<GirlPriceInfo>()
    val videoPrices = MutableLiveData<GirlPriceInfo>()
    val chatPrices = MutableLiveData<GirlPriceInfo>()

    /**
     * Each state goes LOADING, then SUCCESS or FAILURE, per load request; the pickers never touch
     * these states.
     */
    val callPriceState = MutableLiveData<LoadState>()
    val videoPriceState = MutableLiveData<LoadState>()
    val chatPriceState = MutableLiveData<LoadState>()

    fun loadCallPrices() {
        // require throws IllegalArgumentException off the main thread, because setValue here may
        // only be called there.
        require(Util.isMainThread)
        callPriceState.setValue(LoadState.LOADING)
        empty().getCallPrices(object : RequestHolder<GirlPriceInfo>() {
            override fun onSuccess(t: GirlPriceInfo) {
                // Data is stored before SUCCESS is posted, so an observer reacting to SUCCESS
                // already finds the new value.
                callPrices.setValue(t)
                callPriceState.setValue(LoadState.SUCCESS)
            }

            override fun onFailure(e: Throwable) {
                // Only the state changes on failure; any earlier callPrices value stays in place.
                super.onFailure(e)
                callPriceState.setValue(LoadState.FAILURE)
            }
        })
    }

    fun loadVideoPrices() {
        require(Util.isMainThread)
        videoPriceState.setValue(LoadState.LOADING)
        empty().getVideoPrices(object : RequestHolder<GirlPriceInfo>() {
            override fun onSuccess(t: GirlPriceInfo) {
                videoPrices.setValue(t)
                videoPriceState.setValue(LoadState.SUCCESS)
            }

            override fun onFailure(e: Throwable) {
                super.onFailure(e)
                videoPriceState.setValue(LoadState.FAILURE)
            }
        })
    }

    fun loadChatPrices() {
        require(Util.isMainThread)
        chatPriceState.setValue(LoadState.LOADING)
        empty().getChatPrices(object : RequestHolder<GirlPriceInfo>() {
            override fun onSuccess(t: GirlPriceInfo) {
                chatPrices.setValue(t)
                chatPriceState.setValue(LoadState.SUCCESS)
            }

            override fun onFailure(e: Throwable) {
                super.onFailure(e)
                chatPriceState.setValue(LoadState.FAILURE)
            }
        })
    }

    fun showCallPricePicker(activity: FragmentActivity?, upDirection: Boolean) {
        if (activity == null) return

        val callPriceInfo = callPrices.value
        val videoPeList = callPriceInfo?.videoPeList ?: emptyList()
        // A missing info object and an empty list both end here, so no dialog is shown and no
        // request is sent until a load has produced levels.
        if (videoPeList.isEmpty()) return

        // A null current price becomes 0, which is then looked up in the list like any other
        // price.
        val currentPrice = callPriceInfo?.nowVideoPe ?: 0
        val currentIndex = videoPeList.indexOf(currentPrice)

        // Step one level up or down; an unknown current price falls back to the first level
        val newPrice = when {
            currentIndex == -1 -> videoPeList[0]
            upDirection -> {
                // Clamped at the top: with levels [10, 20, 30] and current 20, up picks index 2
                // (30); from 30 it stays at 30 and the same price is sent again.
                val nextIndex = (currentIndex + 1).coerceAtMost(videoPeList.size - 1)
                videoPeList[nextIndex]
            }
            else -> {
                // Clamped at the bottom: from 20 down picks 10, and from 10 down stays at 10.
                val prevIndex = (currentIndex - 1).coerceAtLeast(0)
                videoPeList[prevIndex]
            }
        }

        val loadingDialog = LoadingDialog.Builder(activity).build()
        // The dialog is shown before the request and dismissed in both callbacks.
        loadingDialog.show()

        fromActivity(activity).setCallPrice(newPrice, object : RequestHolder<Any?>() {
            override fun onSuccess(t: Any?) {
                loadingDialog.dismiss()
                // Only on success is the stored current price replaced, using a copy of the latest
                // value, so observers see the new level; on failure the old level stays.
                callPrices.setValue(callPrices.value?.copy(nowVideoPe = newPrice))
            }

            override fun onFailure(e: Throwable) {
                super.onFailure(e)
                loadingDialog.dismiss()
            }
        })
    }

    fun showVideoPricePicker(activity: FragmentActivity?, upDirection: Boolean) {
        if (activity == null) return

        val videoPriceInfo = videoPrices.value
        val videoPeList = videoPriceInfo?.videoPeList ?: emptyList()
        if (videoPeList.isEmpty()) return

        val currentPrice = videoPriceInfo?.nowVideoPe ?: 0
        val currentIndex = videoPeList.indexOf(currentPrice)

        val newPrice = when {
            // Same stepping and clamping as the call picker, but reading and writing videoPrices.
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

        fromActivity(activity).setVideoPrice(newPrice, object : RequestHolder<Any?>() {
            override fun onSuccess(t: Any?) {
                loadingDialog.dismiss()
                videoPrices.setValue(videoPrices.value?.copy(nowVideoPe = newPrice))
            }

            override fun onFailure(e: Throwable) {
                super.onFailure(e)
                loadingDialog.dismiss()
            }
        })
    }

    fun showChatPricePicker(activity: FragmentActivity?, upDirection: Boolean) {
        if (activity == null) return

        val chatPriceInfo = chatPrices.value
        val chatPeList = chatPriceInfo?.chatPeList ?: emptyList()
        if (chatPeList.isEmpty()) return

        val currentPrice = chatPriceInfo?.nowChatPe ?: 0
        val currentIndex = chatPeList.indexOf(currentPrice)

        val newPrice = when {
            // Chat uses chatPeList and nowChatPe instead of the video fields; stepping and
            // clamping are the same.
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

        fromActivity(activity).setChatPrice(newPrice, object : RequestHolder<Any?>() {
            override fun onSuccess(t: Any?) {
                loadingDialog.dismiss()
                chatPrices.setValue(chatPrices.value?.copy(nowChatPe = newPrice))
            }

            override fun onFailure(e: Throwable) {
                super.onFailure(e)
                loadingDialog.dismiss()
            }
        })
    }
}
