/*
 * Creates AppApi instances bound to the lifecycle of a fragment, an activity or a view's lifecycle
 * owner; empty() binds to no lifecycle.
 */
package app.api

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import zyx.unico.sdk.tools.ViewExtensions.Companion.findLifecycleOwner
import zyx.unico.sdk.tools.ViewExtensions

fun Fragment.api2(): AppApi {
    return AppApi(this.lifecycle)
}

fun FragmentActivity.api2(): AppApi {
    return AppApi(this.lifecycle)
}

fun View.api2(): AppApi {
    // When no lifecycle owner is found for the view, this gets a null lifecycle, just like
    // empty().
    return AppApi(this.findLifecycleOwner()?.lifecycle)
}

fun empty(): AppApi {
    return AppApi(null)
}
