/*
 * Runs a small request flow inside the dialog. onViewCreated shows the user's own avatar, fetches
 * the other member's avatar and starts loadGift; submit then sends addFriend with the room and
 * member ids. Both requests show the loading view first. A failed gift load closes the dialog, a
 * failed submit only hides loading so the button can be pressed again, and a successful submit
 * closes it. Callbacks that arrive after onDestroyView find binding null and do nothing.
 */
package audio.lpt.room.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.api.RequestHolder
import app.api.fromFragment
import app.member.MemberFetcher
import app.ui.binding.TpRoomAddFriendDialogBinding
import zyx.unico.sdk.basic.PureBaseDialogFragment
import zyx.unico.sdk.bean.audio.user.AddFriendGiftInfo
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener

/**
 * Asks to become friends with a member by sending the add-friend gift: shows both avatars and the
 * gift with its price, and sends the request on submit. roomId is 0 outside a room.
 */
class TpRoomAddFriendDialog : PureBaseDialogFragment() {

    companion object {
        fun newInstance(roomId: Int, selectUserId: Int): TpRoomAddFriendDialog = TpRoomAddFriendDialog().apply {
            arguments = Bundle().apply {
                putInt("roomId", roomId)
                putInt("selectUserId", selectUserId)
            }
        }
    }

    private var binding: TpRoomAddFriendDialogBinding? = null

    /**
     * Throws IllegalStateException when there is no binding, so it is only read while the view
     * exists.
     */
    private val requireBinding: TpRoomAddFriendDialogBinding
        get() = checkNotNull(binding)

    private val roomId by lazy { arguments?.getInt("roomId") ?: 0 }

    /**
     * 0 when the dialog was created without newInstance's arguments.
     */
    private val selectUserId by lazy { arguments?.getInt("selectUserId") ?: 0 }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Keeps an existing binding instead of inflating again.
        if (binding == null) binding = TpRoomAddFriendDialogBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBinding.avatar.loadImage(Util.getSelfUserInfo().profilePicture, Util.dpToPx(60), options = ViewExtensions.avatarOptions())
        // The member may arrive after the view is gone, so the other avatar is set through the
        // nullable binding.
        MemberFetcher.fetch(selectUserId.toString()) { member ->
            binding?.avatarOther?.loadImage(member.profilePicture, Util.dpToPx(60), options = ViewExtensions.avatarOptions())
        }
        requireBinding.submit.setDebouncedClickListener { submit() }
        loadGift()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding?.submit?.setOnClickListener(null)
        binding = null
    }

    private fun loadGift() {
        requireBinding.loading.visibility = View.VISIBLE
        fromFragment(this).getAddFriendGift(selectUserId, object : RequestHolder<AddFriendGiftInfo>() {
            override fun onFailure(e: Throwable) {
                super.onFailure(e)
                // Without the gift there is nothing to send, so a failed load closes the dialog.
                dismissAllowingStateLoss()
            }

            override fun onSuccess(data: AddFriendGiftInfo) {
                // A result that arrives after onDestroyView is dropped.
                val binding = binding ?: return
                binding.loading.visibility = View.GONE
                binding.giftImage.loadImage(data.giftImgUrl, Util.dpToPx(60))
                binding.giftName.text = data.giftName
                // A null price leaves the text empty.
                binding.giftPrice.text = data.giftPrice?.toString()
                binding.giftPriceB.text = data.giftPriceText
                binding.giftPriceB2Old.text = data.oldGiftPriceText
            }
        })
    }

    private fun submit() {
        requireBinding.loading.visibility = View.VISIBLE
        fromFragment(this).addFriend(roomId, selectUserId, object : RequestHolder<Any?>() {
            override fun onFailure(e: Throwable) {
                super.onFailure(e)
                // Hiding loading is all a failure does, so the dialog stays open for another
                // submit.
                binding?.loading?.visibility = View.GONE
            }

            override fun onSuccess(data: Any?) {
                dismissAllowingStateLoss()
            }
        })
    }
}
