/*
 * Tip message whose text comes from AppConfig's callTopTip, or from a string resource when that is
 * null, colored yellow. The default empty payload leaves user null.
 */
package app.message2

import android.content.Context
import android.text.style.ForegroundColorSpan
import android.view.View
import app.media.AppConfig
import app.span.SpannableBuilder
import com.quaratia.xiaohuanle.R
import org.json.JSONObject
import zyx.unico.sdk.tools.Util

class TopTipMessage(
    data: JSONObject = JSONObject(),
) : BaseMessage(data) {

    /**
     * Resolved once, when the message is created, so later config changes do not reach an existing
     * instance.
     */
    private val formattedContent = SpannableBuilder().appendSpan(
        AppConfig.instance.callTopTip ?: (Util.getStringRes(R.string.t1v1_chat_top_tip)),
        ForegroundColorSpan(0xFFFEDB65.toInt()),
    )

    override fun createContent(context: Context, targetView: View?): CharSequence {
        return formattedContent
    }
}
