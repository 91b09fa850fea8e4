/*
 * Draws the recommendation message as a centred card in the IM conversation list, with no portrait
 * or progress indicator. newView inflates the binding and stores a ViewHolder in the root view's
 * tag. bindView reads that holder back, fills in the title and description, and parses
 * recommendList into up to three user slots. Each slot shows that user's picture and a real-person
 * badge. Its button opens a chat with the user and its picture opens the user's profile, and both
 * log an analytics event carrying the current user's id.
 */
package zyx.unico.sdk.main.letter.template

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.google.gson.reflect.TypeToken
import io.rong.imkit.model.ProviderTag
import io.rong.imkit.model.UIMessage
import io.rong.imkit.widget.provider.IContainerItemProvider
import app.media.AppLogAnalytics
import app.ui.binding.AiassociateRecommendViewholderBinding
import app.image.CornerRadius
import zyx.unico.sdk.bean.VirtualAssociateUserBean
import zyx.unico.sdk.main.letter.ConversationActivity
import zyx.unico.sdk.main.personal.profile.userinfo.UserInfoActivity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage

@ProviderTag(
    messageContent = AiAssociateRecommendMessage::class,
    centerInHorizontal = true,
    showProgress = false,
    showPortrait = false,
    showSummaryWithName = false
)
class AiAssociateRecommendMessageProvider: IContainerItemProvider.MessageProvider<AiAssociateRecommendMessage>() {

    inner class ViewHolder(val binding: AiassociateRecommendViewholderBinding)

    /**
     * Rounds only the top corners by 8dp. It is built lazily on first use and then shared by every
     * bind on this provider.
     */
    private val round8: CornerRadius by lazy { CornerRadius(Util.dpToPx(8), 0, CornerRadius.Position.TOP) }

    override fun newView(context: Context, group: ViewGroup): View {
        val binding = AiassociateRecommendViewholderBinding.inflate(LayoutInflater.from(context), group, false)
        val viewHolder = ViewHolder(binding)
        binding.root.tag = viewHolder
        return binding.root
    }

    override fun bindView(view: View?, position: Int, message: AiAssociateRecommendMessage?, uiMessage: UIMessage?) {
        // Depends on newView having put a ViewHolder in the tag, so the view must come from this
        // provider's newView.
        val binding = (view?.tag as ViewHolder).binding
        binding.titleView.text = message?.title
        binding.descContent.text = message?.desc
        message?.recommendList?.let {
            // A null parse result becomes an empty list, so all three slot groups are hidden. For
            // example, a two-element list shows slots 1 and 2 and hides slot 3.
            val aiAssociateUserBeanList = Util.fromJsonType<List<VirtualAssociateUserBean>>(it, object : TypeToken<List<VirtualAssociateUserBean>>() {}.type) ?: emptyList()
            if (aiAssociateUserBeanList.isNotEmpty()) {
                val realUser1 = aiAssociateUserBeanList[0].realPersonStatus
                binding.view1Head.loadImage(aiAssociateUserBeanList[0].profilePicture, transformation = round8)
                // The badge shows only when realPersonStatus is exactly 1.
                binding.view1Real.isVisible = realUser1 == 1
                // The lambda captures this bind's list, so a click acts on the user shown at the
                // time of the last bind.
                binding.view1Button.setDebouncedClickListener {
                    val map = HashMap<String, String>().apply {
                        put("id", Util.getSelfUserInfo().id.toString())
                    }
                    AppLogAnalytics.trackEvent("aiRecommendClick", map)
                    ConversationActivity.startConversation(it.context, aiAssociateUserBeanList[0].id, "")
                }
                binding.view1Head.setDebouncedClickListener {
                    val map = HashMap<String, String>().apply {
                        put("id", Util.getSelfUserInfo().id.toString())
                    }
                    AppLogAnalytics.trackEvent("aiRecommendHeadClick", map)
                    UserInfoActivity.start(it.context, aiAssociateUserBeanList[0].id)
                }
            }
            // Visibility is set outside the if, so a recycled view that showed more users hides
            // its extra slots when the new list is shorter.
            binding.view1Group.isVisible = aiAssociateUserBeanList.isNotEmpty()
            // Slot 2 needs at least two entries, and slot 3 below needs at least three. Entries
            // past the third are never shown.
            if (aiAssociateUserBeanList.size > 1) {
                val realUser2 = aiAssociateUserBeanList[1].realPersonStatus
                binding.view2Head.loadImage(aiAssociateUserBeanList[1].profilePicture, transformation = round8)
                binding.view2Real.isVisible = realUser2 == 1
                binding.view2Button.setDebouncedClickListener {
                    val map = HashMap<String, String>().apply {
                        put("id", Util.getSelfUserInfo().id.toString())
                    }
                    AppLogAnalytics.trackEvent("aiRecommendClick", map)
                    ConversationActivity.startConversation(it.context, aiAssociateUserBeanList[1].id, "")
                }
                binding.view2Head.setDebouncedClickListener {
                    val map = HashMap<String, String>().apply {
                        put("id", Util.getSelfUserInfo().id.toString())
                    }
                    AppLogAnalytics.trackEvent("aiRecommendHeadClick", map)
                    UserInfoActivity.start(it.context, aiAssociateUserBeanList[1].id)
                }
            }
            binding.view2Group.isVisible = aiAssociateUserBeanList.size > 1
            if (aiAssociateUserBeanList.size > 2) {
                val realUser3 = aiAssociateUserBeanList[2].realPersonStatus
                binding.view3Head.loadImage(aiAssociateUserBeanList[2].profilePicture, transformation = round8)
                binding.view3Real.isVisible = realUser3 == 1
                binding.view3Button.setDebouncedClickListener {
                    val map = HashMap<String, String>().apply {
                        put("id", Util.getSelfUserInfo().id.toString())
                    }
                    AppLogAnalytics.trackEvent("aiRecommendClick", map)
                    ConversationActivity.startConversation(it.context, aiAssociateUserBeanList[2].id, "")
                }
                binding.view3Head.setDebouncedClickListener {
                    val map = HashMap<String, String>().apply {
                        put("id", Util.getSelfUserInfo().id.toString())
                    }
                    AppLogAnalytics.trackEvent("aiRecommendHeadClick", map)
                    UserInfoActivity.start(it.context, aiAssociateUserBeanList[2].id)
                }
            }
            binding.view3Group.isVisible = aiAssociateUserBeanList.size > 2
        }

    }

    /**
     * Returns the same fixed text for every message, whatever its title or list.
     */
    override fun getContentSummary(data: AiAssociateRecommendMessage?): Spannable {
        return SpannableString("真人推荐")
    }

    /**
     * Does nothing here, so a tap on the card outside the slot buttons and pictures has no effect.
     */
    override fun onItemClick(view: View?, position: Int, data: AiAssociateRecommendMessage?, uiMessage: UIMessage?) {
    }
}
