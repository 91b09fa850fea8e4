/*
 * Builds the extra-actions panel of a private chat, with an album entry and a gift entry aimed at
 * targetId. Call setup first, because until then clicks go to -1. The album entry opens a menu
 * with two sources, the user's own album and the system gallery, and both send their picks through
 * PrivateChatSender.sendImages. On systems above S_V2 the gallery path launches a picker held by
 * TpQuickChatDialogActivity, so those results are handled there. Both entries stop with a toast
 * when userInfo has onlineInvisibleEnable set to 1. Otherwise they collapse the parent panel
 * before opening their dialog.
 */
package audio.lpt.room.quick

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import app.alert.BottomMenuDialog
import app.ui.binding.ChatPanelMenuBinding
import app.chat3.PrivateChatSender
import app.dialog3.LaunchChecker
import androidx.constraintlayout.widget.ConstraintLayout
import com.quaratia.xiaohuanle.R
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.PickVisualMediaRequest
import zyx.unico.sdk.bean.UserInfo
import zyx.unico.sdk.main.letter.widgets.ConversationPanelLayout
import zyx.unico.sdk.main.personal.profile.userinfo.album.NewAlbumEditActivity
import zyx.unico.sdk.tools.ToastUtil
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.getFragmentActivity
import zyx.unico.sdk.tools.ViewExtensions
import zyx.unico.sdk.widgets.giftbag.GiftDialogFragment
import zyx.unico.sdk.widgets.pub.PhotoSelectActivity

class TpQuickChatPanelMenuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    /**
     * Inflated with this view as parent, so the layout's children attach directly to it.
     */
    val binding = ChatPanelMenuBinding.inflate(LayoutInflater.from(context), this)
    private val maxCount = 14
    private var userInfo: UserInfo? = null
    /**
     * Stays -1 until setup runs, and every send and gift uses whatever value it holds at click
     * time.
     */
    private var targetId: Int = -1

    init {
        // Pure mode hides the album entry, its label and its icon, which leaves only the gift
        // entry.
        if (LaunchChecker.isPureMode()) {
            binding.layAlbum.visibility = View.GONE
            binding.tvAlbum.visibility = View.GONE
            binding.albumImage.visibility = View.GONE
        }
        // Brings ViewExtensions' loadImage and setDebouncedClickListener extensions into scope.
        with(ViewExtensions) {
            binding.giftImage.loadImage(R.mipmap.letter_gift_icon)
            binding.layAlbum.setDebouncedClickListener {
                if (userInfo?.onlineInvisibleEnable == 1) {
                    ToastUtil.showMessage(Util.getStringRes(R.string.onlineInvisibleEnableToast))
                    return@setDebouncedClickListener
                }
                // Collapses the keyboard and panel through the parent before the menu covers the
                // screen.
                setPanelExpanded(false)
                BottomMenuDialog.Builder(context).apply {
                    addItem("我的靓照") { _, _ ->
                        NewAlbumEditActivity.pickPhotos(context, Util.getSelfUserInfo().id, 9) {
                            val sendList =
                                it.map {
                                    PrivateChatSender.ImageSelection(
                                        it.imageId,
                                        "${it.headImageUrl}#${it.width}#${it.height}",
                                        it.type
                                    )
                                }
                            // Both picking paths pass 3 as the first argument and the current
                            // targetId.
                            PrivateChatSender.sendImages(
                                3,
                                targetId,
                                sendList
                            )
                        }

                    }.addItem("系统相册") { _, _ ->
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
                            // Newer systems pick images through the activity's registered picker
                            TpQuickChatDialogActivity.activeImagePickerLauncher?.launch(
                                PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                            )
                        } else {
                            // Older systems pick up to 9 images through PhotoSelectActivity. Each
                            // result is only a path, so the image id and type are sent as 0.
                            PhotoSelectActivity.launch(context, 9) {
                                val sendList =
                                    it.map {
                                        PrivateChatSender.ImageSelection(
                                            0,
                                            it,
                                            0
                                        )
                                    }
                                PrivateChatSender.sendImages(
                                    3,
                                    targetId,
                                    sendList
                                )
                            }
                        }
                    }.build().show()
                }
            }
            binding.layGift.setDebouncedClickListener {
                if (userInfo?.onlineInvisibleEnable == 1) {
                    ToastUtil.showMessage(Util.getStringRes(R.string.onlineInvisibleEnableToast))
                    return@setDebouncedClickListener
                }
                setPanelExpanded(false)
                // Opens the gift dialog with 1 and targetId on the host activity's fragment
                // manager. If no FragmentActivity is found, a null manager is passed.
                GiftDialogFragment.newInstance(
                    1,
                    targetId
                ).show(this@TpQuickChatPanelMenuView.getFragmentActivity()?.supportFragmentManager)
            }
        }
    }

    /**
     * Only acts when the parent is a ConversationPanelLayout; under any other parent the call does
     * nothing.
     */
    private fun setPanelExpanded(expanded: Boolean) {
        (parent as? ConversationPanelLayout)?.setKeyboardVisible(expanded)
    }

    fun setup(targetId: Int) {
        this.targetId = targetId
    }
}
