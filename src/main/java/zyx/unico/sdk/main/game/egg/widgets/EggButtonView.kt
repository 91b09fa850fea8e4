/*
 * Egg button that inflates its layout into itself, takes its background from the GameEggButton
 * styleable attribute, and has a press effect while attached to a window. Callers fill its count
 * and text labels through bindText.
 */
package zyx.unico.sdk.main.game.egg.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.EggButtonViewBinding
import app.media.PressEffect
import app.media.TextFormatter
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.bean.PaoDaoInfo
import zyx.unico.sdk.tools.Util

class EggButtonView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Declared before the init block, so the layout is already inflated when init sets the
     * background.
     */
    private val binding  = EggButtonViewBinding.inflate(LayoutInflater.from(context), this)

    fun bindText(text: String, subText: PaoDaoInfo) {
        binding.buttonCount.text = text
        binding.buttonText.text = TextFormatter.buildText(subText, binding.buttonText, "#B3FFFFFF", Util.dpToPx(10))
    }

    private val backgroundResId: Int

    init {
        clipChildren = false
        clipToPadding = false

        val typedArray = context.obtainStyledAttributes(attrs, zyx.unico.sdk.R.styleable.GameEggButton)
        // Reads index 0 of GameEggButton; when the XML does not set that attribute,
        // egg_button1_icon is used.
        backgroundResId = typedArray.getResourceId(0, R.mipmap.egg_button1_icon)
        typedArray.recycle()

        binding.buttonView.setBackgroundResource(backgroundResId)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Binding here and unbinding in onDetachedFromWindow keep the press effect paired with
        // window attachment.
        PressEffect.bind(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        PressEffect.unbind(this)
    }

}
