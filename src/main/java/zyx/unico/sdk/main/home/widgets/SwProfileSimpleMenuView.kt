/*
 * A full-width menu cell whose icon and label come from XML attributes. It measures itself as the
 * screen width less 32dp by 50dp, ignoring the parent's specs, and forwards clicks to the inner
 * rect view.
 */
package zyx.unico.sdk.main.home.widgets

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.ProfileSimpleMenuViewBinding
import zyx.unico.sdk.R

class SwProfileSimpleMenuView @JvmOverloads constructor(context: Context, attrs: AttributeSet?= null): ConstraintLayout(context, attrs) {

    private val binding: ProfileSimpleMenuViewBinding = ProfileSimpleMenuViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Attribute index 0 must be the drawable and index 1 the text in this styleable.
        context.obtainStyledAttributes(attrs, R.styleable.SwProfileSimpleMenuView).apply {
            binding.icon.setImageDrawable(getDrawable(0))
            binding.text.text = getText(1)
            recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32f, context.resources.displayMetrics)
        // Dividing by 1 keeps the full width. At 1080px and density 3, this gives 1080 − 96 =
        // 984px wide and 150px tall, and toInt drops any fraction, such as the .5 in 137.5px at
        // density 2.75.
        val width = (resources.displayMetrics.widthPixels - padding) / 1
        val height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50f, context.resources.displayMetrics)
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(width.toInt(), MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(height.toInt(), MeasureSpec.EXACTLY),
        )
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        binding.rect.setOnClickListener(listener)
    }
}
