/*
 * Decides where a CP request with another member leads, using two chained network calls.
 * loadCpDetail fetches the CP detail, and CpDetailCallback either stops with a toast or goes on to
 * fetch the CP relation. CpRelationCallback then picks the apply, prepare-reply or details screen,
 * or a CP card dialog, from the relation's upgradeStatus. Both callbacks hold the activity and the
 * member id passed to loadCpDetail.
 */
package app.selbeza

import androidx.fragment.app.FragmentActivity
import app.api.RequestHolder
import app.api.empty
import app.api.fromActivity
import app.cp.dialog.CpCardDialog
import audio.lpt.home.cpdd.CpApplyReplyActivity
import audio.lpt.home.cpdd.CpDetailsActivity
import audio.lpt.home.cpdd.CpPrepareReplyActivity
import zyx.unico.sdk.bean.audio.user.CpRelationBean
import zyx.unico.sdk.bean.audio.user.MemberCpCardBean
import zyx.unico.sdk.bean.audio.user.UserCpDetailBean
import zyx.unico.sdk.tools.Util

object CpRelationHelper {

    /**
     * Returns the object itself.
     */
    val instance get() = this
    fun loadCpDetail(activity: FragmentActivity?, memberId: Int) {
        if (activity == null) return
        val empty = empty()
        empty.getCpDetail(memberId, CpDetailCallback(activity, memberId))
    }

    private class CpRelationCallback(
        private val memberId: Int,
        private val activity: FragmentActivity,
    ) : RequestHolder<CpRelationBean>() {
        override fun onSuccess(t: CpRelationBean) {
            // Status 0 means no upgrade has started yet.
            if (t.upgradeStatus == 0) {
                // Opens the apply screen when the relation's partner is the current user, is unset
                // or zero, or is the requested member. Any other partner means the user is already
                // bound elsewhere, so that partner's card is shown instead.
                if (t.cpMemberId == Util.getSelfUserInfo().id || Util.isNullOrZero(t.cpMemberId) || t.cpMemberId == memberId) {
                    CpApplyReplyActivity.start(activity, memberId)
                } else {
                    // 弹出cp名片
                    val bean = MemberCpCardBean(
                        profilePicture = Util.getSelfUserInfo().profilePicture,
                        otherProfilePicture = t.cpProfilePicture,
                        otherNickName = "",
                        cpIcon = t.cpNameIcon,
                        cpMemberId = t.cpMemberId,
                        0,
                    )
                    CpCardDialog(activity).show(bean, 1)
                }
            } else if (t.upgradeStatus == 1) {
                // Status 1 means a declaration is pending. Its sponsor sees the details screen,
                // and the other side gets the reply screen.
                if (t.sponsorMemberId == Util.getSelfUserInfo().id) {
                    // A missing declaration record id is passed on as 0.
                    CpDetailsActivity.start(activity, memberId, t.declarationRecordId ?: 0)
                } else {
                    CpPrepareReplyActivity.start(activity, memberId, t.declarationRecordId ?: 0)
                }
            } else if (t.upgradeStatus == 2) {
                // Status 2 goes to the details screen. Any other status does nothing.
                CpDetailsActivity.start(
                    activity,
                    memberId,
                    t.declarationRecordId ?: 0
                )
            }
        }
    }

    private class CpDetailCallback(
        private val activity: FragmentActivity,
        private val memberId: Int,

        ) : RequestHolder<UserCpDetailBean>() {
        override fun onSuccess(t: UserCpDetailBean) {
            if (t.cpLevel == 0) {
                // Only at CP level 0 is the gender check applied. A user with gender 2 gets a
                // toast, and no relation request is made.
                if (Util.getSelfUserInfo().gender == 2) {
                    Util.showToast("男用户送礼加好友后才可组CP哦")
                    return
                }
            }
            // Once the level has reached or passed the maximum, the flow stops with a toast.
            if (t.cpLevel >= t.maxCpLevel) {
                Util.showToast("")
                return
            }
            val api = activity.fromActivity()
            api.getCpRelation(memberId, 0, CpRelationCallback(memberId, activity))
        }
    }

}
