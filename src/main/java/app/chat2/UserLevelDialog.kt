/*
 * Invites the user to send the gift described by a PrivateDetailBean. showDetail stores the detail
 * and level, fills in the icon and text, then shows the dialog; init binds no text. The send
 * button passes level to GiftManager. On the callback it shows a toast, reports the level to the
 * activity's GiftCallback ViewModel and closes. The details link opens IntimacyDetailDialog for
 * that level, forwards its result to the same ViewModel, and closes this dialog at once.
 */
package app.chat2

import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import app.viewmodel.GiftCallback
import app.gift.GiftManager
import app.ui.binding.UserLevelDialogBinding
import androidx.lifecycle.ViewModelProvider
import app.relationship.IntimacyDetailDialog
import app.ui.bar.resString
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.bean.PrivateDetailBean
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage
import zyx.unico.sdk.tools.ViewExtensions.Companion.getFragmentActivity
import zyx.unico.sdk.tools.ViewExtensions

class UserLevelDialog(context: Context) : AppCompatDialog(context, 0) {

    private val binding = UserLevelDialogBinding.inflate(LayoutInflater.from(context))

    /**
     * Stays null until showDetail sets it; while it is null the send button does nothing.
     */
    var detail: PrivateDetailBean? = null
    /**
     * A null level becomes 0 where it is passed to GiftManager or IntimacyDetailDialog, but it
     * reaches onGiftSent unchanged.
     */
    var level: Int? = 0

    init {
        setupWindow()
        setContentView(binding.root)
        setCancelable(true)
        binding.sendGiftButton.setDebouncedClickListener { view ->
            detail?.let { bean ->
                GiftManager.sendGift(1, level ?: 0, bean.gift, 1) {
                    Util.showToast("赠送成功")
                    // ViewModelProvider on the activity returns the activity-scoped instance, so
                    // any observer of that same GiftCallback sees the update.
                    view.getFragmentActivity()?.let { activity ->
                        val vm = ViewModelProvider(activity).get(GiftCallback::class.java)
                        vm?.onGiftSent(level)
                    }
                    dismiss()
                }
            }
        }
        binding.userDetails.setDebouncedClickListener {
            IntimacyDetailDialog(it.context) { d ->
                it.getFragmentActivity()?.let { activity ->
                    val vm = ViewModelProvider(activity).get(GiftCallback::class.java)
                    vm?.updateDetail(d)
                }
            }.showForUser(level ?: 0)
            // This dismiss runs at once, while the detail dialog's callback may come later; that
            // callback reaches the activity through the clicked view, not through this dialog.
            dismiss()
        }
    }

    fun showDetail(detail: PrivateDetailBean?, level: Int) {
        this.detail = detail
        this.level = level
        bindDetail(detail)
        show()
    }

    private fun bindDetail(detail: PrivateDetailBean?) {
        // Bind gift icon/name from provided detail
        binding.apply {
            binding.userGiftIcon.loadImage(detail?.gift?.giftIcon)
            val name = detail?.gift?.giftName
            val price = detail?.gift?.giftPrice
            // With a null detail or gift, the name and price appear as the text null.
            describeText.text = "送一个“$name”礼物（价值$price${R.string.coin_td.resString()}）升级你们的关系吧"
            userDetails.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        }
    }

    private fun setupWindow() {
        window?.let { w ->
            w.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
            w.decorView.setPadding(0, 0, 0, 0)
            val params = w.attributes
            params.width = WindowManager.LayoutParams.WRAP_CONTENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            w.attributes = params
            w.setGravity(Gravity.CENTER)
            w.setWindowAnimations(R.style.UniversalDialogAnimationStyle)
            w.setDimAmount(0f)
        }
    }
}
