/*
 * Exception whose message holds the simple class name of an activity found through ActivityStack,
 * with RequestPermissionActivity passed in a list; the companion factory builds it.
 */
package zyx.unico.sdk.basic.exceptions

import android.os.Build
import androidx.annotation.RequiresApi
import app.core.ActivityStack
import zyx.unico.sdk.basic.RequestPermissionActivity

@Deprecated("todo XXPermission")
class EmptyPermissionRequireException(info: String): RuntimeException(info) {
    companion object {
        @RequiresApi(Build.VERSION_CODES.M)
        fun topActivityException(): EmptyPermissionRequireException {
            val topActivity = ActivityStack.getInstance().findActivity(listOf(RequestPermissionActivity::class.java))
            // When the lookup returns null, the safe calls give the message "topActivity:null".
            val topActivityName = "topActivity:${topActivity?.javaClass?.simpleName}"
            return EmptyPermissionRequireException(topActivityName)
        }
    }
}
