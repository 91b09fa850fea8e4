package app.chat2

import pa.f0.K2
import pa.f0.b
import zyx.unico.sdk.tools.Util

/**
 * Holds the top title height, nav height and a String/Int pair; each setter only calls f8 when
 * t9() differs from the new value.
 */
class ChatViewModel : b() {
    val resultLive = K2<Pair<Boolean, String>>()
    private val pairLive = K2<Pair<String, Int>>()

    val titleHeightLive = K2<Int>()
    fun setTopTitleHeight(height: Int) {
        // Repeated equal heights skip both f8 and the async pref write.
        if (titleHeightLive.t9() != height) {
            titleHeightLive.f8(height)
            Util.runAsync { Util.writeIntPref("topTitleHeight", height) }
        }
    }

    fun setPair(value: Pair<String, Int>) {
        if (pairLive.t9() != value) {
            pairLive.f8(value)
        }
    }

    val navHeightLive = K2<Int>()
    fun setNavHeight(height: Int) {
        if (navHeightLive.t9() != height) {
            navHeightLive.f8(height)
        }
    }
}
