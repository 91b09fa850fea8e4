/*
 * Handles the result of picking and uploading an avatar for LoginInputInfoActivity. The local file
 * is shown circle-cropped with the loading spinner on. The uploaded URL, or an error, then updates
 * the activity's avatarUrl and rechecks the confirm button.
 */
package zyx.unico.sdk.main.personal.account.login.edit

import android.view.View
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.Glide
import com.quaratia.xiaohuanle.R
import java.io.File
import zyx.unico.sdk.main.personal.others.AlbumUtils
import zyx.unico.sdk.tools.ViewExtensions

class AvatarUploadCallback(
    private val activity: LoginInputInfoActivity
): AlbumUtils.ResultListener {
    override fun onFileReady(file: File) {
        if (activity.isDestroyed) return
        Glide.with(activity.binding.avatar)
            .load(file)
            .apply(RequestOptions()
                .placeholder(R.mipmap.input_info_avatar)
                .transform(ViewExtensions.circleCrop()))
            .into(activity.binding.avatar)
        // The spinner stays visible until onUrlReady or onError hides it.
        activity.binding.uploadLoading.visibility = View.VISIBLE
    }

    override fun onUrlReady(url: String) {
        activity.binding.uploadLoading.visibility = View.GONE
        activity.avatarUrl = url
        activity.setConfirmButton()
    }

    override fun onError() {
        if (activity.isDestroyed) return
        activity.binding.uploadLoading.visibility = View.GONE
        // Clearing avatarUrl makes setConfirmButton disable confirm until a later upload succeeds.
        activity.avatarUrl = null
        Glide.with(activity.binding.avatar)
            .load(R.mipmap.input_info_avatar)
            .into(activity.binding.avatar)
        activity.setConfirmButton()
    }
}
