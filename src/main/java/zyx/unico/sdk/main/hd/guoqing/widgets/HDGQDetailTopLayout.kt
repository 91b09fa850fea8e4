/*
 * Header of the detail screen: a full-width top image, a boy and girl avatar pair with nicknames,
 * a daily count line, and decorative frames. setData fills the user fields and then calls
 * applyStyle, which replaces colours and images with values from StyleConfig's current style.
 * setBackgroundImage sizes the top image on its own. Every style field is optional, and only
 * non-empty ones change a view.
 */
package zyx.unico.sdk.main.hd.guoqing.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.GqHdDetailTopBinding
import pa.festival.StyleConfig
import app.media.NinePatchLoader
import app.ui.bar.resString
import com.quaratia.xiaohuanle.R
import kotlin.jvm.JvmOverloads
import zyx.unico.sdk.bean.ImageInfoV2
import zyx.unico.sdk.bean.hd.GqDetailInfo
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions

class HDGQDetailTopLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    val binding = GqHdDetailTopBinding.inflate(LayoutInflater.from(context), this)

    // loadThumbnail is declared in the companion of ViewExtensions, hence the with(...) scopes
    fun applyStyle() {
        // Each check and each use reads StyleConfig.currentStyle() again rather than holding it. A
        // null style or an empty field leaves that view as laid out. The target width is the
        // screen width minus 52dp; on a 1080px screen where dpToPx(52) is 156, that is 924px wide
        // by dpToPx(105) high.
        if (!StyleConfig.currentStyle()?.topUserBg.isNullOrEmpty()) {
            with(ViewExtensions) {
                binding.countBg.loadImage(
                    StyleConfig.currentStyle()?.topUserBg,
                    Util.screenWidth - Util.dpToPx(52),
                    Util.dpToPx(105)
                )
            }
        }
        if (!StyleConfig.currentStyle()?.topUserCountTextBg.isNullOrEmpty()) {
            with(ViewExtensions) {
                binding.countTextBg.loadImage(
                    StyleConfig.currentStyle()?.topUserCountTextBg,
                    Util.screenWidth - Util.dpToPx(52),
                    Util.dpToPx(31)
                )
            }
        }
        if (!StyleConfig.currentStyle()?.topUserBalloonCountTextColor.isNullOrEmpty()) {
            // The ?: "" only satisfies the non-null parameter, since the check above has already
            // required a non-empty value.
            binding.valueCount.setTextColor(Util.parseColor(StyleConfig.currentStyle()?.topUserBalloonCountTextColor ?: ""))
        }
        if (!StyleConfig.currentStyle()?.topUserCenterImage.isNullOrEmpty()) {
            with(ViewExtensions) {
                binding.centerImage.loadImage(
                    StyleConfig.currentStyle()?.topUserCenterImage,
                    Util.dpToPx(35),
                    Util.dpToPx(46)
                )
            }
        }
        if (!StyleConfig.currentStyle()?.topUserBoyAvatarBorder.isNullOrEmpty()) {
            with(ViewExtensions) {
                binding.boyAvatarBorder.loadImage(
                    StyleConfig.currentStyle()?.topUserBoyAvatarBorder,
                    Util.dpToPx(96),
                    Util.dpToPx(77)
                )
            }
        }
        if (!StyleConfig.currentStyle()?.topUserGirlAvatarBorder.isNullOrEmpty()) {
            with(ViewExtensions) {
                binding.girlAvatarBorder.loadImage(
                    StyleConfig.currentStyle()?.topUserGirlAvatarBorder,
                    Util.dpToPx(96),
                    Util.dpToPx(77)
                )
            }
        }
        if (!StyleConfig.currentStyle()?.topUserNicknameTextColor.isNullOrEmpty()) {
            // Both nicknames share one colour; only their backgrounds differ below.
            binding.nicknameLeft.setTextColor(Util.parseColor(StyleConfig.currentStyle()?.topUserNicknameTextColor ?: ""))
            binding.nicknameRight.setTextColor(Util.parseColor(StyleConfig.currentStyle()?.topUserNicknameTextColor ?: ""))
        }
        if (!StyleConfig.currentStyle()?.topUserNicknameBoyBg9.isNullOrEmpty()) {
            // The boy background goes behind the left nickname and the girl background behind the
            // right, matching the sides that setData fills.
            NinePatchLoader.displayNinePatchBackground(StyleConfig.currentStyle()?.topUserNicknameBoyBg9 ?: "", binding.nicknameLeft)
        }
        if (!StyleConfig.currentStyle()?.topUserNicknameGirlBg9.isNullOrEmpty()) {
            NinePatchLoader.displayNinePatchBackground(StyleConfig.currentStyle()?.topUserNicknameGirlBg9 ?: "", binding.nicknameRight)
        }
    }

    fun setBackgroundImage(imageInfo: ImageInfoV2?) {
        if (null == imageInfo) return
        val imageWidth = Util.screenWidth
        // Keeps the source aspect ratio at screen width: a 750×400 source on a 1080px screen gives
        // 1080 / 750 × 400 = 576px.
        val imageHeight = ((imageWidth * 1f / imageInfo.width) * imageInfo.height).toInt()
        with(ViewExtensions) {
            binding.topImage.loadImage(imageInfo.imgUrl, imageWidth, imageHeight)
        }
        // "H,w:h" makes ConstraintLayout derive the view's height from its constrained width. This
        // keeps the on-screen ratio no matter what size the image decodes to.
        binding.topImage.layoutParams = (binding.topImage.layoutParams as LayoutParams).apply {
            dimensionRatio = "H,${imageInfo.width}:${imageInfo.height}"
        }
    }

    fun setData(info: GqDetailInfo?) {
        if (null == info) return
        with(ViewExtensions) {
            // Both avatars are requested at 60dp with avatarOptions(), so they are drawn alike.
            binding.boyAvatar.loadImage(info.boyProfilePicture, Util.dpToPx(60), options = avatarOptions())
        }
        binding.nicknameLeft.text = info.boyNickName

        with(ViewExtensions) {
            binding.girlAvatar.loadImage(info.girlProfilePicture, Util.dpToPx(60), options = avatarOptions())
        }
        binding.nicknameRight.text = info.girlNickName

        // The text is a fixed prefix, the raw balloonCount, then the coin_td string, so a count of
        // 120 shows as prefix + "120" + suffix.
        binding.valueCount.text = "今日消耗：${info.balloonCount}${R.string.coin_td.resString()}"

        // Runs last, so style colours and nine-patch backgrounds are applied after the texts have
        // been set.
        applyStyle()
    }
}
