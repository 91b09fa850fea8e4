/*
 * Shows one blocked member: the nickname with an optional gender/age badge, the member's
 * description and an avatar. Click listeners are set once in init and read the bound bean from
 * itemView.tag, so a row that has not been bound yet ignores clicks.
 */
package app.blacklist

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.badge.BadgeRenderer
import app.ui.binding.BlackListItemBinding
import app.media.ImageHelper
import app.span.BitmapSpan
import app.span.SpannableBuilder
import zyx.unico.sdk.bean.BlackListBean
import zyx.unico.sdk.tools.ViewExtensions

class BlackListViewHolder(
    parent: ViewGroup,
    private val callback: (String, Any) -> Unit,
    private val binding: BlackListItemBinding = BlackListItemBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
    )
) : RecyclerView.ViewHolder(binding.root) {

    init {
        with(ViewExtensions) {
            // Both listeners report through the same callback and are told apart by the string
            // key: the remove button sends item_clear_blacked_click, and the rest of the row sends
            // item_avatar_click.
            binding.txtBlackListRemove.setDebouncedClickListener {
                val item = itemView.tag as? BlackListBean.ContentBean ?: return@setDebouncedClickListener
                callback("item_clear_blacked_click", item)
            }
            itemView.setDebouncedClickListener {
                val item = itemView.tag as? BlackListBean.ContentBean ?: return@setDebouncedClickListener
                callback("item_avatar_click", item)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun bind(item: BlackListBean.ContentBean) {
        // Kept on the tag so the listeners from init act on the item currently bound to this
        // recycled row.
        itemView.tag = item
        val builder = SpannableBuilder()
        builder.append(item.nickName)
        builder.append(" ")
        // The badge and its trailing space are added only when a bitmap is produced for this
        // gender and age.
        BadgeRenderer.createGenderAgeBitmap(item.gender, item.age)?.let { bmp ->
            builder.appendSpan("gender[${item.gender}]", BitmapSpan(binding.txtBlackListNickname.context, bmp))
            builder.append(" ")
        }
        binding.txtBlackListNickname.text = builder
        binding.signText.text = item.memberDescribe
        with(ViewExtensions) {
            binding.imgBlackListAvatar.loadImage(
                source = item.profilePicture,
                width = ImageHelper.instance.dpToPx(55),
                options = defaultImageOptions()
            )
        }
    }
}
