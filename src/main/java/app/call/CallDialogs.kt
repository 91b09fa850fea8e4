/*
 * Builds and shows a bottom menu for starting a video or voice call to another user. Each row's
 * label and icon come from that user's do-not-disturb flag, price and custom price text, plus the
 * caller's free-call count. Tapping a row calls T1v1Activity.startOutgoingInvite with the user id
 * and call type 2 for video or 1 for voice. The voice row is added only when the app config
 * enables voice calls, and a cancel row always comes last.
 */
package app.call

import androidx.fragment.app.FragmentActivity
import app.media.AppConfig
import app.svip.BottomMenuDialog
import app.ui.bar.resString
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.bean.UserInfo
import zyx.unico.sdk.main.t1v1.T1v1Activity

/** 拨打通话选项弹窗（视频/语音选择）*/
class CallDialogs {

    companion object {

        /**
         * 显示通话方式选择弹窗
         * @param freeCount 大于 0 时价格显示为"免费"
         */
        fun showCallOptions(
            activity: FragmentActivity?,
            targetUser: UserInfo?,
            freeCount: Int,
        ) {
            if (activity == null) return

            // A null activity or a null user returns silently, so no menu is shown.
            val user = targetUser ?: return

            // Cases are tried in order: do-not-disturb beats free, and free applies only when the
            // price is positive. A non-empty peText is preferred over the computed per-minute
            // price. Example: with videoPrice 50 and freeCount 2 the label shows free; with
            // freeCount 0 and empty peText it shows 50, the coin string and "/分钟".
            val videoDesc = when {
                user.videoHarassStatus == 1 -> "视频通话（勿扰）"
                freeCount > 0 && user.videoPrice > 0 -> "视频通话（免费）"
                user.videoPrice > 0 -> {
                    val priceText = user.peText
                    if (priceText?.isNotEmpty() == true) {
                        "视频通话（${user.peText}）"
                    }
                    else {
                        "视频通话（${user.videoPrice}${R.string.coin_td.resString()}/分钟）"
                    }
                }

                else -> "视频通话"
            }
            // Do-not-disturb only swaps the icon to a lock; the row still starts the invite when
            // tapped.
            val videoIcon = if (user.videoHarassStatus == 1) {
                R.mipmap.sheet_menu_lock
            } else {
                R.mipmap.sheet_menu_video
            }

            val voiceDesc = when {
                user.voiceHarassStatus == 1 -> "语音通话（勿扰）"
                freeCount > 0 && user.voicePrice > 0 -> "语音通话（免费）"
                user.voicePrice > 0 -> {
                    // Voice reads the same peText field as video when it is non-empty.
                    val priceText = user.peText
                    if (priceText?.isNotEmpty() == true) {
                        "语音通话（${user.peText}）"
                    }
                    else {
                        "语音通话（${user.voicePrice}${R.string.coin_td.resString()}/分钟）"
                    }
                }

                else -> "语音通话"
            }
            val voiceIcon = if (user.voiceHarassStatus == 1) {
                R.mipmap.sheet_menu_lock
            } else {
                R.mipmap.sheet_menu_voice
            }

            val callVoiceEnabled = AppConfig.instance.isCallVoiceEnabled
            val builder = BottomMenuDialog.Builder(activity)
                // 视频通话
                .addItem(videoDesc, icon = videoIcon) { dialog, which ->
                    T1v1Activity.startOutgoingInvite(activity, user.id, 2, 0)
                }
            if (callVoiceEnabled) {
                // 语音通话（开关打开时显示）
                builder.addItem(voiceDesc, icon = voiceIcon) { dialog, which ->
                    T1v1Activity.startOutgoingInvite(activity, user.id, 1, 0)
                }
            }
            // The cancel handler is empty, so the dialog's own handling of the tap is all that
            // happens.
            builder.addItem("取消") { dialog, which -> }
                .build()
                .show()
        }
    }
}
