/*
 * Shows an image dialog at most once per calendar day for each signed-in user id, started from
 * IndexActivity. scheduleRemind waits two seconds on the main looper and then calls showRemind.
 * showRemind compares a stored yyyyMMdd stamp with today and fetches image info. On a non-null
 * reply it builds the dialog through its Builder, shows it and stores today's stamp. The Builder
 * sizes the image from the reply's width and height, and its confirm button opens
 * BelsaBexHomeActivity.
 */
package pa.festival

import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import app.api.RequestHolder
import app.api.fromActivity
import app.ui.binding.ZqHdInfoDialogBinding
import app.media.TimeUtils
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.bean.ImageInfoV2
import zyx.unico.sdk.main.hd.guoqing.home.BelsaBexHomeActivity
import zyx.unico.sdk.main.home.IndexActivity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage

/**
 * Shows a once-a-day image dialog that leads to BelsaBexHomeActivity.
 */
object ImageRemindHelper {

    /**
     * Returns the object itself, so code using instance and code using ImageRemindHelper directly
     * reach the same singleton.
     */
    val instance get() = this
    class ImageRemindDialog(context: Context, theme: Int) : Dialog(context, theme) {
        class Builder(private val context: Context) {
            private var imageInfo:ImageInfoV2? = null
            fun setImageInfo(imageInfo: ImageInfoV2):Builder{
                this.imageInfo = imageInfo
                return this
            }
            fun build(): ImageRemindDialog {
                val dialog = ImageRemindDialog(context, R.style.Theme_Light_NoTitle_Dialog)
                dialog.window?.decorView?.setPadding(0, 0, 0, 0)
                val lp = dialog.window?.attributes
                lp?.width = WindowManager.LayoutParams.MATCH_PARENT
                lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
                dialog.window?.attributes = lp
                val binding = ZqHdInfoDialogBinding.inflate(LayoutInflater.from(context))
                // Opens BelsaBexHomeActivity from the clicked view's context and then closes the
                // dialog; the listener is debounced against repeated taps.
                binding.confirm.setDebouncedClickListener {
                    BelsaBexHomeActivity.start(it.context)
                    dialog.dismiss()
                }
                imageInfo?.let {
                    val width = Util.dpToPx(80)
                    val imgWidth = Util.screenWidth - width
                    // Keeps the reply's aspect ratio at a width 80dp narrower than the screen, and
                    // 1f forces float math so the ratio is not truncated; e.g. a 1080px screen
                    // where 80dp is 240px gives 840px, and a 600x400 image then gives 560px.
                    val imgHeight = (1f * imgWidth * it.height / it.width).toInt()
                    binding.image.loadImage(it.imgUrl,imgWidth,imgHeight)
                    val layoutParams = binding.image.layoutParams as ConstraintLayout.LayoutParams
                    // The H prefix lets ConstraintLayout derive the view's height from its width,
                    // using the same width:height ratio that was passed to loadImage.
                    layoutParams.dimensionRatio= "H,${it.width}:${it.height}"
                    binding.image.layoutParams = layoutParams
                }
                dialog.setContentView(binding.root)
                dialog.setCancelable(true)
                dialog.setCanceledOnTouchOutside(true)
                return dialog
            }
        }
    }

    fun showRemind(activity: IndexActivity) {
        // 判断 Activity 是否还活着
        if (!activity.isFinishing && !activity.isDestroyed) {
            val today = TimeUtils.formatMillisWithPattern(System.currentTimeMillis(), "yyyyMMdd")
            val hasRemind = Util.readStringPref("hasRemind${Util.getSelfUserInfo().id}", "hdXXX")
            if (hasRemind != today){
                fromActivity(activity).getImageRemind(object :RequestHolder<ImageInfoV2?>(){
                    override fun onSuccess(t: ImageInfoV2?) {
                        // The stamp is written only for a non-null reply, so a null result leaves
                        // it unchanged and the next call requests again.
                        t?.let {
                            ImageRemindDialog.Builder(activity).setImageInfo(it).build().show()
                            Util.writePref("hasRemind${Util.getSelfUserInfo().id}", today, "hdXXX")
                        }
                    }
                })

            }
        }
    }

    fun scheduleRemind(activity:IndexActivity){
        Handler(Looper.getMainLooper()).postDelayed({
            showRemind(activity)
        }, 2000)
    }
}
