/*
 * Builds a dropdown menu with two entries. One opens the game history fragment; the other shows
 * the rule image when a URL is set. Builder inflates the layout, creates the PopupWindow and wires
 * both clicks before returning a MorePopup, which only shows and dismisses that window. Each entry
 * dismisses the popup after acting, so any tap on an entry closes the menu.
 */
package app.popup

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import app.game.prize.GiftImageDialog
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.main.game.GameHistoryFragment
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.getFragmentActivity
import zyx.unico.sdk.tools.ViewExtensions

class MorePopup {

    /**
     * Null only for an instance made outside Builder. In that case showBelow and dismissPopup do
     * nothing.
     */
    private var popupWindow: PopupWindow? = null

    class Builder(private val context: Context) {

        private var ruleUrl: String? = null

        fun withRuleUrl(ruleUrl: String?): Builder {
            this.ruleUrl = ruleUrl
            return this
        }

        fun build(): MorePopup {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.pop_zp_more, null)

            val popupWindow = PopupWindow(
                view,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
            ).apply {
                isTouchable = true
                isOutsideTouchable = true
                // An empty but non-null background lets the window handle outside touches and
                // close.
                setBackgroundDrawable(BitmapDrawable(context.resources, null as Bitmap?))
            }

            val morePopup = MorePopup().also {
                it.popupWindow = popupWindow
            }

            // 游戏记录
            view.findViewById<View>(R.id.menu1).setOnClickListener {
                GameHistoryFragment()
                    .show(it.getFragmentActivity()?.supportFragmentManager)
                morePopup.dismissPopup()
            }

            // 规则
            view.findViewById<View>(R.id.menu2).setOnClickListener {
                // Copied to a local so the empty check smart-casts. A null or empty URL just
                // closes the menu.
                val url = ruleUrl
                if (!url.isNullOrEmpty()) {
                    GiftImageDialog(context).showImage(url)
                }
                morePopup.dismissPopup()
            }

            return morePopup
        }

        fun showAt(anchor: View) {
            build().showBelow(anchor)
        }
    }

    fun showBelow(anchor: View) {
        // Places the popup 24 dp left of and 3 dp above the anchor's bottom-left corner.
        popupWindow?.showAsDropDown(
            anchor,
            -Util.dpToPx(24),
            -Util.dpToPx(3)
        )
    }

    fun dismissPopup() {
        // Skips the call when the window is not showing, so calling this again does nothing.
        popupWindow?.takeIf { it.isShowing }?.dismiss()
    }
}
