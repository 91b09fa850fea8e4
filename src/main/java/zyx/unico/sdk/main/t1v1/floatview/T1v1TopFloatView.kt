/*
 * Shows one call invite at the top of a page and records it in a queue shared by every such card.
 * bindStatus adds the invite unless its callId is already queued, fills the card and wires both
 * buttons. Each button first calls clear, which empties the whole queue and hides the card. Accept
 * then opens the call page, and refuse asks T1v1CallManager for a status sync.
 */
package zyx.unico.sdk.main.t1v1.floatview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.call.T1v1CallManager
import app.ui.binding.ViewT1v1TopFloatBinding
import zyx.unico.sdk.bean.T1v1StatusInfo
import zyx.unico.sdk.main.t1v1.T1v1Activity
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener

/**
 * The card at the top of a page for a call invite: who calls and how, with accept (opens the
 * call page) and refuse. Hidden until a status is bound.
 */
class T1v1TopFloatView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
    companion object {
        /** Invites waiting to be shown, oldest first; shared by every page's card. */
        val statusQueue = ArrayList<T1v1StatusInfo>()
    }

    private val binding = ViewT1v1TopFloatBinding.inflate(LayoutInflater.from(context), this)

    init {
        visibility = GONE
    }

    fun bindStatus(info: T1v1StatusInfo) {
        // Duplicates are matched by callId, so binding the same invite twice keeps one entry, but
        // the card always shows the info passed in last.
        if (statusQueue.none { it.callId == info.callId }) statusQueue.add(info)
        visibility = VISIBLE
        binding.nickname.text = info.nickName
        binding.avatar.loadImage(info.profilePicture)
        binding.callTypeText.text = if (info.callType == 2) "邀请你视频通话" else "邀请你语音通话"
        binding.accept.setDebouncedClickListener {
            clear()
            // A null callSource or memberId is passed as 0.
            T1v1Activity.launchFromInvitation(context, info.callSource ?: 0, info.memberId ?: 0, info.callType)
        }
        binding.refuse.setDebouncedClickListener {
            clear()
            T1v1CallManager.requestStatusSync(1)
        }
    }

    fun clear() {
        statusQueue.clear()
        visibility = GONE
    }
}
