/*
 * Binds one PrivateDetailBean into fixed views and keeps the bean so a tap can hand it back. set()
 * fills the avatar, the info line and the five photo slots in order, and may be called again to
 * rebind. A null bean clears the text, hides every photo, and turns taps into no-ops.
 */
package zyx.unico.sdk.main.letter.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.UserInfoCardBinding
import com.bumptech.glide.Glide
import zyx.unico.sdk.bean.PrivateDetailBean

/**
 * The profile card shown as a message at the top of a private chat: the other user's avatar,
 * base info and up to five photos. A tap reports the card's data to callback.
 */
class UserInfoCardLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding = UserInfoCardBinding.inflate(LayoutInflater.from(context), this)
    private var data: PrivateDetailBean? = null

    var callback: ((View, PrivateDetailBean) -> Unit)? = null

    init {
        // Taps do nothing until set() has stored a non-null bean, or while no callback is set.
        setOnClickListener { v -> data?.let { callback?.invoke(v, it) } }
    }

    fun set(bean: PrivateDetailBean?) {
        data = bean
        Glide.with(this).load(bean?.profilePicture).into(binding.itemImage)
        // The info items are joined with " | ", so ["25", "170cm"] reads "25 | 170cm".
        binding.userBaseText.text = bean?.personInfos?.joinToString(" | ") ?: ""
        val pics = listOf(binding.pic1, binding.pic2, binding.pic3, binding.pic4, binding.pic5)
        val images = bean?.headImages ?: emptyList()
        // Slot i shows photo i; slots past the list's end, or whose URL is null, are hidden, and
        // photos past the fifth are ignored.
        pics.forEachIndexed { index, image ->
            val url = images.getOrNull(index)?.headImageUrl
            image.visibility = if (url == null) View.GONE else View.VISIBLE
            if (url != null) Glide.with(this).load(url).into(image)
        }
        binding.layPics2.visibility = if (images.isEmpty()) View.GONE else View.VISIBLE
    }
}
