/*
 * Checks the decor view's visible display frame on every global layout pass. A large drop in its
 * height becomes a keyboard-shown event for the registered listeners, and a large rise becomes a
 * keyboard-hidden event. attachTo must run before any events can arrive, and detachListener
 * removes the layout callback. The first pass only records the frame height as both the last and
 * the base height. Each later shown event also stores the keyboard height in KeyboardHeightStore.
 */
package app.keyboard

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * 软键盘监听器，通过 GlobalLayoutListener 检测键盘显隐状态变化，
 * 通知注册的 [KeyboardListener] 回调。
 */
class SoftKeyboardWatcher {

    /**
     * 软键盘状态变化回调接口。
     */
    interface KeyboardListener {

        /**
         * 软键盘显示回调。
         *
         * @param keyboardHeight 键盘的高度（像素）
         */
        fun onKeyboardShown(keyboardHeight: Int)

        /**
         * 软键盘隐藏回调。
         *
         * @param previousKeyboardHeight 可视区域增加的高度（像素）
         */
        fun onKeyboardHidden(previousKeyboardHeight: Int)
    }

    /** 当前活动的窗口根视图，用于注册全局布局监听。 */
    private var rootView: View? = null

    /** 上次记录的可视区域高度，用于判断键盘状态是否变化。 */
    private var lastKeyboardHeight: Int = 0

    /** 全局布局变化监听器实例。 */
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /** 已注册的键盘状态监听器列表。 */
    private val listeners = mutableListOf<KeyboardListener>()

    /** 首次记录的可视区域高度，作为小幅高度变化时计算键盘高度的基准。 */
    private var baseHeight: Int = 0

    /**
     * 注册键盘状态监听器。重复添加不会生效。
     *
     * @param listener 要注册的 [KeyboardListener] 实例
     */
    fun addListener(listener: KeyboardListener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    /**
     * 移除已注册的键盘状态监听器。
     *
     * @param listener 要移除的 [KeyboardListener] 实例
     */
    fun removeListener(listener: KeyboardListener) {
        if (listeners.contains(listener)) {
            listeners.remove(listener)
        }
    }

    /**
     * 绑定到 Activity，注册 GlobalLayoutListener 以监听键盘状态变化。
     *
     * @param activity 目标 Activity
     */
    fun attachTo(activity: Activity) {
        // A null window leaves rootView null, so nothing is registered.
        rootView = activity.window?.decorView
        layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            rootView?.let { onLayoutChanged(it) }
        }
        rootView?.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)
    }

    /**
     * 解绑监听器，移除 OnGlobalLayoutListener 并清理引用。
     */
    fun detachListener() {
        layoutListener?.let {
            rootView?.viewTreeObserver?.removeOnGlobalLayoutListener(it)
        }
        layoutListener = null
        rootView = null
    }

    /**
     * 布局变化回调。通过比较当前可视区域高度与上次记录的高度，
     * 判断键盘是显示还是隐藏，并分发对应的监听器回调。
     *
     * @param view 当前窗口的根视图
     */
    private fun onLayoutChanged(view: View) {
        val rect = Rect().also { view.getWindowVisibleDisplayFrame(it) }
        val currentHeight = rect.height()
        val prev = lastKeyboardHeight

        // lastKeyboardHeight holds the visible frame height, not a keyboard height; zero means no
        // frame has been measured yet.
        if (prev == 0) {
            lastKeyboardHeight = currentHeight
            baseHeight = currentHeight
            return
        }

        if (prev == currentHeight) return

        // Example: a frame of 1800 followed by one of 1000 is a drop of 800, which is reported and
        // saved as the keyboard height.
        if (prev - currentHeight > 200) {
            val keyboardHeight = prev - currentHeight
            // Callbacks iterate over a copy, so a listener may add or remove listeners while it is
            // being notified.
            listeners.toList().forEach { it.onKeyboardShown(keyboardHeight) }
            KeyboardHeightStore.saveHeight(keyboardHeight)
            lastKeyboardHeight = currentHeight
        } else if (currentHeight - prev > 200) {
            // Example: a frame going from 1000 back to 1800 reports 800. Rises of 200 or less
            // leave lastKeyboardHeight unchanged.
            listeners.toList().forEach { it.onKeyboardHidden(currentHeight - prev) }
            lastKeyboardHeight = currentHeight
        } else if (prev - currentHeight > 30) {
            // A drop of 31 to 200 is measured from baseHeight instead: with base 1800, last 1000
            // and now 950, it reports 850. Drops of 30 or less change nothing.
            val keyboardHeight = baseHeight - currentHeight
            listeners.toList().forEach { it.onKeyboardShown(keyboardHeight) }
            KeyboardHeightStore.saveHeight(keyboardHeight)
            lastKeyboardHeight = currentHeight
        }
    }

}
