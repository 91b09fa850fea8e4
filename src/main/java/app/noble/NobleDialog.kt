/*
 * Shows a full-width, centered pop-up that displays a noble name, with one button that opens
 * NobleActivity and one that closes it. The window is set up in init before the content view is
 * attached, and the name is written into the layout after every show().
 */
package app.noble

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import app.ui.binding.ZennoRaDialogBinding
import zyx.unico.sdk.main.noble.NobleActivity
import zyx.unico.sdk.tools.ViewExtensions

class NobleDialog(context: Context, val nobleName:String) : AppCompatDialog(context, 0) {

    /**
     * Inflated without a parent, so the dialog's width comes from the window attributes set in
     * configureWindow rather than from the layout root.
     */
    private val binding = ZennoRaDialogBinding.inflate(LayoutInflater.from(context))

    init {
        configureWindow() // 配置窗口
        setContentView(binding.root) // 设置内容视图
        setCancelable(true) // 设置可取消

        with(ViewExtensions) {
            binding.nobleButton.setDebouncedClickListener {
                NobleActivity.start(context) // 跳转到新页面
                dismiss() // 关闭当前对话框
            }

            binding.closeButton.setDebouncedClickListener { dismiss() } // 设置关闭按钮点击事件
        }
    }

    override fun show() {
        super.show()
        binding.nobleLevelUse.text = nobleName
    }

    // 配置对话框窗口
    private fun configureWindow() {
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) // 设置透明背景
            // Zero decor padding lets the MATCH_PARENT width below reach the window edges.
            decorView.setPadding(0, 0, 0, 0) // 设置内边距为0
            attributes = attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT // 设置宽度为匹配父容器
                height = WindowManager.LayoutParams.WRAP_CONTENT // 设置高度为自适应内容
            }
            setGravity(Gravity.CENTER) // 居中显示
            setWindowAnimations(com.quaratia.xiaohuanle.R.style.UniversalDialogAnimationStyle) // 设置窗口动画
            // Together with the transparent background, nothing behind the dialog is darkened or
            // covered except by the layout itself.
            setDimAmount(0f) // 设置背景蒙层透明度为0
        }
    }
}
