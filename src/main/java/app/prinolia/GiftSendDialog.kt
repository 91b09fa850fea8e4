/*
 * Bottom-sheet dialog that shows one gift's details and lets the user send it. The constructor
 * sets up the window and wires the send button, while the gift fields are bound in show, so they
 * are refreshed each time the dialog appears. Every send goes through GiftManager.sendGift; for
 * giftType 2, a user below the gift's noble level first needs the server to allow it through
 * checkGiftPermission. Each successful send shows a toast and dismisses the dialog, and every
 * dismiss resets the refresh trigger in AppState.
 */
package app.prinolia

import android.content.Context
import app.api.empty
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import app.api.RequestHolder
import app.dialog6.AppState
import app.gift.GiftManager
import app.noble.NobleDialog
import app.ui.bar.resString
import app.ui.binding.DialogPrinoLiaSendGiftBinding
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.basic.api.ServerException
import zyx.unico.sdk.bean.GiftListBean
import zyx.unico.sdk.bean.PrinoLiaItemInfo
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage

class GiftSendDialog(
    context: Context,
    val giftInfo: PrinoLiaItemInfo,
    position: Int
) : AppCompatDialog(context, 0) {
    private val binding: DialogPrinoLiaSendGiftBinding =
        DialogPrinoLiaSendGiftBinding.inflate(LayoutInflater.from(context))

    init {
        // The window is configured before setContentView, with a transparent background and zero
        // decor padding, so the content layout alone draws the edges of the sheet.
        setupWindow()
        setContentView(binding.root)
        setCancelable(true)

        // The listener is debounced so that rapid taps do not issue several send requests for the
        // same gift.
        binding.sendGiftButton.setDebouncedClickListener {
            sendGift(giftInfo, position)
        }
    }

    private fun setupWindow() {
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            decorView.setPadding(0, 0, 0, 0)

            attributes = attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.BaseDialog_AnimationStyle)
            setDimAmount(0.5f)
        }
    }

    override fun dismiss() {
        // This runs on every dismiss path, including the success callbacks and a user cancel,
        // before the dialog closes.
        AppState.instance.resetRefreshTrigger()
        super.dismiss()
    }

    private fun sendGift(giftInfo: PrinoLiaItemInfo, position: Int) {
        when (giftInfo.giftType) {
            3 -> {
                GiftManager.instance.sendGift(1, position, GiftListBean.fromPrinoLiaItemInfo(giftInfo), 1) {
                    Util.showToast("赠送成功")
                    dismiss()
                }
            }
            2 -> {
                // Missing levels count as 0, so a gift with no required level always passes this
                // check; for example, my level 3 against a required 5 falls through to the server
                // check.
                val myNobleLevel = Util.getSelfUserInfo().nobleLevel ?: 0
                val requiredNobleLevel = giftInfo.nobleLevel ?: 0

                if (myNobleLevel >= requiredNobleLevel) {
                    GiftManager.instance.sendGift(1, position, GiftListBean.fromPrinoLiaItemInfo(giftInfo),
                        1) {
                        Util.showToast("赠送成功")
                        dismiss()
                    }
                } else {
                    // Below the gift's noble level the server decides; code 5000 opens the noble dialog
                    empty().checkGiftPermission(giftInfo.giftId, object : RequestHolder<Any?>() {
                        override fun onSuccess(t: Any?) {
                            GiftManager.instance.sendGift(1, position, GiftListBean.fromPrinoLiaItemInfo(giftInfo) ,
                                1) {
                                Util.showToast("赠送成功")
                                dismiss()
                            }
                        }

                        override fun onFailure(e: Throwable) {
                            if (e is ServerException && e.code == 5000) {
                                NobleDialog(context, e.respTip?: "").show()
                                return
                            }
                            // Any other failure, including a ServerException with a different
                            // code, goes to the default RequestHolder handling.
                            super.onFailure(e)
                        }
                    })
                }
            }
            else -> {
                GiftManager.instance.sendGift(1, position, GiftListBean.fromPrinoLiaItemInfo(giftInfo),
                    1) {
                    Util.showToast("赠送成功")
                    dismiss()
                }
            }
        }
    }

    override fun show() {
        super.show()
        bindGiftInfo(giftInfo)
    }

    private fun bindGiftInfo(giftInfo: PrinoLiaItemInfo) {
        binding.giftIcon.loadImage(giftInfo.giftIcon)
        binding.giftName.text = giftInfo.giftName
        binding.giftDesc.text = "${giftInfo.giftPrice}${R.string.coin_td.resString()} | 收到${giftInfo.giftGetCount}个"
        binding.giftFromVal.text = giftInfo.getFrom?: ""

        // The button is shown only when the current user's gender value is 1; otherwise it is
        // gone, whatever isSend says.
        binding.sendGiftButton.visibility =
            if (Util.getSelfUserInfo().gender == 1) View.VISIBLE else View.GONE

        // isSend == 1 both enables the button and picks its style; any other value disables it and
        // uses the unsend background with white text.
        binding.sendGiftButton.isEnabled = giftInfo.isSend == 1
        if (giftInfo.isSend == 1) {
            binding.sendGiftButton.background = Util.findDrawable(R.drawable.gift_wall_send_bg)
            binding.sendGiftButton.setTextColor(0xFF0B0A10.toInt())
        } else {
            binding.sendGiftButton.background = Util.findDrawable(R.drawable.gift_wall_unsend_bg)
            binding.sendGiftButton.setTextColor(Color.WHITE)
        }
    }
}
