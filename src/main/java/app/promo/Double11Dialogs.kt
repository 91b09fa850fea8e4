/*
 * Shows a promo dialog at most once per day per signed-in user, two seconds after the home
 * activity asks for it. The day check reads a per-user preference. It then requests the promo
 * image info. Only after the dialog has been shown is today's mark written, so a failed or empty
 * response leaves the user eligible on the next call. The nested builder creates the dialog, makes
 * its window full width, sizes the image from the info's aspect ratio, and wires a confirm button
 * that opens the promo activity.
 */
package app.promo

import android.app.Dialog
import app.api.fromActivity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.api.RequestHolder
import app.media.TimeUtils
import app.ui.binding.DialogDouble11HdInfoBinding
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.bean.ImageInfoV2
import zyx.unico.sdk.main.hd.double11.Double11Activity
import zyx.unico.sdk.main.home.IndexActivity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage

object Double11Dialogs {

    /**
     * Posting on the main looper lets the delayed callback create and show UI directly.
     */
    fun scheduleShow(context: IndexActivity) {
        Handler(Looper.getMainLooper()).postDelayed({ showDailyDialog(context) }, 2000L)
    }

    private fun showDailyDialog(context: IndexActivity) {
        // The activity may be finishing by the time the delayed callback fires, so nothing is
        // requested or shown then.
        if (context.isFinishing || context.isDestroyed) return
        // 每个用户每天只弹一次，记录当天日期
        val dayMark = TimeUtils.formatMillisWithPattern(System.currentTimeMillis(), "yyyyMMdd")
        // The key includes the user id, so each account on the device keeps its own mark; an equal
        // eight-digit day string means the dialog was already shown today.
        if (Util.readStringPref("hdDouble11_" + Util.getSelfUserInfo().id, "hdDouble11") == dayMark) return
        fromActivity(context).loadDouble11HdInfo(object : RequestHolder<ImageInfoV2?>() {
            override fun onSuccess(v: ImageInfoV2?) {
                // A null body shows nothing and writes no mark, so the check runs again next time.
                v ?: return
                Double11Dialog.Double11DialogBuilder(context)
                    .setImageInfo(v)
                    .build()
                    .show()
                // Writing the mark after show() means a request that never succeeds never uses up
                // the day.
                Util.writePref("hdDouble11_" + Util.getSelfUserInfo().id, dayMark, "hdDouble11")
            }
        })
    }

    /**
     * Instances are meant to come from the nested builder, which sets up the window, content and
     * cancel behaviour.
     */
    @Suppress("DEPRECATION")
    class Double11Dialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {

        /**
         * If setImageInfo is never called, build still works and the image view keeps its layout
         * defaults.
         */
        class Double11DialogBuilder(private val context: Context) {
            private var imageInfo: ImageInfoV2? = null

            fun setImageInfo(value: ImageInfoV2): Double11DialogBuilder {
                imageInfo = value
                return this
            }

            fun build(): Double11Dialog {
                val dialog = Double11Dialog(context, R.style.Theme_Light_NoTitle_Dialog)
                // Zero decor padding together with MATCH_PARENT width lets the dialog span the
                // full screen width, while its height follows the content.
                dialog.window?.decorView?.setPadding(0, 0, 0, 0)
                dialog.window?.attributes = dialog.window?.attributes?.apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }

                val binding = DialogDouble11HdInfoBinding.inflate(LayoutInflater.from(context))
                binding.confirm.setDebouncedClickListener {
                    // The click uses the view's own context to start the promo activity, then
                    // closes the dialog.
                    Double11Activity.Launcher.start(it.context)
                    dialog.dismiss()
                }

                imageInfo?.let { info ->
                    val targetW = Util.screenWidth - Util.dpToPx(80)
                    // 1f forces float math before scaling; for example, with targetW 760 and an
                    // image of 600×800, targetH = 760 × 800 / 600 = 1013.
                    val targetH = (1f * targetW * info.height / info.width).toInt()
                    binding.image.loadImage(info.imgUrl, targetW, targetH)
                    val lp = binding.image.layoutParams as ConstraintLayout.LayoutParams
                    // "H," makes ConstraintLayout derive the height from the width, so the view
                    // keeps the image's ratio whatever bitmap size arrives.
                    lp.dimensionRatio = "H,${info.width}:${info.height}"
                    binding.image.layoutParams = lp
                }

                dialog.setContentView(binding.root)
                // Both an outside tap and the back key dismiss the dialog.
                dialog.setCanceledOnTouchOutside(true)
                dialog.setCancelable(true)
                return dialog
            }
        }
    }
}
