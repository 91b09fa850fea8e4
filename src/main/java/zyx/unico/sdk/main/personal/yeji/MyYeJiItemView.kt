/*
 * A single row view that inflates its layout into itself when constructed; set copies a
 * GirlYeJiItemInfo's title, today description and yesterday description into the three text
 * fields, replacing any earlier values.
 */
package zyx.unico.sdk.main.personal.yeji

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.MyPerformanceItemBinding
import zyx.unico.sdk.bean.GirlYeJiItemInfo

class MyYeJiItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    val binding = MyPerformanceItemBinding.inflate(LayoutInflater.from(context), this)

    fun set(data: GirlYeJiItemInfo) {
        binding.text1.text = data.performanceTitle
        binding.text2.text = data.todayNumDesc
        binding.text3.text = data.yesterdayNumDesc
    }
}
