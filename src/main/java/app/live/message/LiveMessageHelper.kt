/*
 * Shared helpers for live-room messages. They append a level badge and a styled nickname to a
 * SpannableBuilder, and they route taps on in-message links to a screen. Link routing reads query
 * parameters from the URL. When the tapped view has no hosting activity, it falls back to the top
 * activity.
 */
package app.live.message

import android.content.Context
import android.content.Intent
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.badge.BadgeRenderer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.jallalix.JallaLixManager
import app.jallalix.JallalixDialog
import app.core.ActivityStack
import app.span.BitmapSpan
import app.span.SpannableBuilder
import java.net.URLDecoder
import zyx.unico.sdk.main.ReportActivity
import zyx.unico.sdk.main.WebJSActivity
import zyx.unico.sdk.main.live.message.LiveMessage
import zyx.unico.sdk.main.personal.profile.prinolia.PrinoLiaDetailActivity
import zyx.unico.sdk.main.wallet.recharge.RechargeActivity
import zyx.unico.sdk.main.wallet.recharge.luckydraw.RechargeZpActivity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.getFragmentActivity
import zyx.unico.sdk.tools.ViewExtensions

object LiveMessageHelper {

    val instance get() = this

    fun appendLevelBadge(context: Context, output: SpannableBuilder, userInfo: LiveMessage.UserInfo) {
        // Gender 2 gets the streamer badge drawn from memberLevel; every other value gets the
        // member badge drawn from financeLevel.
        val bitmap = if (userInfo.gender == 2) {
            BadgeRenderer.createStreamerLevelBitmap(userInfo.memberLevel)
        } else {
            BadgeRenderer.createMemberLevelBitmap(userInfo.financeLevel)
        }
        // The span draws the bitmap over the placeholder "[lv]", which stays as the underlying
        // characters of the text.
        output.appendWithSpan("[lv]", BitmapSpan(context, bitmap))
    }

    fun appendNickname(
        context: Context,
        output: SpannableBuilder,
        userInfo: LiveMessage.UserInfo,
        color: Int = 0xFF8BE7FF.toInt()
    ) {
        // The nickname is colored and bolded but not underlined, and tapping it does nothing.
        output.appendWithSpan(userInfo.nickName, ColorClickableSpan(color))
    }

    // Opens the screen named by an in-message link, reading its query parameters.
    fun handleLinkClick(url: String?, view: View) {
        if (url == null) return
        // Only the first matching branch runs, and matching is by substring, so order decides
        // ties; a URL with no known keyword does nothing.
        when {
            url.contains("prinoLia") -> {
                // Requires a '?' in the URL. substring(9) drops "memberId=", so memberId=42 gives
                // 42, while a non-numeric value gives null and nothing opens.
                val memberId = url.split("?")[1].split("&")
                    .find { it.startsWith("memberId=") }
                    ?.substring(9)
                    ?.toIntOrNull()
                (view.getFragmentActivity() ?: ActivityStack.getInstance().getTopActivity())?.let { activity ->
                    if (memberId != null) {
                        PrinoLiaDetailActivity.start(activity, memberId)
                    }
                }
            }

            url.contains("privateJallaLix") -> {
                val memberId = url.split("?")[1].split("&")
                    .find { it.startsWith("memberId=") }
                    ?.substring(9)
                    ?.toIntOrNull()
                // Returns without action if neither the view nor the activity stack yields an
                // activity.
                val activity = view.getFragmentActivity() ?: ActivityStack.getInstance().getTopActivity() ?: return
                if (memberId != null) {
                    // When quick mode is on, the request goes straight out with source 6, and the
                    // early return skips the dialog.
                    if (JallaLixManager.isQuickJallaLixEnabled(Util.getSelfUserInfo())) {
                        JallaLixManager.sendAnchorJallaLix(
                            Util.getSelfUserInfo().quickJallaLixInfo,
                            6,
                            memberId
                        ) { success ->
                            if (success) {
                                // A successful send tells listeners of actionJallalixHomeRefresh
                                // which member was handled; the dialog path below sends the same
                                // broadcast.
                                LocalBroadcastManager.getInstance(Util.appContext)
                                    .sendBroadcast(Intent("actionJallalixHomeRefresh").putExtra("memberId", memberId))
                            }
                        }
                        return
                    }
                    JallalixDialog(activity, 6).showWithMemberId(memberId) { success ->
                        if (success) {
                            LocalBroadcastManager.getInstance(Util.appContext)
                                .sendBroadcast(Intent("actionJallalixHomeRefresh").putExtra("memberId", memberId))
                        }
                    }
                }
            }

            url.contains("h5") -> {
                // substring(4) drops "url=", leaving the percent-encoded address that is then
                // decoded as UTF-8.
                val encodedUrl = url.split("?")[1].split("&")
                    .find { it.startsWith("url=") }
                    ?.substring(4)
                val decodedUrl = URLDecoder.decode(encodedUrl, "utf-8")
                val activity = view.getFragmentActivity() ?: ActivityStack.getInstance().getTopActivity()
                WebJSActivity.start(activity, decodedUrl, "")
            }

            url.contains("report") -> {
                val params = url.split("?")[1].split("&")
                val refer = params.find { it.startsWith("refer=") }
                    ?.substring(6)
                    ?.toIntOrNull()
                // The prefix "refer=" cannot match "referId=" because their sixth characters
                // differ, so each parameter is found separately. Each is null when absent or not
                // numeric.
                val referId = params.find { it.startsWith("referId=") }
                    ?.substring(8)
                    ?.toIntOrNull()
                val activity = view.getFragmentActivity() ?: ActivityStack.getInstance().getTopActivity()
                ReportActivity.start(activity, refer, referId)
            }

            // Checked before the charge branch because "rechargeLottery" also contains "charge".
            url.contains("rechargeLottery") -> {
                val activity = view.getFragmentActivity() ?: ActivityStack.getInstance().getTopActivity()
                RechargeZpActivity.launch(activity)
            }

            url.contains("charge") -> {
                val activity = view.getFragmentActivity() ?: ActivityStack.getInstance().getTopActivity() ?: return
                RechargeActivity.start(activity, "messageRecharge")
            }
        }
    }

    private class ColorClickableSpan(private val color: Int) : ClickableSpan() {
        // The span only styles the nickname; clicks do nothing.
        override fun onClick(widget: View) {
        }

        /**
         * The base class applies the link color and underline first; these lines then replace the
         * color, drop the underline and fake-bold the text.
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
            ds.color = color
            ds.isFakeBoldText = true
        }
    }
}
