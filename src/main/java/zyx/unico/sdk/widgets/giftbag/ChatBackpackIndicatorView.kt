package zyx.unico.sdk.widgets.giftbag

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import androidx.viewpager.widget.ViewPager

import com.quaratia.xiaohuanle.R

import zyx.unico.sdk.tools.Util

/**
 * Dots marking the current ViewPager page; call set with the page count first, since selectPage
 * does nothing while there are no dots.
 */
class ChatBackpackIndicatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null): LinearLayout(context, attrs) {
    /**
     * Every dot shares this params object: 5dp square with an 8dp left margin, so the first dot is
     * inset too.
     */
    private val dotLayoutParam by lazy { MarginLayoutParams(Util.dpToPx(5), Util.dpToPx(5)).apply {
        setMargins(Util.dpToPx(8), 0, 0, 0)
    } }

    private val pageChangeListener = object: ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            selectPage(position)
        }
    }

    val dots = ArrayList<View>()

    private var viewPager: ViewPager? = null

    /**
     * Rebuilds all dots and marks page 0; with one page its dot turns transparent, so no indicator
     * shows.
     */
    fun set(count: Int) {
        dots.clear()
        removeAllViewsInLayout()
        (0 until count).forEach {
            val view = createDot()
            dots.add(view)
            addView(view)
        }
        selectPage(0)
        if (count <= 1) {
            dots.firstOrNull()?.setBackgroundResource(R.color.transparent)
        }
    }

    private fun createDot(): View {
        return View(context).apply {
            layoutParams = dotLayoutParam
        }
    }

    fun selectPage(index: Int) {
        val count = dots.size
        if (count <= 0) return
        // Wraps the position, e.g. 7 with 3 dots selects dot 1; a negative remainder matches no
        // dot.
        val index = index % count
        dots.forEachIndexed { i, view ->
            view.setBackgroundResource(
                when (i == index) {
                    true -> R.drawable.shape_d9d9d9_5
                    else -> R.drawable.shape_898989_5
                },
            )
        }
    }

    /**
     * Removes the listener from any previous pager so only one pager drives the dots.
     */
    fun attachViewPager(viewPager: ViewPager) {
        this.viewPager?.removeOnPageChangeListener(pageChangeListener)
        viewPager.addOnPageChangeListener(pageChangeListener)
        this.viewPager = viewPager
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Height is always exactly 5dp, the dot size, whatever the parent asks.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Util.dpToPx(5), MeasureSpec.EXACTLY))
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // After detach, attachViewPager must be called again for page changes to update the dots.
        viewPager?.removeOnPageChangeListener(pageChangeListener)
    }

    fun select(position: Int) {
        selectPage(position)
    }
}
