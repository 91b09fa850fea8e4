/*
 * Renders an SHTipMessage as a centred tip row with two circular avatars, a text line and an
 * optional nine-patch background. newView looks up the four child views once and keeps them in a
 * ViewHolder stored in the view's tag. bindView recovers that holder, loads both avatars at 37 dp
 * with a circle crop, and sets the text. It loads the background from a URL only when one is
 * present. The conversation summary falls back to fixed text when there is no content text.
 */
package zyx.unico.sdk.main.letter.template

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.quaratia.xiaohuanle.R
import io.rong.imkit.model.ProviderTag
import io.rong.imkit.model.UIMessage
import io.rong.imkit.widget.provider.IContainerItemProvider
import app.media.NinePatchLoader
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions

@ProviderTag(
    messageContent = SHTipMessage::class,
    showPortrait = false,
    centerInHorizontal = true,
    showProgress = false,
    showSummaryWithName = false
)
class SHTipMessageItemProvider: IContainerItemProvider.MessageProvider<SHTipMessage>() {

    /**
     * Caches child lookups so that binding a recycled view needs no findViewById calls.
     */
    inner class ViewHolder {
        lateinit var rightAvatar: ImageView
        lateinit var leftAvatar: ImageView
        lateinit var text1: TextView
        lateinit var bg: ImageView
    }

    override fun newView(context: Context, group: ViewGroup): View {
        val view = LayoutInflater.from(context).inflate(R.layout.item_sh_tip_message, null)

        val holder = ViewHolder().apply {
            rightAvatar = view.findViewById(R.id.rightAvatar)
            leftAvatar = view.findViewById(R.id.leftAvatar)
            bg = view.findViewById(R.id.bg)
            text1 = view.findViewById(R.id.text1)
        }
        // bindView casts this tag back, so it must hold the ViewHolder before any bind.
        view.tag = holder
        return view
    }

    override fun bindView(view: View, position: Int, content: SHTipMessage, message: UIMessage) {
        val holder = view.tag as ViewHolder
        // Brings loadImage and circleCrop from ViewExtensions into scope for the two avatar calls.
        with(ViewExtensions) {
            // The left avatar shows profilePicture and the right shows otherProfilePicture.
            holder.leftAvatar.loadImage(content.profilePicture, Util.dpToPx(37), transformation = circleCrop())
            holder.rightAvatar.loadImage(content.otherProfilePicture, Util.dpToPx(37), transformation = circleCrop())
        }
        holder.text1.text = content.contentText
        // A null or empty URL leaves bg untouched, so it keeps whatever image it last displayed.
        content.backgroundUrl?.let {
            if (it.isNotEmpty()) {
                NinePatchLoader.displayNinePatchBackground(it, holder.bg)
            }
        }
    }

    override fun onItemClick(view: View, position: Int, data: SHTipMessage, message: UIMessage) {
    }

    override fun getContentSummary(data: SHTipMessage): Spannable {
        // Only a null contentText uses the placeholder; an empty string is returned as an empty
        // summary.
        return SpannableString(data.contentText ?: "[守护]")
    }

}
