package app.chat2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import zyx.unico.sdk.tools.Util

/**
 * Holds the top title height, nav height and a String/Int pair; each setter only calls setValue when
 * the current value differs from the new one.
 */
class ChatViewModel : ViewModel() {
    val resultLive = MutableLiveData<Pair<Boolean, String>>()
    private val pairLive = MutableLiveData<Pair<String, Int>>()

    val titleHeightLive = MutableLiveData<Int>()
    fun setTopTitleHeight(height: Int) {
        // Repeated equal heights skip both setValue and the async pref write.
        if (titleHeightLive.value != height) {
            titleHeightLive.setValue(height)
            Util.runAsync { Util.writePref("topTitleHeight", height) }
        }
    }

    fun setPair(value: Pair<String, Int>) {
        if (pairLive.value != value) {
            pairLive.setValue(value)
        }
    }

    val navHeightLive = MutableLiveData<Int>()
    fun setNavHeight(height: Int) {
        if (navHeightLive.value != height) {
            navHeightLive.setValue(height)
        }
    }
}
