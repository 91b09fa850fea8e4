/*
 * Shows a preview of a bottle-style post: the author's avatar, nickname, gender/age badge, text
 * and an optional picture. set() keeps the bean and fills every view from it. The avatar tap
 * listener set up in init reads that kept bean only when tapped, logs an event with the viewer's
 * own id and gender, then opens the author's profile.
 */
package zyx.unico.sdk.main.renlevel.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.badge.BadgeRenderer
import app.media.AppLogAnalytics
import app.span.BitmapSpan
import app.span.SpannableBuilder
import app.ui.binding.RenleVelPicPreviewBinding
import java.util.HashMap
import kotlin.jvm.JvmOverloads
import zyx.unico.sdk.bean.RenleVelDetailBean
import zyx.unico.sdk.main.personal.profile.userinfo.UserInfoActivity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage
import zyx.unico.sdk.tools.ViewExtensions

class RenleVelPicPreviewView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : ConstraintLayout(context, attributeSet) {
    val viewBinding = RenleVelPicPreviewBinding.inflate(LayoutInflater.from(context), this)

    init {
        with(viewBinding.userHeadIv) {
            setDebouncedClickListener {
                AppLogAnalytics.trackEvent(
                    "clickGoRenleVel_BOTTLE_USERINFO",
                    HashMap<String, String>().apply {
                        // These are the current user's values, not the previewed author's.
                        put("id", Util.getSelfUserInfo().id.toString())
                        put("gender", Util.getSelfUserInfo().gender.toString())
                    }
                )
                // detailBean is read at tap time, so before any set() call the member id passed
                // here is null.
                UserInfoActivity.start(context, detailBean?.memberId)
            }
        }
    }

    private var detailBean: RenleVelDetailBean? = null
    fun set(renleVelDetailBean: RenleVelDetailBean) {
        detailBean = renleVelDetailBean
        val userOtherSpanBuilder = SpannableBuilder()
        // Gender and age are drawn into one bitmap, which the span below shows inline in
        // userOther's text.
        val genderAndAgeBitmap = BadgeRenderer.createGenderAgeBitmap(renleVelDetailBean.gender, renleVelDetailBean.age)
        userOtherSpanBuilder.append("gender[${renleVelDetailBean.gender}]", BitmapSpan(viewBinding.userOther.context, genderAndAgeBitmap))

        with(viewBinding) {
            textInput.setText(renleVelDetailBean.content.toString())
            userHeadIv.loadImage(source = renleVelDetailBean.profilePicture, options = ViewExtensions.avatarOptions())
            nickName.text = renleVelDetailBean.nickName
            userOther.text = userOtherSpanBuilder
            // The mask and the picture use the same condition, so they always show or hide
            // together.
            picMask.visibility = if (renleVelDetailBean.contentUrl.isNullOrEmpty().not()) View.VISIBLE else View.GONE
            picUrl.visibility = if (renleVelDetailBean.contentUrl.isNullOrEmpty().not()) View.VISIBLE else View.GONE

            // When contentUrl is null or empty no load is made, so a picture from an earlier set()
            // call stays on picUrl, hidden by the GONE above.
            if (renleVelDetailBean.contentUrl.isNullOrEmpty().not()) {
                picUrl.loadImage(source = renleVelDetailBean.contentUrl)
            }
        }
    }
}
