/*
 * Shows the gift exchange both members need to reach the next CP level and lets the user confirm
 * it. onCreate loads the elevation gift for the member id extra, which is 0 if missing, and
 * renders each emitted CpElevationGiftBean. The confirm button only asks the view model to refresh
 * the CP status. The page closes when refreshResult emits any non-null value. Padding of the
 * fitsSys container follows the cached status bar height.
 */
package audio.lpt.home.cpdd

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import app.ui.binding.CpSendGiftBinding
import app.cp.dialog.CpViewModel
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.bean.audio.user.CpElevationGiftBean
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage
import zyx.unico.sdk.tools.ViewExtensions

/**
 * CP送礼升级弹窗页（Activity 形式）
 */
class CpSendGiftActivity : PureBaseActivity() {

    private val viewModel: CpViewModel by viewModels()
    private val binding: CpSendGiftBinding by lazy { CpSendGiftBinding.inflate(layoutInflater) }
    private val memberId by lazy { intent.getIntExtra("memberId", 0) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // fitsSys 四边内边距取该值的一半
        ViewExtensions.statusBarHeightCache.observe(this) {
            // This is integer division, so a 49 px status bar gives 24 px on each side.
            val padding = it / 2
            binding.fitsSys.setPadding(padding, padding, padding, padding)
        }
        viewModel.loadElevationGift(memberId)
        viewModel.elevationGift.observe(this) { renderGift(it) }
        // Any non-null result closes the page whatever it contains, and null emissions are
        // ignored.
        viewModel.refreshResult.observe(this) { if (it != null) finish() }
        setupClickListeners()
    }

    private fun setupClickListeners() {
        binding.ivBack.setDebouncedClickListener { finish() }
        binding.confirm.setDebouncedClickListener {
            // The page stays open here, and closing depends on the refreshResult observer.
            viewModel.refreshCpStatus(memberId)
        }
    }

    private fun renderGift(bean: CpElevationGiftBean) {
        binding.descTip.text = "相互赠送礼物后晋级【${bean.nextCpName}】"

        binding.selfHead.loadImage(bean.profilePicture, transformation = ViewExtensions.circleCrop())
        binding.otherHead.loadImage(bean.otherProfilePicture, transformation = ViewExtensions.circleCrop())
        binding.selfGift.loadImage(bean.mySendGiftImgUrl, transformation = ViewExtensions.circleCrop())
        binding.otherGift.loadImage(bean.otherSendGiftImgUrl, transformation = ViewExtensions.circleCrop())
        binding.giftIcon.loadImage(bean.giftImgUrl)
        binding.giftName.text = bean.giftName
        binding.giftOldPrice.text = bean.normalPrice
        // The old price is hidden when normalPrice is null or empty and shown otherwise.
        binding.giftOldPrice.visibility = if (bean.normalPrice.isNullOrEmpty()) View.GONE else View.VISIBLE
        // 原价加删除线
        binding.giftOldPrice.paint.flags = android.graphics.Paint.STRIKE_THRU_TEXT_FLAG
        binding.giftNewPrice.text = bean.showPrice
        binding.buttomTip.text = bean.notice
    }

    companion object {
        /**
         * The extra key must match the one that the memberId property reads.
         */
        fun start(context: Context, memberId: Int) {
            context.startActivity(
                Intent(context, CpSendGiftActivity::class.java).putExtra("memberId", memberId)
            )
        }
    }
}
