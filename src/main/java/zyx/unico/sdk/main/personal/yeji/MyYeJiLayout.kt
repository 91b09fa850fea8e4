/*
 * A single group section: set writes the title text and a 24 dp wide title image, then appends one
 * MyYeJiItemView for each entry of performanceList.
 */
package zyx.unico.sdk.main.personal.yeji

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.LayoutMyYeJiBinding
import zyx.unico.sdk.bean.GirlYeJiInfo
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage

class MyYeJiLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    val binding = LayoutMyYeJiBinding.inflate(LayoutInflater.from(context), this)

    fun set(data: GirlYeJiInfo) {
        binding.titleText.text = data.titleText
        binding.titleImage.loadImage(
            source = data.titleImage,
            width = Util.dpToPx(24)
        )
        // Rows are only appended, so a second set call adds its rows below the first call's rows;
        // a null list adds none.
        data.performanceList?.forEach {
            binding.itemLayout.addView(MyYeJiItemView(context).apply {
                set(it)
            })
        }
    }
}
