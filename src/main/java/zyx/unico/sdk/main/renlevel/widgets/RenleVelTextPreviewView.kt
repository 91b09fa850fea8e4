/*
 * Shows a text-only preview of a bottle-style post: avatar, nickname, gender/age badge and text,
 * with no picture views. set() keeps the bean and fills the views. The avatar tap listener from
 * init reads the kept bean at tap time, logs the viewer's own id and gender under the same event
 * name as the picture preview, then opens the author's profile.
 */
package zyx.unico.sdk.main.renlevel.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.badge.BadgeRenderer
import app.media.AppLogAnalytics
import app.span.BitmapSpan
import app.span.SpannableBuilder
import app.ui.binding.RenleVelTextPreviewBinding
import java.util.HashMap
import kotlin.jvm.JvmOverloads
import zyx.unico.sdk.bean.RenleVelDetailBean
import zyx.unico.sdk.main.personal.profile.userinfo.UserInfoActivity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage
import zyx.unico.sdk.tools.ViewExtensions

class RenleVelTextPreviewView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : ConstraintLayout(context, attributeSet) {
    val viewBinding = RenleVelTextPreviewBinding.inflate(LayoutInflater.from(context), this)

    init {
        with(viewBinding.userHeadIv) {
            setDebouncedClickListener {
                AppLogAnalytics.trackEvent(
                    "clickGoRenleVel_BOTTLE_USERINFO",
                    HashMap<String, String>().apply {
                        put("id", Util.getSelfUserInfo().id.toString())
                        put("gender", Util.getSelfUserInfo().gender.toString())
                    }
                )
                // If set() has not run yet, detailBean is null and so is the member id passed
                // here.
                UserInfoActivity.start(context, detailBean?.memberId)
            }
        }
    }

    private var detailBean: RenleVelDetailBean? = null
    fun set(renleVelDetailBean: RenleVelDetailBean) {
        detailBean = renleVelDetailBean
        val userOtherSpanBuilder = SpannableBuilder()
        // The badge is a rendered bitmap shown through a span rather than a separate view.
        val genderAndAgeBitmap = BadgeRenderer.createGenderAgeBitmap(renleVelDetailBean.gender, renleVelDetailBean.age)
        userOtherSpanBuilder.append("gender[${renleVelDetailBean.gender}]", BitmapSpan(viewBinding.userOther.context, genderAndAgeBitmap))

        with(viewBinding) {
            // Each call overwrites all four views, so a reused view shows only the latest bean.
            textInputView.setText(renleVelDetailBean.content.toString())
            userHeadIv.loadImage(source = renleVelDetailBean.profilePicture, options = ViewExtensions.avatarOptions())
            nickNameText.text = renleVelDetailBean.nickName
            userOther.text = userOtherSpanBuilder
        }
    }
}
