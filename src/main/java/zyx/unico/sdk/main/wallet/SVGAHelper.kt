/*
 * Decodes an SVGA animation from a URL with the shared parser and passes the entity, or null on
 * failure, to the callback unless the owner has reached ON_STOP first.
 */
package zyx.unico.sdk.main.wallet

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import java.net.URL

object SVGAHelper {

    fun decodeFromURL(
        owner: LifecycleOwner?,
        url: String,
        callback: (SVGAVideoEntity?) -> Unit
    ) {
        // Set once the owner stops; any result arriving later is dropped
        var cancelled = false
        try {
            // LoadCallback reads the flag through a lambda, so it sees the value when the parser
            // reports, not when decoding started.
            SVGAParser.shareParser().decodeFromURL(URL(url), LoadCallback({ cancelled }, callback))
        } catch (e: Exception) {
            // A malformed URL throws here and is reported as a null result.
            e.printStackTrace()
            if (!cancelled) {
                callback(null)
            }
        }
        if (owner != null) {
            owner.lifecycle?.let {
                it.addObserver(object : LifecycleObserver {

                    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
                    fun onDestroy() {
                        cancelled = true
                        // The observer fires once, then unregisters.
                        owner.lifecycle.removeObserver(this)
                    }
                })
            }
        }
    }

    /**
     * Forwards parser results only while the check returns false; errors become null.
     */
    class LoadCallback(
        private val cancelled: () -> Boolean,
        private val callback: (SVGAVideoEntity?) -> Unit
    ) : SVGAParser.ParseCompletion {

        override fun onComplete(videoItem: SVGAVideoEntity) {
            if (!cancelled()) {
                callback(videoItem)
            }
        }

        override fun onError() {
            if (!cancelled()) {
                callback(null)
            }
        }
    }
}
