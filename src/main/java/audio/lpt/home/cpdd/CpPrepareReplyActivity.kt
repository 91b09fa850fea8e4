/*
 * Shows a received CP declaration before the user replies to it. The start helper passes the
 * member and declaration record ids as extras. These are read lazily and default to 0 when absent.
 * onCreate asks the shared CpViewModel to load the detail for both ids and renders each value that
 * declarationDetail emits. Confirming passes only the member id on to CpApplyReplyActivity and
 * closes this page.
 */
package audio.lpt.home.cpdd

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import app.ui.binding.CpPrepareReplyBinding
import app.cp.dialog.CpViewModel
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.bean.audio.user.CpDeclarationDetailBean
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage
import zyx.unico.sdk.tools.ViewExtensions

/**
 * CP准备回复页
 */
class CpPrepareReplyActivity : PureBaseActivity() {

    private val viewModel: CpViewModel by viewModels()
    private val binding: CpPrepareReplyBinding by lazy { CpPrepareReplyBinding.inflate(layoutInflater) }
    /**
     * Read on first use, once the intent is available. A missing extra yields 0, which is still
     * sent to the load call.
     */
    private val memberId by lazy { intent.getIntExtra("memberId", 0) }
    private val declarationRecordId by lazy { intent.getIntExtra("declarationRecordId", 0) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        viewModel.loadDeclarationDetail(cpId = declarationRecordId, memberId = memberId)
        viewModel.declarationDetail.observe(this) { renderDetail(it) }
        setupClickListeners()
    }

    private fun setupClickListeners() {
        binding.ivBack.setDebouncedClickListener { finish() }
        binding.confirm.setDebouncedClickListener {
            // Only memberId is forwarded. Finishing afterwards removes this page, so Back from the
            // reply screen does not return here.
            CpApplyReplyActivity.start(it.context, memberId)
            finish()
        }
    }

    private fun renderDetail(bean: CpDeclarationDetailBean) {
        binding.selfHead.loadImage(Util.getSelfUserInfo().profilePicture, transformation = ViewExtensions.circleCrop())
        // Without an inviteDeclaration only the user's own avatar is set, and the other views keep
        // whatever they already show.
        bean.inviteDeclaration?.apply {
            binding.otherHead.loadImage(profilePicture, transformation = ViewExtensions.circleCrop())
            binding.nickName.text = nickName
            binding.giftIcon.loadImage(giftImgUrl)
            binding.contentText.text = declaration
        }
    }

    companion object {
        fun start(context: Context, memberId: Int, declarationRecordId: Int) {
            context.startActivity(
                Intent(context, CpPrepareReplyActivity::class.java)
                    .putExtra("memberId", memberId)
                    .putExtra("declarationRecordId", declarationRecordId)
            )
        }
    }
}
