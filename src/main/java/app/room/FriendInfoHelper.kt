/*
 * Reacts to an add-friend result by showing its resultText as a toast when that text is non-empty.
 * A null result does nothing.
 */
package app.room

import app.core.ActivityStack
import zyx.unico.sdk.bean.audio.user.AddFriendInfo
import zyx.unico.sdk.tools.Util

object FriendInfoHelper {

    fun notifyAddFriend(addFriendInfo: AddFriendInfo?) {
        if (addFriendInfo != null) {
            if (!addFriendInfo.resultText.isNullOrEmpty()) {
                Util.showToast(addFriendInfo.resultText)
            }
            if (!addFriendInfo.dynamicEffect.isNullOrEmpty()) {
                val giftSrcUrl = addFriendInfo.giftSrcUrl
                if (!giftSrcUrl.isNullOrEmpty()) {
                    val topActivity = ActivityStack.getInstance().getTopActivity()
                    if (topActivity != null && !topActivity.isFinishing && !topActivity.isDestroyed) {
                    }
                }
            }
        }
    }
}
