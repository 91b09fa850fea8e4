/*
 * Shows a list of strings one at a time, each scrolling right to left across a single text line,
 * and consumes them: showNext removes the head string for good. When a scroll ends with the list
 * empty, message 0 is posted to the main-thread handler, which clears the text. setData swaps in a
 * new list and starts at once only if no scroll is running. Otherwise the running scroll's end
 * action picks up the new list.
 */
package zyx.unico.sdk.main.vips.vip

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.VipPassagewayBinding

class VipPassagewayView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?= null
): ConstraintLayout(context, attrs) {

    val binding: VipPassagewayBinding = VipPassagewayBinding.inflate(LayoutInflater.from(context), this)
    private val handler= object: Handler(Looper.getMainLooper()){
        override fun handleMessage(msg: Message) {
           when(msg.what){
               0->{
                   binding.vipContent.setText("")
                   // messageId is never changed from 0 here, so the end-of-list post always lands
                   // in this branch.
                   removeMessages(messageId)
               }
               else->{
                   removeMessages(msg.what)
               }
           }
        }
    }


    private var idle= true
    private var messageId= 0
    private val texts= mutableListOf<String>()




    fun showNext(){
        if(texts.size<= 0) return
        val removed = texts.removeAt(0)
        binding.vipContent.setText(removed)

        setContentAnim()
    }

    fun setContentAnim(){
        val textLength= binding.vipContent.paint.measureText(binding.vipContent.getText().toString())
        binding.vipContent.animate()
            .cancel()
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
                }else {
                    // Dropping any pending message first keeps at most one clear request queued.
                    handler.removeMessages(messageId)
                    handler.sendEmptyMessageDelayed(messageId, 0)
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

}
