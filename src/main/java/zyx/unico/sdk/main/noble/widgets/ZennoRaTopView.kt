/*
 * Previews the current user's decorations: an avatar with head frame, an admission banner, a chat
 * bubble and a car image. It keeps them in step with the user info LiveData. The init block
 * subscribes once and falls back to bundled images and colours when a URL is empty. showLevel then
 * hides all four parts and reveals only the one that matches the given level.
 */
package zyx.unico.sdk.main.noble.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.ZennoRaTopBinding
import app.cache.UserManager
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage
import zyx.unico.sdk.tools.ViewExtensions.Companion.findLifecycleOwner
import zyx.unico.sdk.tools.ViewExtensions

class ZennoRaTopView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    val binding = ZennoRaTopBinding.inflate(LayoutInflater.from(context), this)
    init {
        // If no lifecycle owner is found at construction, nothing is observed and the images keep
        // their layout defaults.
        this.findLifecycleOwner()?.apply {
            UserManager.instance.userInfo.observe(this) {
                if (it?.admissionUrl.isNullOrEmpty()) {
                    binding.admissionContent.setPadding(0, 0, 0, 0)
                    binding.admissionBg.setImageResource(R.mipmap.def_admission_icon)
                } else {
                    // With a custom admission image the text is pushed 82dp from the left edge;
                    // the default image uses no padding.
                    binding.admissionContent.setPadding(Util.dpToPx(82), 0, 0, 0)
                    binding.admissionBg.loadImage(Util.getSelfUserInfo().admissionUrl)
                }
                if (it?.bubbleUrl.isNullOrEmpty()) {
                    binding.bubbleBg.setImageResource(R.mipmap.def_bubble_icon)
                    binding.bubbleContent.setTextColor(Util.parseColor("#323333"))
                } else {
                    binding.bubbleBg.loadImage(Util.getSelfUserInfo().bubbleUrl)
                    // A missing text colour falls back to the same grey used with the default
                    // bubble.
                    binding.bubbleContent.setTextColor(
                        Util.parseColor(Util.getSelfUserInfo().bubbleTextColor ?: "#323333")
                    )
                }
                binding.carContent.loadImage(Util.getSelfUserInfo().carGiftUrl)
                binding.frameHeadView.bindAvatar(
                    it?.profilePicture,
                    it?.headframeUrl,
                    Util.dpToPx(80)
                )
            }
        }
    }

    fun showWelcomeText() {
        binding.admissionLayout.visibility = View.VISIBLE
        // The nickname is passed to Util.truncateText with a limit of 8 before it is placed in the
        // welcome text.
        binding.admissionContent.text = "欢迎${Util.truncateText(Util.getSelfUserInfo().nickName, 8)}进入家族"
    }

    fun showCarContent() {
        binding.carContent.visibility = View.VISIBLE
    }

    /**
     * Levels other than 1 to 4 match no arm and leave all four parts hidden.
     */
    fun showLevel(level: Int) {
        binding.frameHeadView.visibility = View.GONE
        binding.admissionLayout.visibility = View.GONE
        binding.bubbleLayout.visibility = View.GONE
        binding.carContent.visibility = View.GONE
        when (level) {
            1 -> showFrameHead()
            2 -> showWelcomeText()
            3 -> showBubbleGreeting()
            4 -> showCarContent()
        }
    }

    fun showFrameHead() {
        binding.frameHeadView.visibility = View.VISIBLE
    }

    fun showBubbleGreeting() {
        binding.bubbleLayout.visibility = View.VISIBLE
        binding.bubbleContent.text = "hi，很高兴认识你"
    }

}
