package pa.span

import android.content.Context
import app.api.RequestHolder
import app.api.fromActivity

/**
 * Locked album photos and videos in the full-screen viewers.
 */
object SpanHelper {

    /**
     * action 0 asks whether the item is already unlocked, action 1 unlocks it; mediaType 0 is a
     * photo, 1 a video. callback gets true when the item may be shown; a failed request calls
     * nothing, so the item stays locked.
     */
    fun showImage(context: Context, action: Int, mediaType: Int, mediaId: Int, callback: (Boolean) -> Unit) {
        fromActivity(context).unlockMedia(action, mediaType, mediaId, object : RequestHolder<Boolean?>() {
            override fun onSuccess(t: Boolean?) {
                callback(t == true)
            }
        })
    }
}
