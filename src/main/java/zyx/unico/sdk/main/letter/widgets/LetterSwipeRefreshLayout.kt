/*
 * A Rong swipe-refresh layout whose setRefreshing call is ignored, so that call never shows the
 * refresh animation.
 */
package zyx.unico.sdk.main.letter.widgets

import android.content.Context
import android.util.AttributeSet
import io.rong.imkit.widget.RongSwipeRefreshLayout

/**
 * 忽略 setRefreshing 调用，不显示刷新动画
 */
class LetterSwipeRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RongSwipeRefreshLayout(context, attrs) {
    override fun setRefreshing(refreshing: Boolean) {
    }
}
