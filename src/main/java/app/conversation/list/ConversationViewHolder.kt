package app.conversation.list

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.quaratia.xiaohuanle.R
import io.rong.imkit.utils.RongDateUtils
import org.json.JSONObject
import app.conversation.ConversationSummary
import app.conversation.UserInfoCache
import app.jallalix.JallaLixManager
import app.jallalix.JallalixDialog
import app.badge.BadgeRenderer
import app.core.dpToPx
import app.span.SpannableBuilder
import app.ui.binding.ConversationListItemBinding
import zyx.unico.sdk.main.letter.template.FateBellMessage
import zyx.unico.sdk.sdk.rong.conversation.bean.Conversation
import zyx.unico.sdk.sdk.rong.conversation.bean.Label
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage
import zyx.unico.sdk.tools.ViewExtensions.Companion.defaultImageOptions

/**
 * 会话列表 ViewHolder
 */
class ConversationViewHolder(
    private val userInfoManager: UserInfoCache,
    private val binding: ConversationListItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Kept so the listeners set once in init act on whichever item is bound now. Before the first
     * bind it is null and clicks do nothing.
     */
    private var conversation: ConversationSummary? = null

    init {
        binding.root.setOnClickListener(::onItemClick)
        binding.root.setOnLongClickListener(::onItemLongClick)
        binding.fateBallJallaLix.setOnClickListener(::onSendClick)
    }

    private fun onSendClick(view: View) {
        // Label rows cannot send. The cast fails for them and the click is ignored.
        val quickConversation = conversation as? Conversation ?: return
        // With quick chat-up enabled the message is sent at once. Otherwise a dialog is opened for
        // this member.
        if (JallaLixManager.instance.isQuickJallaLixEnabled(Util.getSelfUserInfo()))
            JallaLixManager.instance.sendAnchorJallaLix(
                Util.getSelfUserInfo().quickJallaLixInfo,
                6,
                quickConversation.id.toInt()
            ) {
            }
        else {
            JallalixDialog(view.context, 6).showWithMemberId(quickConversation.id.toInt()) {
            }
        }
    }

    private fun onItemClick(view: View) {
        conversation?.let {
            ConversationUiConfig.instance.getListener().onConversationClicked(view.context, it)
        }
    }

    private fun onItemLongClick(view: View): Boolean {
        conversation?.let {
            ConversationUiConfig.instance.getListener().onConversationLongClicked(view.context, it)
        }
        // Always true, so the long press is consumed and does not also fire a click.
        return true
    }

    fun bind(conversation: ConversationSummary) {
        this.conversation = conversation
        when(conversation) {
            is Label -> {
                binding.root.setBackgroundColor(Color.TRANSPARENT)
                binding.avatar.loadImage(
                    source = conversation.icon,
                    width = 58.dpToPx(),
                    height = 58.dpToPx(),
                    placeholder = R.drawable.shape_d8d8d8_3,
                    options = defaultImageOptions()
                )
                binding.title.setTextColor(0xFF323333.toInt())
                binding.title.text = conversation.name
                binding.scoreText.visibility = View.GONE
                binding.fateBallJallaLix.visibility = View.GONE
            }
            is Conversation -> {
                binding.root.setBackgroundColor(
                    if (conversation.isTop) 0xFFD6E9F7.toInt()
                    else Color.TRANSPARENT
                )
                // The holder is recycled and user info may be null. Clearing here keeps the
                // previous row's avatar and name from staying on screen.
                binding.avatar.setImageBitmap(null)
                binding.title.text = ""
                // Shown only when the latest message is a FateBellMessage and the own user's
                // gender field is 2.
                binding.fateBallJallaLix.visibility = if (conversation.latestMessage is FateBellMessage && Util.getSelfUserInfo().gender == 2) View.VISIBLE else View.GONE
                userInfoManager.getUserInfo(conversation.id)?.let { userInfo ->
                    binding.avatar.loadImage(
                        source = userInfo.portraitUri?.toString(),
                        width = 58.dpToPx(),
                        height = 58.dpToPx(),
                        options = defaultImageOptions()
                    )
                    userInfo.extra?.let { extra ->
                        val json = JSONObject(extra)
                        val vipFlag = json.optString("vipFlag")
                        val nobleLevel = json.optInt("nobleLevel")
                        val gender = json.optString("gender")
                        val chatFlagText = json.optString("chatFlagText")
                        // Tag 1 caches the built name on the conversation, so the badge chain is
                        // built only once per conversation. Title colour and score are still
                        // worked out on every bind.
                        var displayName = conversation.getTag(1)
                        if (displayName != null) binding.title.text = displayName as CharSequence else {
                            val realPersonStatus = json.optString("realPersonStatus")
                            val superFateTag = json.optInt("superFateTag")
                            val guardMedal = json.optString("guardMedal")
                            val userType = json.optInt("userType")
                            val nickname = userInfo.name
                            binding.title.ellipsize = TextUtils.TruncateAt.MIDDLE
                            // The innermost call runs first, so parts are appended in this order:
                            // nickname, a space, the chatFlagText value, super-fate tag, noble level, VIP
                            // flag, real-person status, guard medal, then user type.
                            displayName = with(BadgeRenderer) { with(BadgeRenderer) { with(BadgeRenderer) { with(BadgeRenderer) { with(BadgeRenderer) { with(BadgeRenderer) { with(BadgeRenderer) {
                                                    SpannableBuilder()
                                                        .append(nickname)
                                                        .append(" ")
                                                        .appendGhValue(
                                                            binding.root.context,
                                                            chatFlagText
                                                        )
                                                }.appendSuperFateTag(binding.root.context, superFateTag) }.appendVipBadge(binding.root.context, nobleLevel) }.appendVipFlagBadge(binding.root.context, vipFlag.toIntOrNull()) }.appendRealPerson(binding.root.context, realPersonStatus.toIntOrNull()) }.appendShLevel(binding.root.context, guardMedal.toIntOrNull()) }.appendUserType(binding.root.context, userType) }
                            binding.title.text = displayName
                            conversation.setTag(1, displayName)
                        }
                        binding.title.setTextColor(
                            Util.parseColor(
                                BadgeRenderer.getNameColor(
                                    nobleLevel,
                                    vipFlag.toIntOrNull()
                                ) ?: "#323333"
                            )
                        )
                        // intimacyScore is a string parsed as a float and then truncated, so "3.7"
                        // gives 3. An empty, missing or non-numeric value gives 0.
                        val score = try { json.optString("intimacyScore").toFloat().toInt() } catch (ignored: Throwable) { 0 }
                        val isSameGender = Util.getSelfUserInfo().gender.toString() == gender
                        binding.scoreText.text = "Lv.$score"
                        // Hidden for users of the same gender and for any score of 0 or less.
                        binding.scoreText.visibility = if (isSameGender || score <= 0) View.GONE else View.VISIBLE
                    }
                }
            }
        }
        // Shared by both row types, so it runs after the type-specific binding.
        if (conversation.unreadCount > 0) {
            // Counts above 99 are capped and shown as "99".
            binding.unreadCount.text = if (conversation.unreadCount > 99) "99" else conversation.unreadCount.toString()
            binding.unreadCount.visibility = View.VISIBLE
        } else binding.unreadCount.visibility = View.GONE
        // A timestamp of 0 means there is no time to show, so the field is hidden.
        if (conversation.latestTimestamp != 0L) {
            binding.timestamp.text = RongDateUtils.getConversationListFormatDate(conversation.latestTimestamp, binding.timestamp.context)
            binding.timestamp.visibility = View.VISIBLE
        } else binding.timestamp.visibility = View.GONE
        binding.summary.text = conversation.getContentSummary(binding.summary.context)
    }
}
