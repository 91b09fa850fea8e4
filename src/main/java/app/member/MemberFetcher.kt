/*
 * Loads a member's details on a background thread and always delivers them to the callback on the
 * main thread. It first checks RongIM's local user info cache. On a hit it builds a bean from the
 * cached name and portrait, with zeros and nulls for every other field. On a miss it requests
 * getQuickMemberDetail and pushes the result back into the RongIM cache before delivering it.
 */
package app.member

import app.api.empty
import app.chat3.RongIMManager
import app.api.RequestHolder
import io.rong.imkit.userInfoCache.RongUserInfoManager
import zyx.unico.sdk.bean.QuickMemberDetailBean
import zyx.unico.sdk.tools.Util

object MemberFetcher {

    /**
     * 获取会员信息，优先从本地缓存获取，没有则调用接口
     * @param memberId 会员ID
     * @param callback 回调函数，返回会员详细信息
     */
    fun fetch(memberId: String, callback: (QuickMemberDetailBean) -> Unit) {
        // 先尝试从本地缓存获取
        Util.runAsync {
            val localUserInfo = RongUserInfoManager.getInstance().getUserInfo(memberId)
            if (localUserInfo != null) {
                // memberId must be numeric here, because toInt throws NumberFormatException
                // otherwise.
                val memberDetail = QuickMemberDetailBean(
                    memberId.toInt(), localUserInfo.name, localUserInfo.portraitUri?.toString() ?: "",
                    0, 0.0f, 0L, 0, 0, null, 0, null, 0, 0, 0, 0, 0, ""
                )
                Util.runOnMainThread { callback(memberDetail) }
            } else {
                // 本地没有则调用接口获取
                empty().getQuickMemberDetail(memberId, object : RequestHolder<QuickMemberDetailBean>() {
                    override fun onSuccess(t: QuickMemberDetailBean) {
                        // Refreshing the cache means a later fetch for the same id takes the local
                        // branch.
                        RongIMManager.refreshUserInfo(t)
                        Util.runOnMainThread { callback(t) }
                    }
                })
            }
        }
    }
}
