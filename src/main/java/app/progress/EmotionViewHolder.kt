/*
 * Inflates one emoji cell, shows its bitmap and reports the bound EmotionBean to the adapter's
 * callback when a touch ends.
 */
package app.progress

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.EmojiItemBinding
import zyx.unico.sdk.bean.EmotionBean

class EmotionViewHolder(
    parent: ViewGroup,
    private val callback: (EmotionBean) -> Unit,
    val binding: EmojiItemBinding = EmojiItemBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )
) : RecyclerView.ViewHolder(binding.root) {
    init {
        // The bean is read from the tag that bind sets, so the callback gets the current item. It
        // fires on cancel as well as on up, and returning true keeps the whole gesture in this
        // view.
        itemView.setOnTouchListener { v, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    itemView.tag?.let {
                        if (it is EmotionBean) callback(it)
                    }
                    v.performClick()
                }
                else -> {}
            }
            true
        }
    }

    @SuppressLint("SetTextI18n")
    fun bind(emojiBean: EmotionBean) {
        itemView.tag = emojiBean
        binding.emotion.apply {
            // A failed load passes null, which leaves the image empty.
            setImageBitmap(EmotionRepository.BitmapCache.loadBitmap(emojiBean))
        }
    }
}
