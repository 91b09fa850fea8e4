/*
 * Shows one declaration record as two sides: the inviting side and the replying side. onCreate
 * asks CpViewModel to load the detail for memberId and declarationRecordId, then binds every
 * emitted CpDeclarationDetailBean through bindDeclaration. The invite side is filled only when
 * present. The reply side is either filled or replaced by a centered waiting message with its
 * head, nickname and gift icon hidden. Both back and confirm simply finish the screen.
 */
package audio.lpt.home.cpdd

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.activity.viewModels
import app.ui.binding.ActivityCpDetailBinding
import app.cp.dialog.CpViewModel
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.bean.audio.user.CpDeclarationDetailBean
import zyx.unico.sdk.tools.ViewExtensions

class CpDetailsActivity : PureBaseActivity() {

    companion object {
        /**
         * Both ids travel as Int extras, and either one reads back as 0 if missing.
         */
        fun start(context: Context, memberId: Int, declarationRecordId: Int) {
            context.startActivity(Intent(context, CpDetailsActivity::class.java)
                .apply { putExtra("memberId", memberId); putExtra("declarationRecordId", declarationRecordId) })
        }
    }

    val binding by lazy { ActivityCpDetailBinding.inflate(layoutInflater) }
    val viewModel by viewModels<CpViewModel>()
    val memberId by lazy { intent.getIntExtra("memberId", 0) }
    val declarationRecordId by lazy { intent.getIntExtra("declarationRecordId", 0) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // declarationRecordId is passed to the view model as cpId, and memberId is passed
        // unchanged.
        viewModel.loadDeclarationDetail(memberId = memberId, cpId = declarationRecordId)
        viewModel.declarationDetail.observe(this) { detail -> bindDeclaration(detail) }

        // --- 事件监听 ---
        setupListeners()
    }

    fun setupListeners() {
        with(ViewExtensions) {
            binding.ivBack.setDebouncedClickListener { finish() }
            binding.confirm.setDebouncedClickListener { finish() }
        }
    }

    /**
     * This can run once per emission, so it resets every reply-side view in both branches below.
     * Without the else branch, views hidden for a missing reply would stay hidden after a later
     * detail that has one.
     */
    fun bindDeclaration(bean: CpDeclarationDetailBean) {
        bean.inviteDeclaration?.let {
            with(ViewExtensions) {
                binding.selfHead.loadImage(it.profilePicture, lifecycleOwner = sharedLifecycleOwner)
                binding.nickName.text = it.nickName
                binding.giftIcon.loadImage(it.giftImgUrl)
                binding.contentText.text = it.declaration
            }
        }

        bean.replyDeclaration?.let {
            // Left gravity is restored here because the no-reply branch switches this same view to
            // centered. Without this line, a reply arriving after a waiting state would show
            // centered text.
            binding.otherContentText.gravity = Gravity.LEFT
            with(ViewExtensions) {
                binding.otherHead.loadImage(it.profilePicture, lifecycleOwner = sharedLifecycleOwner)
                binding.otherNickName.text = it.nickName
                binding.otherGiftIcon.loadImage(it.giftImgUrl)
                binding.otherContentText.text = it.declaration
            }
        }

        // A null replyDeclaration means the other side has not answered. The reply slot then shows
        // only the waiting text, centered both ways.
        if (bean.replyDeclaration == null) {
            binding.otherHead.visibility = View.GONE
            binding.otherNickName.visibility = View.GONE
            binding.otherGiftIcon.visibility = View.GONE
            binding.otherContentText.text = "等待对方发布宣言，赠送礼物"
            binding.otherContentText.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
        } else {
            binding.otherHead.visibility = View.VISIBLE
            binding.otherNickName.visibility = View.VISIBLE
            binding.otherGiftIcon.visibility = View.VISIBLE
        }
    }
}
