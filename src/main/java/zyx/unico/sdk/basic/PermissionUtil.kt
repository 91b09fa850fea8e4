/*
 * Runs runtime permission requests through a separate RequestPermissionActivity and routes the
 * answer back to the caller's callback. requestPermissions answers true at once when nothing needs
 * asking. Otherwise it stores the callback under an id, drops the callback if the given lifecycle
 * is destroyed first, and starts the activity with that id and the permission list.
 * onPermissionResult then invokes the callback for that id and removes it.
 */
package zyx.unico.sdk.basic

import android.Manifest
import android.content.Intent
import android.os.Build
import androidx.core.content.PermissionChecker
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

object PermissionUtil {

    private val pendingCallbacks = HashMap<Long, (allow: Boolean) -> Unit>()

    fun onPermissionResult(callbackId: Long, allow: Boolean) {
        // invoke returns Unit, never null, so the entry is removed whenever a callback was found;
        // an unknown or already removed id does nothing.
        pendingCallbacks[callbackId]?.invoke(allow)?.also { pendingCallbacks.remove(callbackId) }
    }

    fun requestPermissions(lifecycle: Lifecycle?, permissions: Array<String>, callback: (allow: Boolean) -> Unit) {
        if (permissions.isEmpty()) {
            callback.invoke(true)
            return
        }
        if (permissions.all { PermissionChecker.checkSelfPermission(App.getInstance(), it) == PermissionChecker.PERMISSION_GRANTED }) {
            callback.invoke(true)
            return
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            callback.invoke(true)
            return
        }
        // A destroyed owner gets no answer at all, neither true nor false. With a null lifecycle,
        // the callback stays pending until a result arrives for its id.
        if (lifecycle?.currentState == Lifecycle.State.DESTROYED)
            return
        // The request time doubles as the id of the pending callback
        val callbackId = System.currentTimeMillis()
        pendingCallbacks[callbackId] = callback
        lifecycle?.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    pendingCallbacks.remove(callbackId)
                    lifecycle.removeObserver(this)
                }
            }
        })
        val requestPermissions = ArrayList<String>()
        requestPermissions.addAll(permissions)
        // Storage permissions are left out of the request above API 32
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
            for (i in requestPermissions.indices) {
                if (permissions[i] == Manifest.permission.WRITE_EXTERNAL_STORAGE || permissions[i] == Manifest.permission.READ_EXTERNAL_STORAGE) {
                    requestPermissions.remove(permissions[i])
                }
            }
        }
        (App.getInstance()).startActivity(
            Intent(App.getInstance(), RequestPermissionActivity::class.java)
                .putExtra("callbackId", callbackId)
                .putExtra("permissions", requestPermissions.toTypedArray())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    fun hasPermissions(vararg permissions: String): Boolean {
        // Below API 23 permissions are granted at install, so this returns true; with no
        // arguments, all() on the empty array also gives true.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || permissions.all { PermissionChecker.checkSelfPermission(App.getInstance(), it) == PermissionChecker.PERMISSION_GRANTED }
    }

}
