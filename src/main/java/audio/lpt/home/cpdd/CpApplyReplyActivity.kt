/*
 * A screen where the user writes a declaration for the member passed in as memberId and submits it
 * through CpViewModel. The random button asks the view model for content, and each result replaces
 * the text field. Confirm rejects empty text, then calls submitDeclaration. A non-null submit
 * result opens CpSendGiftActivity for the same member and closes this screen.
 */
package audio.lpt.home.cpdd

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import app.ui.binding.CpApplyReplyBinding
import app.cp.dialog.CpViewModel
import app.span.LengthLimitWatcher
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions

class CpApplyReplyActivity : PureBaseActivity() {

    companion object {
        /**
         * A null context makes this a no-op. The member id goes in as the "memberId" extra, which
         * the memberId property reads back.
         */
        fun start(context: Context?, memberId: Int) {
            if (context == null) {
                return
            }
            context.startActivity(
                Intent(context, CpApplyReplyActivity::class.java)
                    .putExtra("memberId", memberId)
            )
        }
    }

    val binding by lazy { CpApplyReplyBinding.inflate(layoutInflater) }
    val viewModel by viewModels<CpViewModel>()
    /**
     * Falls back to 0 when the extra is absent, and that 0 is still sent to submitDeclaration and
     * to CpSendGiftActivity.
     */
    val memberId by lazy { intent.getIntExtra("memberId", 0) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // --- 状态栏 ---
        ViewExtensions.statusBarHeightCache.observe(this) { statusBarHeight ->
            binding.fitsSys.setPadding(statusBarHeight / 2, statusBarHeight / 2, statusBarHeight / 2, statusBarHeight / 2)
        }

        // --- 观察 ViewModel ---
        viewModel.randomContent.observe(this) { content -> binding.xyText.setText(content.randomContent) }
        // A null response is ignored and the screen stays open. Only a non-null result moves on to
        // the gift screen, and finish() runs after that start so the user does not return here.
        viewModel.submitResult.observe(this) { response -> if (response != null) { CpSendGiftActivity.start(this, memberId); finish() } }

        // --- 输入监听 ---
        binding.xyText.addTextChangedListener(LengthLimitWatcher(50, binding.xyText) {})

        // --- 事件监听 ---
        setupListeners()
    }

    fun setupListeners() {
        with(ViewExtensions) {
            binding.ivBack.setDebouncedClickListener { finish() }
            binding.randomButton.setDebouncedClickListener { viewModel.loadRandomContent() }
            // The longer 1000 debounce limits repeated submits. Empty text never reaches the view
            // model because of the toast-and-return guard.
            binding.confirm.setDebouncedClickListener(debounceTime = 1000) {
                if (binding.xyText.text.isNullOrEmpty()) { Util.showToast("宣言不能为空."); return@setDebouncedClickListener }
                viewModel.submitDeclaration(memberId, binding.xyText.text.toString())
            }
        }
    }
}
