/*
 * Copies this layout's selected state to every direct child whenever it changes.
 */
package zyx.unico.sdk.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

class AutoSelectChildConstraintLayout @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
	override fun setSelected(selected: Boolean) {
		// Unchanged state returns early, so the children are not touched again.
		if (this.isSelected == selected) return
		super.setSelected(selected)
		for (i in 0 until childCount) {
			getChildAt(i).isSelected = selected
		}
	}
}
