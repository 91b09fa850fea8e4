/*
 * Builds a plain-text ACTION_SEND intent carrying shareLinkUrl and aims it at a named activity or
 * package of the target app. The intent is started only if something resolves it; otherwise a
 * toast names the missing app.
 */
package app.invite2

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import zyx.unico.sdk.bean.ShareInvitationBean
import zyx.unico.sdk.tools.Util

/**
 * 分享邀请链接到微信好友、朋友圈或 QQ，经系统分享交给对方应用；没有安装时提示。
 */
object ShareHelper {

    fun shareToWeChat(context: Context, invitation: ShareInvitationBean, timeline: Boolean) {
        // timeline picks which share activity of the target app is opened, by explicit component.
        val page = if (timeline) "com.tencent.mm.ui.tools.ShareToTimeLineUI" else "com.tencent.mm.ui.tools.ShareImgUI"
        share(context, shareIntent(invitation).setComponent(ComponentName("com.tencent.mm", page)), "微信")
    }

    fun shareToQQ(activity: Activity, invitation: ShareInvitationBean) {
        share(activity, shareIntent(invitation).setPackage("com.tencent.mobileqq"), "QQ")
    }

    private fun shareIntent(invitation: ShareInvitationBean): Intent = Intent(Intent.ACTION_SEND)
        .setType("text/plain")
        .putExtra(Intent.EXTRA_TEXT, invitation.shareLinkUrl)

    private fun share(context: Context, intent: Intent, appName: String) {
        // resolveActivity returns null when no installed activity matches the component or
        // package.
        if (intent.resolveActivity(context.packageManager) == null) {
            Util.showToast("未安装$appName")
            return
        }
        // A non-Activity context has no task to start into, so NEW_TASK is added; from an Activity
        // the share opens in its task.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
