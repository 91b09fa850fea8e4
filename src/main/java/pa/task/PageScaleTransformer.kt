/*
 * Measures each page's distance from the visible centre in pixels, using its layout position minus
 * the pager scroll, and ignores curPos.
 */
package pa.task

import android.view.View
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs

// Shrinks each page by its horizontal distance from the pager's centre.
class PageScaleTransformer : ViewPager.PageTransformer {
    var viewPager: ViewPager? = null

    override fun transformPage(page: View, curPos: Float) {
        // The pager is taken from the first page's parent and kept. The cast throws if the parent
        // is not a ViewPager.
        if (viewPager == null) viewPager = page.parent as ViewPager

        val left = page.left - viewPager!!.scrollX
        val center = left + page.measuredWidth / 2
        // Example: pager width 1000, page left 1000 and width 1000 give centre 1500 and offset
        // 550, so r is 0.55, scale is 0.45 and translationX is -550.
        val offset = (center - viewPager!!.measuredWidth / 2) * 0.55F
        val r = offset / viewPager!!.measuredWidth
        val scale = 1 - abs(r)
        // If scale is zero or less, the page keeps its previous transform.
        if (scale > 0) {
            page.scaleX = scale
            page.scaleY = scale
            page.translationX = -page.width * r
        }
    }
}
