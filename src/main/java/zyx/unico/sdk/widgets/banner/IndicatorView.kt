/*
 * Keeps a row of indicator dots in step with a ViewPager, switching the highlighted dot whenever
 * the pager reports a newly selected page. rebuildDots, or set which delegates to it, replaces all
 * children with dots and spacers. selectDot maps any pager position onto a dot with a modulo, so
 * pagers with very large page counts still work.
 */
package zyx.unico.sdk.widgets.banner

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.R.styleable
import zyx.unico.sdk.tools.Util

class IndicatorView: LinearLayout {
    private var viewPager: ViewPager? = null
    private var dotSize = 0f
    private var dotSpacing = 0f
    private val dots = mutableListOf<View>()
    private var dotParams: MarginLayoutParams? = null
    private val pageListener = object: ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            selectDot(position)
        }
    }
    private var spacerParams: MarginLayoutParams? = null
    @JvmOverloads
    constructor(context: Context, attributeSet: AttributeSet? = null): super(context, attributeSet) {
        // Attribute index 0 is the dot size (4 dp by default) and index 1 the spacer width (5 dp
        // by default); all dots share one dotParams object and all spacers share spacerParams.
        context.obtainStyledAttributes(attributeSet, styleable.IndicatorView).run {
            dotSize = getDimension(0, Util.dpToPxWithContext(4, context).toFloat())
            dotSpacing = getDimension(1, Util.dpToPxWithContext(5, context).toFloat())
            dotParams = MarginLayoutParams(dotSize.toInt(), dotSize.toInt())
            spacerParams = MarginLayoutParams(dotSpacing.toInt(), dotSize.toInt())
            recycle()
        }
    }

    fun setViewPager(viewPager: ViewPager) {
        // The listener is moved off the old pager before being added to the new one, so a second
        // call does not leave two pagers updating the dots.
        this.viewPager?.removeOnPageChangeListener(pageListener)
        viewPager.addOnPageChangeListener(pageListener)
        this.viewPager = viewPager
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewPager?.removeOnPageChangeListener(pageListener)
    }

    fun rebuildDots(count: Int) {
        dots.clear()
        // With count 4 this adds four dots and three spacers; spacers are not stored in dots, so
        // dot indexes match page indexes.
        removeAllViewsInLayout()
        for (index in 0 until count) {
            val dot = createDot()
            dots += dot
            addView(dot)
            if (index < count - 1) {
                val spacer = createSpacer()
                addView(spacer)
            }
        }
        selectDot(0)
        // Hidden when there is at most one page, since there is nothing to switch between.
        visibility = if (count <= 1) GONE else VISIBLE
    }

    fun createDot(): View {
        val view = View(context)
        view.layoutParams = dotParams
        return view
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Forces the measured height to dotSize regardless of the height spec passed in.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(dotSize.toInt(), MeasureSpec.EXACTLY))
    }

    fun createSpacer(): View {
        val view = View(context)
        view.layoutParams = spacerParams
        return view
    }

    fun set(count: Int) {
        rebuildDots(count)
    }

    private fun selectDot(position: Int) {
        if (dots.size > 0) {
            // For 4 dots, position 10 selects index 2.
            val index = position % dots.size
            dots.forEachIndexed { index2, view ->
                view.setBackgroundResource(if (index2 == index) R.drawable.shape_ffffff_oval else R.drawable.shape_7fffffff_oval)
            }
        }
    }
}
