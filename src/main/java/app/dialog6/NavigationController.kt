/*
 * Tracks at most one Navigator and reports its availability through a single optional listener.
 * setNavigator detaches the old navigator, attaches the new one and then fires the listener.
 * notifyIfCurrent lets a navigator report a change only while it is the current one.
 */
package app.dialog6

class NavigationController {
    interface Navigator {
        fun isAvailable(): Boolean
        fun onRefresh()
        fun onDetached(nav: NavigationController)
        fun onAttached(nav: NavigationController)
    }

    private var navigator: Navigator? = null
    private var onChange: ((Boolean) -> Unit)? = null

    val isNavigatorActive: Boolean
        get() = navigator?.isAvailable() ?: false

    fun setOnChangeListener(listener: ((Boolean) -> Unit)?) {
        onChange = listener
    }

    fun refreshNavigator(): Unit? = navigator?.onRefresh()

    fun notifyIfCurrent(target: Navigator) {
        if (navigator != target) return
        onChange?.invoke(isNavigatorActive)
    }

    fun setNavigator(target: Navigator?) {
        if (target == navigator) return
        navigator?.onDetached(this)
        navigator = target
        navigator?.onAttached(this)
        onChange?.invoke(isNavigatorActive)
    }
}
