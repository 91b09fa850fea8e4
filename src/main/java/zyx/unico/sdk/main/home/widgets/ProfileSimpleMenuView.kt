/*
 * A menu cell that takes its icon and label from XML attributes and forces its own size to a
 * quarter of the screen width less 20dp, by 71dp.
 */
package zyx.unico.sdk.main.home.widgets

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.ProfileSimpleMenuBinding
import zyx.unico.sdk.R

class ProfileSimpleMenuView @JvmOverloads constructor(context: Context, attrs: AttributeSet?= null): ConstraintLayout(context, attrs) {

    private val binding: ProfileSimpleMenuBinding = ProfileSimpleMenuBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Index 0 is read as the drawable and index 1 as the text, so the styleable's attribute
        // order must match; the array is recycled after both reads.
        context.obtainStyledAttributes(attrs, R.styleable.ProfileSimpleMenuView).apply {
            binding.icon.setImageDrawable(getDrawable(0))
            binding.text.text = getText(1)
            recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, context.resources.displayMetrics)
        // The parent's specs are ignored. At 1080px and density 3, this gives (1080 − 60) / 4 =
        // 255px wide and 71 × 3 = 213px tall.
        val width = (resources.displayMetrics.widthPixels - padding) / 4
        val height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 71f, context.resources.displayMetrics)
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(width.toInt(), MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(height.toInt(), MeasureSpec.EXACTLY),
        )
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        // Only the inner rect gets the listener, so the root view has no click handler of its own.
        binding.rect.setOnClickListener(listener)
    }
}
