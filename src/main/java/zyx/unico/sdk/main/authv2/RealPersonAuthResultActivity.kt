/*
 * Shows the result of real-person verification with the user's avatar and a status text. When
 * opened right after an upload, it also gets the uploaded photo's URL and shows that photo. It
 * then reads the status from user info, fetched again on open. Until the server reports a status,
 * a fresh upload is shown as under review.
 */
package zyx.unico.sdk.main.authv2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.cache.UserManager
import app.core.ImageLoader
import app.ui.binding.RealPersonAuthResultBinding
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.bean.SelfUserInfo
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener

/**
 * 真人认证结果页。刚拍摄上传时带上照片地址，否则按用户信息里的认证状态展示。
 */
class RealPersonAuthResultActivity : PureBaseActivity() {

    companion object launcher {
        fun start(context: Context, pictureUrl: String? = null) {
            context.startActivity(Intent(context, RealPersonAuthResultActivity::class.java).putExtra("pictureUrl", pictureUrl))
        }
    }

    private val binding by lazy { RealPersonAuthResultBinding.inflate(layoutInflater) }
    /**
     * Null when the page was opened from the status list instead of straight after an upload.
     */
    private val pictureUrl by lazy { intent.getStringExtra("pictureUrl") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.backImage.setDebouncedClickListener { onBackPressed() }
        binding.actionButton.setDebouncedClickListener { finish() }
        binding.reauthButton.setDebouncedClickListener {
            RealPersonAuthActivity.start(this)
            // Finishing here means going back from the intro page does not land on a stale result.
            finish()
        }
        // With no URL, the photo view keeps whatever its layout sets.
        pictureUrl?.let { ImageLoader.with(binding.authPicture).load(it).loadTo(binding.authPicture) }
        UserManager.userInfo.observe(this) { showResult(it) }
        // Fetched after the observer is attached; the observer may also fire first with the cached
        // user info.
        UserManager.fetchSelfUserInfo()
    }

    private fun showResult(info: SelfUserInfo?) {
        info ?: return
        ImageLoader.with(binding.avatar).load(info.profilePicture).loadTo(binding.avatar)
        // -1=被禁 ，0=未认证，1=审核中，2=已通过，3=未通过
        val status = if (pictureUrl != null && info.realPersonStatus == 0) 1 else info.realPersonStatus
        binding.authResult.text = when (status) {
            -1 -> "认证已被禁止"
            1 -> "认证审核中"
            2 -> "认证已通过"
            3 -> "认证未通过"
            else -> "未认证"
        }
        // Retrying is offered only when unverified (0) or rejected (3); banned, pending and passed
        // hide it.
        binding.reauthButton.visibility = if (status == 0 || status == 3) View.VISIBLE else View.GONE
    }
}
