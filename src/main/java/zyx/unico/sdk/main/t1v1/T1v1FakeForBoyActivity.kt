/*
 * Runs a waiting screen for a 1v1 call invite to a busy host. It shows the local camera preview
 * (video) or a background (audio), the host's avatar, name and follow button, and a free-minutes
 * note. FollowViewModel loads the user and free-time data, and LiveData observers redraw the
 * views. A 15-second handler message, or a tap on close, cancels the invite through HostInviteApi
 * and finishes. The preview view is shared through T1v1CallManager, so it is detached before reuse
 * and released at most once.
 */
package zyx.unico.sdk.main.t1v1

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import app.ui.binding.T1v1FakeBoyBinding
import app.call.HostInviteApi
import app.call.T1v1CallManager
import app.media.FamilyManager
import app.t1v1.FollowViewModel
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.basic.PermissionUtil
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.bean.T1v1FreeTimeInfo
import zyx.unico.sdk.bean.UserInfo
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage
import zyx.unico.sdk.tools.ViewExtensions.Companion.defaultImageOptions
import zyx.unico.sdk.tools.ViewExtensions.Companion.statusBarHeightCache

class T1v1FakeForBoyActivity : PureBaseActivity() {

	companion object {
		/**
		 * Throws if called off the main thread and does nothing for a null activity; the two
		 * extras are read back by the callType and userId getters.
		 */
		fun start(activity: FragmentActivity?, userId: Int, callType: Int) {
			require(Util.isMainThread)
			activity ?: return
			FamilyManager.logRecord("appLog1v1", "1v1 UI 邀请忙碌主播.弹出假页面 [主播id:${userId}]")
			Intent(activity, T1v1FakeForBoyActivity::class.java).apply {
				putExtra("userId", userId)
				putExtra("callType", callType)
			}.let { activity.startActivity(it) }
		}
	}

	private val binding: T1v1FakeBoyBinding by lazy { T1v1FakeBoyBinding.inflate(layoutInflater) }

	private val kickAnimation by lazy { AnimationUtils.loadAnimation(this, R.anim.anims_scale_kick) }

	/**
	 * Set on the first releasePreview call so later calls from finish and onPause return early.
	 */
	private var previewReleased = false

	private val userInfoSource by viewModels<FollowViewModel>()

	/**
	 * Message code for the timeout; scheduleTimeout and releasePreview remove pending messages by
	 * this code.
	 */
	private val handlerWhat = 215

	/**
	 * 1 语音, 2 视频
	 */
	private val callType get() = intent.getIntExtra("callType", 2)

	/**
	 * -1 when the extra is missing.
	 */
	private val userId @JvmName("userIdExtra") get() = intent.getIntExtra("userId", -1)

	/**
	 * Runs on the main looper. For the timeout code it drops any queued duplicates, cancels with 2
	 * (the close button passes 1) and finishes; it returns true for every message.
	 */
	private val handler = Handler(Looper.getMainLooper()) {
		it.run {
			if (it.what == handlerWhat) {
				it.target.removeMessages(handlerWhat)
				HostInviteApi.cancelHostInvite(
					userId,
					2,
					callType
				)
				finish()
			}
		}
		true
	}

	/**
	 * Releasing here stops the preview right away instead of waiting for onPause.
	 */
	override fun finish() {
		super.finish()
		releasePreview()
	}

	private fun setupClickListeners() {
		binding.close.setDebouncedClickListener {
			binding.close.startAnimation(kickAnimation)
			HostInviteApi.cancelHostInvite(userId, 1, callType)
			finish()
		}
		// Both buttons follow the same user; updateUserView shows at most one of them.
		listOf(binding.audioFollow, binding.videoFollow).forEach {
			it.setDebouncedClickListener {
				userInfoSource.follow(userId)
			}
		}
	}

	private fun releasePreview() {
		if (previewReleased) {
			return
		}
		previewReleased = true
		FamilyManager.logRecord("appLog1v1", "1v1 UI 邀请忙碌主播. 停止预览 release")
		handler.removeMessages(handlerWhat)
		// Removing the view from its parent lets it be added to another container later, since
		// Android refuses to add a view that already has a parent.
		val remoteView = T1v1CallManager.previewStreamView
		(remoteView.parent as? ViewGroup)?.removeView(remoteView)

		T1v1CallManager.rtcEngine.stopPreview()
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(binding.root)
		FamilyManager.logRecord("appLog1v1", "1v1 UI 邀请忙碌主播. onCreate")
		statusBarHeightCache.observe(this) {
			val padding = it / 2
			binding.fitsSys.setPadding(padding, padding, padding, padding)
		}

		setupClickListeners()

		// The preview starts only if both permissions are granted; on denial the page stays up
		// without a preview and the timeout still runs.
		PermissionUtil.requestPermissions(
			lifecycle,
			arrayOf(
				android.Manifest.permission.RECORD_AUDIO,
				android.Manifest.permission.CAMERA,
			)
		) { granted ->
			if (granted) {
				FamilyManager.logRecord("appLog1v1", "1v1 sender renderer onViewCreated startPreview")
				val remoteView = T1v1CallManager.previewStreamView
				T1v1CallManager.rtcEngine.startPreview(remoteView)
				(remoteView.parent as? ViewGroup)?.removeView(remoteView)
				binding.selfRender.binding.container.addView(remoteView)
			}
		}

		userInfoSource.userInfoLiveData.observe(this) {
			updateUserView(it)
		}
		userInfoSource.freeTimeLiveData.observe(this) {
			updateFreeTime(it)
		}

		userInfoSource.loadUserInfo(userId)
		userInfoSource.loadFreeTimeInfo()

		scheduleTimeout()
	}

	override fun onPause() {
		super.onPause()
		// A pause that is not finishing, such as one behind a dialog, keeps the preview running.
		if (isFinishing) {
			releasePreview()
		}
	}

	private fun scheduleTimeout() {
		// Removing first leaves at most one pending timeout.
		handler.removeMessages(handlerWhat)
		handler.sendEmptyMessageDelayed(handlerWhat, 15_000L)
	}

	private fun updateFreeTime(freeTime: T1v1FreeTimeInfo?) {
		// A null info or a freeMin of zero or less hides the label; for example, freeMin 3 shows
		// the text with 3.
		val freeMin = freeTime?.freeMin ?: 0
		if (freeMin <= 0) {
			binding.freeTime.isVisible = false
		} else {
			binding.freeTime.isVisible = true
			binding.freeTime.text = "本次视频前${freeMin}分钟免费"
		}
	}

	private fun updateUserView(userInfo: UserInfo?) {
		val callType = callType

		// callType 2 shows the video views and 1 shows the audio views; any other value hides both
		// sets.
		binding.selfRender.isVisible = callType == 2
		binding.bg.isVisible = callType == 1

		binding.layUserVideo.isVisible = callType == 2
		binding.layUserAudio.isVisible = callType == 1

		val nickName = userInfo?.nickName ?: ""

		val avatarUrl = userInfo?.profilePicture
		binding.avatarVideo.loadImage(avatarUrl, Util.dpToPx(35), options = defaultImageOptions())
		binding.nicknameVideo.text = Util.truncateText(nickName, 12)
		binding.avatarAudio.loadImage(userInfo?.profilePicture, Util.dpToPx(82), options = defaultImageOptions())
		binding.nicknameAudio.text = Util.truncateText(nickName, 12)

		// Shown only when realPersonStatus is 1 and gender is 2; a null userInfo gives false.
		binding.realPersonFlag.isVisible =
			(userInfo?.realPersonStatus == 1 && userInfo.gender == 2)

		// A null userInfo counts as not followed, so the follow button stays visible.
		val isFollowed = userInfo != null && userInfo.isFollowMember == 1
		binding.videoFollow.isVisible = (!isFollowed && callType == 2)
		binding.audioFollow.isVisible = (!isFollowed && callType == 1)

		(binding.realPersonFlag.layoutParams as ConstraintLayout.LayoutParams).run {
			// The top margin is 90dp for video calls and 35dp otherwise.
			setMargins(Util.dpToPx(16), Util.dpToPx(if (callType == 2) 90 else 35), 0, 0)
			binding.realPersonFlag.layoutParams = this
		}
	}
}
