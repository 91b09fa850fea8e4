/*
 * Shows a room microphone invitation as a fixed-height bottom sheet with the inviter's avatar, a
 * decline control and an accept button whose label ends with the money text. The four values
 * arrive through the argument bundle built by newInstance and are read back lazily. Declining
 * tells LantaRenManager and closes the sheet. Accepting logs an analytics event, then asks for
 * microphone and camera permission, and reports acceptance only if both are granted. While the
 * view exists, the sheet follows LantaRenManager's load state to show a spinner and closes on any
 * non-null event.
 */
package audio.lpt.room.dialogs

import android.Manifest
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.quaratia.xiaohuanle.R

import app.ui.binding.TpRoomInviteDialogBinding
import app.core.isLoading
import app.media.AppLogAnalytics
import app.room.LantaRenManager

import zyx.unico.sdk.basic.PermissionUtil
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage
import zyx.unico.sdk.tools.ViewExtensions.Companion.hideKeyboardFromDialog
import zyx.unico.sdk.tools.ViewExtensions
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

class TpRoomBeInviteDialog : BottomSheetDialogFragment() {

    companion object {

        private const val ARG_ROOM_ID = "roomId"

        private const val ARG_INVITE_ID = "inviteId"

        private const val ARG_PROFILE_PICTURE = "profilePicture"

        private const val ARG_MONEY_INFO = "moneyInfo"

        /**
         * Values go into the argument bundle rather than fields, so a recreated fragment still
         * finds them.
         */
        fun newInstance(
            roomId: Int,
            inviteId: Int,
            profilePicture: String,
            moneyInfo: String
        ): TpRoomBeInviteDialog {
            return TpRoomBeInviteDialog().apply {
                arguments = Bundle().apply {
                    putInt(ARG_ROOM_ID, roomId)
                    putInt(ARG_INVITE_ID, inviteId)
                    putString(ARG_PROFILE_PICTURE, profilePicture)
                    putString(ARG_MONEY_INFO, moneyInfo)
                }
            }
        }
    }

    private var _binding: TpRoomInviteDialogBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; any other access throws.
     */
    private val binding get() = _binding!!

    /**
     * A missing int key yields 0, so the !! fails only when arguments are absent, while the string
     * getters below also fail on a missing key.
     */
    private val roomId: Int by lazy { arguments?.getInt(ARG_ROOM_ID)!! }

    private val inviteId: Int by lazy { arguments?.getInt(ARG_INVITE_ID)!! }

    private val profilePicture: String by lazy { arguments?.getString(ARG_PROFILE_PICTURE)!! }

    private val moneyInfo: String by lazy { arguments?.getString(ARG_MONEY_INFO)!! }

    /**
     * One height of 352 dp feeds the window, the root view and the peek height, so all three
     * match.
     */
    private fun getDialogHeight(): Int = Util.dpToPx(352)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?) =
        super.onCreateDialog(savedInstanceState).also {
            it.setCanceledOnTouchOutside(true)
            it.window?.run {
                // Full screen width, pinned to the bottom with padding removed.
                setLayout(Util.screenWidth, getDialogHeight())
                setGravity(Gravity.BOTTOM)
                setWindowAnimations(R.style.Animation_Bottom_Rising)
                decorView.setPadding(0, 0, 0, 0)
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // An existing binding is reused instead of being inflated again.
        _binding = _binding ?: TpRoomInviteDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Listeners are detached while the binding is still reachable; after the next line,
        // binding throws.
        binding.cancelInfo.setOnClickListener(null)
        binding.submit.setOnClickListener(null)
        _binding = null
    }

    /**
     * The root's parent is the sheet container, and setting its peek height to the full height
     * shows the whole sheet at once.
     */
    override fun onStart() {
        super.onStart()
        (view?.parent as FrameLayout?)?.let { BottomSheetBehavior.from(it) }?.setPeekHeight(getDialogHeight())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.layoutParams = (view.layoutParams as ViewGroup.LayoutParams).apply {
            this.height = getDialogHeight()
        }
        // Tapping empty space on the sheet hides the keyboard.
        view.setDebouncedClickListener {
            this@TpRoomBeInviteDialog.hideKeyboardFromDialog()
        }
        binding.avatar.loadImage(
            profilePicture,
            transformation = RoundedCorners(Util.dpToPx(78)),
            options = ViewExtensions.defaultImageOptions()
        )
        // The fixed label is followed directly by moneyInfo with no separator.
        binding.submit.text = "立即上麦${moneyInfo}"
        binding.cancelInfo.setDebouncedClickListener {
            // The decline is sent before dismissing, whatever its outcome.
            LantaRenManager.declineMicInvite(inviteId)
            dismissAllowingStateLoss()
        }
        binding.submit.setDebouncedClickListener {
            // The user's id and gender are both sent as strings.
            AppLogAnalytics.trackEvent(
                "tpAcceptApply",
                HashMap<String, String>().apply {
                    put("id", Util.getSelfUserInfo().id.toString())
                    put("gender", Util.getSelfUserInfo().gender.toString())
                }
            )
            // If either permission is denied, nothing is sent and the sheet stays open.
            PermissionUtil.requestPermissions(
                lifecycle,
                arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
            ) { isGranted ->
                if (isGranted) LantaRenManager.acceptMicInvite(inviteId)
            }
        }
        // Bound to the view's lifecycle, so updates stop once onDestroyView clears the binding.
        LantaRenManager.roomLoadState.observe(viewLifecycleOwner) {
            binding.loading.isVisible = it.isLoading
        }
        LantaRenManager.eventData.observe(viewLifecycleOwner) {
            // Null values are skipped, and any other event closes the sheet whatever it holds.
            if (it == null) return@observe
            dismissAllowingStateLoss()
        }
    }

    fun show(manager: FragmentManager?) {
        // Returns without showing when there is no manager or its state is already saved.
        if (manager == null || manager.isStateSaved) return
        // The class's simple name is the fragment tag.
        show(manager, TpRoomBeInviteDialog::class.java.simpleName)
    }

}
