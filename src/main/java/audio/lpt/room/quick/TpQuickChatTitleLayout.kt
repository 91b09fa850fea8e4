/*
 * Builds the quick-chat title bar, with a back button, the chat member's nickname and an
 * invite-to-room button. loadMemberInfo stores the member id and fetches the profile. It then
 * fills in the title and refreshes RongIMManager's user cache. The invite button sends that stored
 * id together with LantaRenManager's current room. Size changes report the bar's height to the
 * activity-scoped ChatViewModel.
 */
package audio.lpt.room.quick

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.api.RequestHolder
import app.api.fromView
import app.ui.binding.ChatTitleBinding
import app.chat2.ChatViewModel
import app.chat3.RongIMManager
import app.room.LantaRenManager
import androidx.lifecycle.ViewModelProvider
import zyx.unico.sdk.bean.QuickMemberDetailBean
import zyx.unico.sdk.bean.UserInfo
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.getFragmentActivity
import zyx.unico.sdk.tools.ViewExtensions

class TpQuickChatTitleLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    val binding = ChatTitleBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Null until loadMemberInfo runs, and taps on invite are ignored until then.
     */
    private var roomId: Int? = null

    init {
        with(ViewExtensions) {
            binding.ivBack.setDebouncedClickListener {
                // Back is delegated to the host activity's back handling.
                this@TpQuickChatTitleLayout.getFragmentActivity()?.onBackPressed()
            }
        }
        binding.inviteToRoom.setOnClickListener {
            val roomId = roomId ?: return@setOnClickListener
            val battleId = LantaRenManager.currentRoomId
            // No current room means the user has left it, so a toast is shown instead of sending
            // an invite.
            if (battleId == null) {
                Util.showToast("你已经离开房间")
                return@setOnClickListener
            }

            // Sends the member id and the current room id; only success gives feedback, with an
            // "invite succeeded" toast.
            fromView(this).inviteMember(roomId, battleId, object : RequestHolder<Any?>() {
                override fun onSuccess(values: Any?) {
                    super.onSuccess(values)
                    Util.showToast("邀请成功")
                }
            })
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Report the title height to the shared chat view model
        getViewModel()?.setTopTitleHeight(h)
    }

    /**
     * Resolves once on first use, scoped to the activity, so other views in the same activity
     * share the model. A null result, when no FragmentActivity is found, is cached as well.
     */
    private val viewModelLazy = lazy {
        this.getFragmentActivity()?.let { ViewModelProvider(it).get(ChatViewModel::class.java) }
    }

    private fun getViewModel(): ChatViewModel? = viewModelLazy.value

    fun loadMemberInfo(id: Int) {
        roomId = id
        // Stores the id before the request so the invite button works even if the fetch fails.
        // Success sets the nickname and pushes the converted bean to the IM user cache.
        fromView(this).fetchUserInfo(id, object : RequestHolder<UserInfo>() {
            override fun onSuccess(value: UserInfo) {
                binding.tvTitle.text = value.nickName
                RongIMManager.refreshUserInfo(QuickMemberDetailBean.fromQuickMemberDetailBean(value))
            }
        })
    }
}
