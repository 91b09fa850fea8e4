/*
 * createEmptyView builds a new view from the last factory passed to setEmptyViewInterface, and
 * returns null until one is set.
 */
package app.emptyview

import android.content.Context
import android.view.View

/** Holds the factory of the view shown by an empty conversation list. */
object EmptyViewManager {
    private var factory: ((Context) -> View)? = null

    fun setEmptyViewInterface(emptyViewFactory: (Context) -> View) {
        factory = emptyViewFactory
    }

    fun createEmptyView(context: Context): View? = factory?.invoke(context)
}
