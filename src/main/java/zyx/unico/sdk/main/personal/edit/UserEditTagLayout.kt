/*
 * A ConstraintLayout that inflates its own binding and shows a list of strings as small rounded
 * tag labels inside layFlexbox. bindCell sets the row's label text and icon. set clears and
 * rebuilds all tags on each call, and shows or hides the hint views depending on whether the list
 * is empty.
 */
package zyx.unico.sdk.main.personal.edit

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.ui.binding.UserEditTagBinding
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.tools.Util

class UserEditTagLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null): ConstraintLayout(context, attrs) {
    /**
     * Inflated with this view as parent, so the layout's children attach directly to this
     * ConstraintLayout.
     */
    val binding = UserEditTagBinding.inflate(LayoutInflater.from(context), this)

    fun bindCell(cellText: String, imageRes: Int) {
        binding.cellValueHint1.setText(cellText)
        binding.cellImage.setImageResource(imageRes)
    }

    fun set(data: List<String>) {
        binding.layFlexbox.removeAllViews()
        data.forEach { binding.layFlexbox.addView(createTag(it)) }

        // 编辑标签控件内部界面设置
        binding.cellValueHint1.isVisible = data.isEmpty()
        // Both hints show only for an empty list; once any tag exists, both are set to gone.
        binding.cellValueHint2.isGone = data.isNotEmpty()
    }

    /**
     * Each tag gets 8dp right and bottom margins to space it from its neighbours, and stays on a
     * single line so long names do not wrap.
     */
    private fun createTag(name: String) = TextView(context).apply {
        layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            setMargins(0, 0, Util.dpToPx(8), Util.dpToPx(8))
        }
        setBackgroundResource(R.drawable.shape_f6f7f8_30)
        minHeight = Util.dpToPx(22)
        minWidth = Util.dpToPx(15)
        setPadding(Util.dpToPx(8), Util.dpToPx(4), Util.dpToPx(8), Util.dpToPx(4))
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
        setTextColor(Util.parseColor("#888D98"))
        isSingleLine = true
        gravity = Gravity.CENTER_VERTICAL
        text = name
    }

}
