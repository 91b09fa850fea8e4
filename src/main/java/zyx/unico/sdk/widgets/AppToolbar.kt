/*
 * A toolbar layout with a back button, padding derived from the status bar height, a white
 * background and a title read from XML attributes.
 */
package zyx.unico.sdk.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.ToolbarBinding
import zyx.unico.sdk.R
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.getFragmentActivity
import zyx.unico.sdk.tools.ViewExtensions

class AppToolbar @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
	val binding: ToolbarBinding = ToolbarBinding.inflate(LayoutInflater.from(context), this)

	init {
		// Setup runs only on a device, not in the layout editor preview.
		if (!isInEditMode) {
			// Does nothing if no FragmentActivity is found for this view.
			binding.back.setOnClickListener { this.getFragmentActivity()?.onBackPressed() }
			// Half the status bar height on every side, so a 48px bar gives 24px of padding.
			val padding = ViewExtensions.loadStatusBarHeight() / 2
			binding.fit.setPadding(padding, padding, padding, padding)
			binding.bg.setBackgroundColor(Util.parseColor("#FFFFFF"))
			if (attrs != null) {
				context.obtainStyledAttributes(attrs, R.styleable.AppToolbar, defStyleAttr, 0).apply {
					// Reads the first attribute of the AppToolbar styleable as the title. The
					// typed array is recycled right after.
					binding.title.text = getText(0)
				}.recycle()
			}
		}
	}
}
