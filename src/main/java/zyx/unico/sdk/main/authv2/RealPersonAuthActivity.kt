/*
 * Intro page for real-person verification: it shows correct and incorrect sample photos, and its
 * button opens the capture page. The back icon behaves like the system back key.
 */
package zyx.unico.sdk.main.authv2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.ui.binding.RealPersonAuthBinding
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener

/**
 * 真人认证说明页：展示正确与错误示例，点击开始认证进入拍摄页。
 */
class RealPersonAuthActivity : PureBaseActivity() {

    companion object launcher {
        fun start(context: Context) {
            context.startActivity(Intent(context, RealPersonAuthActivity::class.java))
        }
    }

    private val binding by lazy { RealPersonAuthBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.ivBack.setDebouncedClickListener { onBackPressed() }
        // This page stays open under the capture page, so backing out of capture returns here.
        binding.authButton.setDebouncedClickListener { RealPersonAuthCaptureActivity.start(this) }
    }
}
