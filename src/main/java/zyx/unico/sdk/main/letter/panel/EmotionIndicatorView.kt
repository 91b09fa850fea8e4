/*
 * A row of 5dp dots marking the current page of a ViewPager, with one pink dot and the rest grey.
 * setDotCount rebuilds the dots and highlights the first. The page listener highlights position
 * modulo the dot count, so pages beyond the last dot wrap onto an existing dot. With one dot, that
 * dot is made transparent.
 */
package zyx.unico.sdk.main.letter.panel

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.quaratia.xiaohuanle.R
import kotlin.jvm.JvmOverloads
import zyx.unico.sdk.tools.Util

class EmotionIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val dots = ArrayList<View>()

    private var viewPager: ViewPager? = null

    /**
     * Every dot shares this single params object: a 5dp square with an 8dp left margin.
     */
    private val dotLayoutParam: ViewGroup.MarginLayoutParams by lazy {
        ViewGroup.MarginLayoutParams(Util.dpToPx(5), Util.dpToPx(5)).apply {
            setMargins(Util.dpToPx(8), 0, 0, 0)
        }
    }

    private val pageChangeListener =
        object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                updateSelectedDot(position)
            }
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Height is always forced to exactly 5dp, the dot size, whatever the parent requests.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Util.dpToPx(5), MeasureSpec.EXACTLY))
    }

    fun setDotCount(count: Int) {
        dots.clear()
        removeAllViewsInLayout()
        repeat(count) {
            createDot().apply {
                dots.add(this)
                addView(this)
            }
        }

        updateSelectedDot(0)
        if (count <= 1) dots.firstOrNull()?.setBackgroundResource(R.color.transparent)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewPager?.removeOnPageChangeListener(pageChangeListener)
    }

    // 更新选中的点
    private fun updateSelectedDot(position: Int) {
        val size = dots.size
        if (size <= 0) return
        // For example, with 3 dots, position 7 selects dot 1.
        val actualPos = position % size
        dots.forEachIndexed { index, dot ->
            dot.setBackgroundResource(
                if (index == actualPos) {
                    R.drawable.shape_ff5475_3
                } else {
                    R.drawable.shape_d8d8d8_3
                }
            )
        }
    }
    private fun createDot() = View(context).apply { layoutParams = dotLayoutParam }

    fun set(size: Int) = setDotCount(size)
}
