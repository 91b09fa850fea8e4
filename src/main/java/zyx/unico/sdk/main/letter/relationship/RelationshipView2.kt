/*
 * Shows a compact intimacy badge: bind shows or hides it from showIntimacy, loads both avatars at
 * 28dp, and sets the level text and heart wave progress. Tapping the badge opens
 * IntimacyDetailDialog for giftSenderId, and the dialog's updated bean is passed to the
 * activity-scoped GiftCallback view model. Tapping the other avatar opens UserInfoActivity for the
 * same id.
 */
package zyx.unico.sdk.main.letter.relationship

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import app.ui.binding.RelationshipViewBinding
import app.relationship.IntimacyDetailDialog
import app.viewmodel.GiftCallback

import androidx.lifecycle.ViewModelProvider

import zyx.unico.sdk.bean.PrivateDetailBean
import zyx.unico.sdk.main.personal.profile.userinfo.UserInfoActivity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.getFragmentActivity
import zyx.unico.sdk.tools.ViewExtensions

class RelationshipView2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    val binding: RelationshipViewBinding

    init {
        binding = RelationshipViewBinding.inflate(LayoutInflater.from(context), this)
    }

    fun bind(bean: PrivateDetailBean?, giftSenderId: Int) {
        // Only showIntimacy exactly 1 shows the badge, so a null bean hides it.
        visibility = if (bean?.showIntimacy == 1) VISIBLE else GONE
        with(ViewExtensions) {
            binding.selfAvatar.loadImage(Util.getSelfUserInfo().profilePicture, width = Util.dpToPx(28), transformation = circleCrop())
            binding.otherAvatar.loadImage(bean?.profilePicture, width = Util.dpToPx(28), transformation = circleCrop())
        }
        // Shows the value after toInt(), with 0 when the bean or the score is null.
        binding.level.text = "Lv.${bean?.intimacyScore?.toInt() ?: 0}"
        binding.heartMoment.setWaveProgress(bean?.intimacyPercent?.toInt() ?: 0, 200L)
        // Listeners are replaced on each bind, so the click uses the bean from the latest bind.
        binding.root.setOnClickListener {
            if (bean == null) return@setOnClickListener
            // The result reaches GiftCallback only when a FragmentActivity is found.
            // ViewModelProvider(activity) returns the instance shared across that activity.
            IntimacyDetailDialog(it.context) { updateBean ->
                this@RelationshipView2.getFragmentActivity()?.let { fragmentActivity ->
                    ViewModelProvider(fragmentActivity).get(GiftCallback::class.java)?.updateDetail(updateBean)
                }
            }.showForUser(giftSenderId)
        }
        binding.otherAvatarView.setOnClickListener {  UserInfoActivity.start(it.context, giftSenderId) }
    }

}
