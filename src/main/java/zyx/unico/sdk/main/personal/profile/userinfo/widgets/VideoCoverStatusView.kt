/*
 * Each refresh makes the view transparent, requests the video list tied to this view, and only a
 * successful response sets the label and click action and makes it visible again, so no other code
 * path here restores the alpha. One video with status 0 is enough for the review state; an empty
 * list gives the upload state.
 */
package zyx.unico.sdk.main.personal.profile.userinfo.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.api.RequestHolder
import app.api.fromView
import app.ui.binding.ViewVideoCoverStatusBinding
import zyx.unico.sdk.bean.VideoBean
import zyx.unico.sdk.main.personal.covervideo.FemaleVideoActivity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener

/**
 * 封面视频状态视图。
 * 根据视频列表返回状态更新文案与点击行为：
 * - 存在状态为 0（审核中）的视频：文案「审核中」，点击提示不可修改
 * - 否则：文案「上传视频」，点击打开女性上传视频页
 */
class VideoCoverStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding: ViewVideoCoverStatusBinding =
        ViewVideoCoverStatusBinding.inflate(LayoutInflater.from(context), this)

    fun refreshCoverStatus() {
        // 请求前先隐藏
        alpha = 0f
        fromView(this).getVideoList(object : RequestHolder<ArrayList<VideoBean>>() {
            override fun onSuccess(data: ArrayList<VideoBean>) {
                // any() stops at the first match, so a list such as [status 1, status 0] still
                // counts as reviewing.
                val hasReviewing = data.any { it.videoStatus == 0 }
                setStatus(hasReviewing)
                // 数据应用完成后再显示
                alpha = 1f
            }
        })
    }

    /**
     * Called only after data arrives, so the click action reflects the latest list; before the
     * first success, the view keeps whatever listener it had.
     */
    private fun setStatus(isReviewing: Boolean) {
        if (isReviewing) {
            binding.statusText.text = "审核中"
            setDebouncedClickListener {
                Util.showToast("审核中不可修改，请耐心等待审核结果")
            }
        } else {
            binding.statusText.text = "上传视频"
            setDebouncedClickListener {
                FemaleVideoActivity.startIfIdle(it.context)
            }
        }
    }
}
