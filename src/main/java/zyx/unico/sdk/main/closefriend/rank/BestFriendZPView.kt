/*
 * One prize slot on the wheel, bound to a fixed index read from XML. It shows the prize text and
 * number, and switches between a selected and an unselected background when the wheel's highlight
 * offset matches or leaves its index.
 */
package zyx.unico.sdk.main.closefriend.rank

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.ViewBestFriendBinding
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.bean.ZenbeZaZpItemInfo

class BestFriendZPView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
    val binding = ViewBestFriendBinding.inflate(LayoutInflater.from(context), this)
    private val zpIndex : Int
    private var selected = false
    var item: ZenbeZaZpItemInfo? = null

    init {
        val ta = context.obtainStyledAttributes(attrs, zyx.unico.sdk.R.styleable.BestFriendZpView)
        // First attribute of the styleable holds this slot's index on the wheel
        zpIndex = ta.getInteger(0, -1)
        ta.recycle()
        // The slot index is required, so a layout without it fails when the view is inflated.
        if (zpIndex == -1) throw IllegalStateException("please GameZPView set zpIdx values in xml")
    }

    fun set(data: ZenbeZaZpItemInfo) {
        item = data
        binding.text1.text = data.awardContent
        binding.text2.text = data.awardNumber
        updateImage()
    }

    fun updateSelection(idx: Int) {
        // Sets the image again only when the selection state changes, not on every offset change.
        if (selected != (zpIndex == idx)) {
            selected = zpIndex == idx
            updateImage()
        }
    }

    private fun updateImage() {
        binding.state.setImageResource(if (selected) R.mipmap.best_friend_zp_selected else R.mipmap.best_friend_zp_unselect)
    }
}
