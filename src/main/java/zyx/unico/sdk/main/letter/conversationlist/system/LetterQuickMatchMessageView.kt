/*
 * A fixed conversation-list entry that opens BeautyGirlActivity when tapped. It shows static
 * title, content and portrait, and hides the unread dot and the official flag.
 */
package zyx.unico.sdk.main.letter.conversationlist.system

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.ui.binding.SystemMessageBinding
import com.quaratia.xiaohuanle.R
import io.rong.imkit.utils.RongDateUtils
import zyx.unico.sdk.main.home.beautygirl.BeautyGirlActivity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener

class LetterQuickMatchMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    private val binding = SystemMessageBinding.inflate(LayoutInflater.from(context), this)

    init {
        binding.content.setDebouncedClickListener {
            BeautyGirlActivity.start(context)
        }
        // Runs once on construction so the entry is filled straight away; the method is public, so
        // callers can run it again to refresh the time.
        refreshBeautyGirlEntry()
    }

    fun refreshBeautyGirlEntry() {
        binding.rcDot.isVisible = false
        binding.rcContent.text = "邂逅心仪的她"
        binding.rcTitle.text = "心动女生"
        binding.officalFlag.isVisible = false
        binding.rcPortrait.setImageResource(R.mipmap.msg_fate_girl_enter)
        // Reads the stored "beautyGirlOpenTs" value as a long. If the value is missing or not
        // numeric, the current time is used, so the entry shows "now".
        val ts = Util.readStringPref("beautyGirlOpenTs")?.toLongOrNull() ?: System.currentTimeMillis()
        binding.reTime.text = RongDateUtils.getConversationListFormatDate(ts, binding.reTime.context)
    }
}
