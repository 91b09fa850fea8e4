/*
 * Fetches the invitation info on each call and shows a toast only when receiveStatus is 0 and
 * todayProfit is above zero. A failed request is left to RequestHolder's own handling.
 */
package app.invite2

import app.api.RequestHolder
import app.api.empty
import zyx.unico.sdk.bean.hd.invitation.InvitationInfoBean
import zyx.unico.sdk.tools.Util

/**
 * 进入"我的"页时检查邀请收益：今日有收益且还没领取 (receiveStatus 0) 时提示去领取。
 */
object InviteRewardHelper {

    fun checkInviteRewardRemind() {
        empty().getInvitationInfo(object : RequestHolder<InvitationInfoBean>() {
            override fun onSuccess(t: InvitationInfoBean) {
                if (t.receiveStatus == 0 && t.todayProfit > 0) Util.showToast("你有邀请收益待领取")
            }
        })
    }
}
