/*
 * A game button that inflates its own layout, takes its background image from a styled attribute,
 * and shows a title above a sub-line formatted from a PaoDaoInfo. A press effect is bound when the
 * button is attached to a window and unbound when it is detached, and both steps are skipped in
 * the layout editor.
 */
package zyx.unico.sdk.main.game.zp.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.GameZpButtonBinding
import app.media.PressEffect
import app.media.TextFormatter
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.R.styleable
import zyx.unico.sdk.bean.PaoDaoInfo
import zyx.unico.sdk.tools.Util

class GameZPButton @JvmOverloads constructor(context:Context,attrs:AttributeSet? = null):ConstraintLayout(context,attrs) {
    val binding: GameZpButtonBinding = GameZpButtonBinding.inflate(LayoutInflater.from(context),this)
    private val backgroundResId:Int
    init {
        clipChildren = false
        clipToPadding = false
        val array = context.obtainStyledAttributes(attrs, styleable.GameZPButton)
        // Reads the first attribute of the GameZPButton styleable, so a layout that omits it gets
        // game_zp_button1.
        backgroundResId = array.getResourceId(0, R.mipmap.game_zp_button1)
        array.recycle()
        binding.image.setBackgroundResource(backgroundResId)
    }

    fun bindInfo(text:String, subText:PaoDaoInfo){
        binding.text.text = text
        binding.subText.text = TextFormatter.buildText(subText,binding.subText, "#B3FFFFFF",Util.dpToPx(9))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isInEditMode) return
        PressEffect.bind(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (isInEditMode) return
        PressEffect.unbind(this)
    }
}
