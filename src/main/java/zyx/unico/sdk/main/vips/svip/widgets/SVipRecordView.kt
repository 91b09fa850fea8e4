/*
 * Scrolls a looping list of strings through one text line, one after another. setData replaces the
 * list and starts a scroll only if none is running. Each scroll's end action calls showNext, which
 * moves the head string to the tail and scrolls it, so the cycle continues while the list is
 * non-empty. The idle flag is shared by the animation callbacks, setData and the attach/detach
 * hooks.
 */
package zyx.unico.sdk.main.vips.svip.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.core.ApiHostRouter
import app.ui.binding.VipPassagewayBinding
import zyx.unico.sdk.tools.Util

class SVipRecordView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?= null
): ConstraintLayout(context, attrs) {

    val binding: VipPassagewayBinding

    init {
        binding= VipPassagewayBinding.inflate(LayoutInflater.from(context), this)
        // The background and text colors each come from one of two values, chosen by
        // ApiHostRouter.getIsSandbox().
        binding.vipContainer.setBackgroundColor(Util.parseColor(if(ApiHostRouter.getIsSandbox()){"#BCA789"}else{"#23252C"}))
        binding.vipContent.setTextColor(Util.parseColor(if(ApiHostRouter.getIsSandbox()){"#663D00"}else{"#EACFC2"}))
    }


    private var idle= true
    private val texts= mutableListOf<String>()




    fun showNext(){
        if(texts.size<= 0) return
        val removed = texts.removeAt(0)
        texts.add(removed)
        binding.vipContent.setText(removed)

        setContentAnim()
    }

    fun setContentAnim(){
        val textLength= binding.vipContent.paint.measureText(binding.vipContent.getText().toString())
        binding.vipContent.animate()
            .cancel()
        // The text starts at the container's right edge and ends shifted left by its own measured
        // width. With a 600 px container and 400 px of text, it travels 1000 px in 6.5 s.
        binding.vipContent.translationX= binding.vipContainer.width.toFloat()
        binding.vipContent.visibility= View.VISIBLE
        binding.vipContent.animate()
            .translationX(-textLength)
            .setDuration(6500)
            .withStartAction {
                idle= false
            }.withEndAction {
                binding.vipContent.translationX= 0f
                idle= true
                if(texts.size> 0){
                    showNext()
                }
            }
            .start()
    }

    fun setData(list: List<String>?){
        if(list== null) return
        if(list.size<= 0) return
        this.texts.clear()
        this.texts.addAll(list)
        if(this.idle){
            this.showNext()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if(this.idle && this.texts.size> 0){
            setContentAnim()
        }
    }

    override fun onDetachedFromWindow() {
        // Cancelling skips the withEndAction block, so idle is reset here. Otherwise setData and
        // onAttachedToWindow would never start a scroll again.
        binding.vipContent.animate().cancel()
        idle= true
        super.onDetachedFromWindow()
    }

}
