/*
 * Builds one main-thread dispatcher when the object initializes. It is backed by an asynchronous
 * Handler on the main Looper where the platform allows one.
 */
package app.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import androidx.annotation.VisibleForTesting

object MainHandler {

    /**
     * 主线程 Handler，创建失败时为 null
     */
    @JvmField
    val handler: BaseHandler?
    @Volatile
    private var choreographer: Choreographer? = null

    init {
        // Any exception during construction leaves handler null, so callers must cope with its
        // absence.
        handler = runCatching {
            MainLooperHandler(handler = createHandler(Looper.getMainLooper(), true))
        }.getOrNull()
    }

    /**
     * async 为 true 时尽量创建异步 Handler，不支持时退回普通 Handler
     */
    @VisibleForTesting
    @JvmStatic
    fun createHandler(looper: Looper, async: Boolean): Handler {
        // On API 28 and above, Handler.createAsync is called through reflection. Older versions
        // try the (Looper, Callback, boolean) constructor with async set to true. Only a missing
        // constructor falls back to an ordinary Handler; other reflection errors propagate.
        if (async) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                    .invoke(null, looper) as Handler
            }
            return try {
                Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.java,
                ).newInstance(looper, null, true)
            } catch (_: NoSuchMethodException) {
                Handler(looper)
            }
        }
        return Handler(looper)
    }
}
