/*
 * A ConstraintLayout that shows a level remark and a privilege image taken from the
 * HeartLevelViewModel of the activity it sits in. When attached to a window it observes that view
 * model's live data and updates the text and image on each value.
 */
package zyx.unico.sdk.main.personal.heartlevel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.GirlHeartLevelBinding
import app.dialog5.HeartLevelViewModel
import zyx.unico.sdk.bean.ImageInfoV2
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage
import zyx.unico.sdk.tools.ViewExtensions.Companion.observeWithViewLifecycle
import zyx.unico.sdk.tools.ViewExtensions.Companion.getFragmentActivity
import zyx.unico.sdk.tools.ViewExtensions

class GirlHeartLevelPrivilegeLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding: GirlHeartLevelBinding = GirlHeartLevelBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    /**
     * Resolved lazily on first use. It is null when no FragmentActivity is found, and then nothing
     * is observed.
     */
    private val viewModel: HeartLevelViewModel? by lazy {
        this.getFragmentActivity()?.let {
            ViewModelProvider(it).get(HeartLevelViewModel::class.java)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Skips view model lookup in the layout editor preview.
        if (isInEditMode) return

        viewModel?.heartLevelLiveData?.observeWithViewLifecycle(this) {

            binding.contentText.text = it.levelRemark

            loadPrivilegeImage(it.privilegeImage)
        }
    }

    private fun loadPrivilegeImage(info: ImageInfoV2?) {
        if (info == null) {
            return
        }

        // Fills the screen width minus 52dp and scales the height to the image's ratio: on a
        // 1080px screen at density 3, width is 924, so a 600x300 image gets height 462.
        val imageWidth = Util.screenWidth - Util.dpToPx(52)
        val imageHeight = (info.height * 1f * imageWidth / info.width).toInt()
        binding.image.loadImage(info.imgUrl, imageWidth, imageHeight)

        // Keep the image's aspect ratio, sized by width
        binding.image.apply {
            val layoutParams = layoutParams as ConstraintLayout.LayoutParams
            // The "H," prefix makes ConstraintLayout derive the height from the width using the
            // image's own ratio.
            layoutParams.dimensionRatio = "H,${info.width}:${info.height}"
            this.layoutParams = layoutParams
        }
    }


}
