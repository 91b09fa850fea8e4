/*
 * Shows one timed gift pack in a full-screen transparent dialog and closes it when
 * GiftPackManager's shared list becomes empty, for example after clearGiftPacks. The observer is
 * registered in show and removed in dismiss, so it runs only while the dialog is open.
 */
package app.gift.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import androidx.lifecycle.Observer
import app.ui.binding.TimeGiftPackDialogBinding
import zyx.unico.sdk.bean.hd.TimeGiftPackBean
import zyx.unico.sdk.tools.Util

class TimeGiftDialog(context: Context, private val giftPack: TimeGiftPackBean) :
    AppCompatDialog(context, 0) {

    private val binding = TimeGiftPackDialogBinding.inflate(layoutInflater)

    // Closes the dialog once the gift pack list becomes empty
    private val giftPackObserver by lazy {
        // Held lazily as one instance so removeObserver in dismiss removes the same object that
        // show registered; a null list does not dismiss.
        Observer<List<TimeGiftPackBean>> { giftPackList ->
            if (giftPackList?.isEmpty() == true) dismiss()
        }
    }

    private fun setupWindow() {
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            decorView.setPadding(0, 0, 0, 0)
            // Both sizes are MATCH_PARENT and the decor padding is zero, so the content fills the
            // window over a half-dimmed backdrop.
            attributes = attributes.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }
            setGravity(Gravity.CENTER)
            setWindowAnimations(com.quaratia.xiaohuanle.R.style.UniversalDialogAnimationStyle)
            setDimAmount(0.5f)
        }
    }

    private fun bindGiftPack() {
        binding.timeGiftPackView.bind(giftPack)
    }

    override fun dismiss() {
        // observeForever has no lifecycle owner, so the observer must be removed here or it keeps
        // this dialog referenced.
        GiftPackManager.getGiftPacks().removeObserver(giftPackObserver)
        Util.runSafely { if (isShowing) super.dismiss() }
    }

    override fun show() {
        super.show()
        GiftPackManager.getGiftPacks().observeForever(giftPackObserver)
    }

    init {
        setupWindow()
        setCancelable(true)
        setContentView(binding.root)
        bindGiftPack()
        binding.closeView.setOnClickListener { view ->
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }
}
