/*
 * Shows a centered invite dialog with a nickname, a per-minute price and a muted video preview.
 * Both action buttons log the same analytics event, close the dialog and start an outgoing call to
 * the invite's member. A companion flag limits display to one instance at a time: show returns
 * early when the flag is set, and dismiss clears it.
 */
package app.home.adapter

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import app.media.AppLogAnalytics
import app.ui.bar.resString
import app.ui.binding.DialogFakeRecommendBinding
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.bean.T1v1GirlInviteInfo
import zyx.unico.sdk.main.t1v1.T1v1Activity
import zyx.unico.sdk.tools.ViewExtensions

class GirlInviteDialog(context: Context, private val inviteInfo: T1v1GirlInviteInfo) : AppCompatDialog(context, 0) {
	companion object {
		/**
		 * Shared by every instance; set after a successful show and cleared in dismiss.
		 */
		var isShowing = false
	}
	
	private val binding = DialogFakeRecommendBinding.inflate(LayoutInflater.from(context))
	private var animator: ValueAnimator? = null
	
	/**
	 * Window setup runs before setContentView, so the transparent background and sizing are in
	 * place when content is attached.
	 */
	init {
		setupWindow()
		setCancelable(true)
		setContentView(binding.root)
		setCanceledOnTouchOutside(true)
		bindInfo(inviteInfo)
		bindClicks()
	}
	
	fun bindClicks() {
		ViewExtensions.run {
			binding.selectClose.setDebouncedClickListener {
				dismiss()
			}
			binding.button1.setDebouncedClickListener {
				AppLogAnalytics.shared.trackEvent("fakeSuccess")
				dismiss()
				// A missing memberId falls back to 0.
				T1v1Activity.startOutgoingInvite(it.getFragmentActivity(), inviteInfo.memberId ?: 0, 2, source = 7)
			}
			binding.button2.setDebouncedClickListener {
				AppLogAnalytics.shared.trackEvent("fakeSuccess")
				dismiss()
				T1v1Activity.startOutgoingInvite(it.getFragmentActivity(), inviteInfo.memberId ?: 0, 2, source = 7)
			}
		}
	}
	
	override fun dismiss() {
		super.dismiss()
		GirlInviteDialog.isShowing = false
		animator?.cancel()
	}
	
	fun bindInfo(info: T1v1GirlInviteInfo?) {
		binding.run {
			nickName.text = info?.nickName
			// For example, callPrice 30 gives "30" followed by the coin string and "/分钟"; a null
			// info or price prints "null".
			selectPrice.text = "${info?.callPrice}${R.string.coin_td.resString()}/分钟"
			videoView.setMute(true)
			// A null info or URL is passed as an empty string.
			videoView.playUrl(info?.videoUrl ?: "")
		}
	}
	
	override fun show() {
		if (GirlInviteDialog.isShowing) return
		super.show()
		GirlInviteDialog.isShowing = true
	}
	
	/**
	 * The transparent background and zero decor padding leave the inflated layout to define the
	 * visible card, which is sized to its content with a 0.5 dim behind it.
	 */
	fun setupWindow() = window?.run {
		setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
		decorView.setPadding(0, 0, 0, 0)
		attributes = attributes.apply {
			width = WindowManager.LayoutParams.WRAP_CONTENT
			height = WindowManager.LayoutParams.WRAP_CONTENT
		}
		setGravity(Gravity.CENTER)
		setWindowAnimations(R.style.UniversalDialogAnimationStyle)
		setDimAmount(0.5f)
	}
}
