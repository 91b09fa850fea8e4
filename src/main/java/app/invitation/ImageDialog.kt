/*
 * Shows one remote image in a centered, wrap-content dialog over a dimmed screen; it closes from
 * its close view or by cancelling. The window is styled in init before content is set. showImage
 * both starts the Glide load and shows the dialog, so callers use showImage instead of show.
 */
package app.invitation

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import com.bumptech.glide.request.RequestOptions
import app.ui.binding.DialogInvitationRuleBinding
import com.bumptech.glide.Glide
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener

/**
 * 图片展示对话框
 * 加载并显示一张远程图片，支持点击关闭
 */
class ImageDialog(context: Context) : AppCompatDialog(context, 0) {

    private val binding: DialogInvitationRuleBinding =
        DialogInvitationRuleBinding.inflate(LayoutInflater.from(context))

    // 当前显示的图片URL
    private var currentUrl: String? = null

    init {
        // Window attributes are applied before setContentView, so the transparent, padding-free
        // window wraps the inflated layout.
        setupWindow()
        setContentView(binding.root)
        setCancelable(true)

        // 点击关闭按钮关闭对话框
        binding.closeView.setDebouncedClickListener { dismiss() }
    }

    /**
     * 显示图片
     * 加载远程图片并在对话框中显示
     *
     * @param contentUrl 图片URL
     */
    fun showImage(contentUrl: String) {
        // Glide loads asynchronously into ruleImage, so the dialog can appear before the image
        // does. Int.MIN_VALUE is Glide's SIZE_ORIGINAL value, which decodes at the source's own
        // pixel size rather than the view's.
        currentUrl = contentUrl

        // 使用Glide加载远程图片，使用原始尺寸
        Glide.with(context)
            .load(contentUrl)
            .apply(RequestOptions().override(Int.MIN_VALUE, Int.MIN_VALUE))
            .into(binding.ruleImage)

        // 显示对话框
        super.show()
    }

    /**
     * 配置对话框窗口样式
     * 设置透明背景、居中位置、出入场动画和暗化效果
     */
    private fun setupWindow() {
        window?.apply {
            // 透明背景
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            // 移除默认内边距
            decorView.setPadding(0, 0, 0, 0)

            // 设置窗口尺寸为内容包装
            attributes = attributes.apply {
                // With WRAP_CONTENT on both axes, the dialog's size follows its content layout
                // instead of filling the screen.
                width = WindowManager.LayoutParams.WRAP_CONTENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }

            // 居中对齐
            setGravity(Gravity.CENTER)

            // 设置出入场动画样式
            setWindowAnimations(R.style.UniversalDialogAnimationStyle)

            // 设置暗化背景
            setDimAmount(0.6f)
        }
    }
}
