/*
 * A ConstraintLayout that inflates its tab binding into itself and sets up four buttons, each
 * opening a different screen (boy task, noble, SHMyList, shop) through a debounced click listener.
 * Whether the noble button is shown is read from AppConfig once, when the view is built, so a
 * later change to that flag does not affect an existing instance.
 */
package zyx.unico.sdk.main.home.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.media.AppConfig
import app.ui.binding.BoyTabLayoutBinding
import zyx.unico.sdk.main.home.shop.ShopActivity
import zyx.unico.sdk.main.noble.NobleActivity
import zyx.unico.sdk.main.shouhu.SHMyListActivity
import zyx.unico.sdk.main.task.boy.BoyTaskV2Activity
import zyx.unico.sdk.tools.ViewExtensions

class BoyTabLayout@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null): ConstraintLayout(context, attrs) {
    /**
     * Passing this as the parent attaches the inflated views directly as children of this layout.
     */
    val binding = BoyTabLayoutBinding.inflate(LayoutInflater.from(context), this)
    val nobleVisible = AppConfig.instance.nobleOpenEnabled
    init {
        // isInEditMode is true in the layout editor preview, so the click handlers that start
        // activities are not set up there.
        if (!isInEditMode) {
            with(binding) {
                with(ViewExtensions) {
                    signButton.setDebouncedClickListener { v ->
                        BoyTaskV2Activity.start(v.context, "BoyTabLayout")
                    }

                    // GONE rather than INVISIBLE, so a hidden noble button takes up no space in
                    // the constraint layout.
                    nobleButton.visibility = if (nobleVisible) { View.VISIBLE } else { View.GONE }
                    nobleButton.setDebouncedClickListener { v ->
                        NobleActivity.start(v.context)
                    }

                    shButton.setDebouncedClickListener { v ->
                        SHMyListActivity.start(v.context)
                    }

                    shopButton.setDebouncedClickListener { v ->
                        ShopActivity.start(v.context)
                    }
                }
            }
        }
    }
}
