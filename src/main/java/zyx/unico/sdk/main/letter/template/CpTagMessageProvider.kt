/*
 * Shows CpTagMessage bubbles in a Rong IM conversation and sends taps to the CP screens. newView
 * inflates the binding and stores a ViewHolder in the root tag, and bindView reads it back to fill
 * the sent or received layout and attach click listeners. A tap ignores the status stored in the
 * message: it asks the server for the current relation through tripleCpRelation. It then branches
 * on the returned upgradeStatus, cpMemberId and sponsorMemberId. getContentSummary supplies the
 * one-line preview text.
 */
package zyx.unico.sdk.main.letter.template

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.quaratia.xiaohuanle.R

import io.rong.imkit.model.ProviderTag
import io.rong.imkit.model.UIMessage
import io.rong.imkit.widget.provider.IContainerItemProvider
import io.rong.imlib.model.Message

import app.api.RequestHolder
import app.api.empty
import app.cp.dialog.CpCardDialog
import app.ui.binding.MsgCpTagItemBinding

import audio.lpt.home.cpdd.CpApplyReplyActivity
import audio.lpt.home.cpdd.CpDetailsActivity
import audio.lpt.home.cpdd.CpPrepareReplyActivity

import zyx.unico.sdk.bean.audio.user.CpRelationBean
import zyx.unico.sdk.bean.audio.user.MemberCpCardBean
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage
import zyx.unico.sdk.tools.ViewExtensions

/**
 * Links this provider to CpTagMessage; read state is shown, and the preview summary is prefixed
 * with the sender's name.
 */
@ProviderTag(messageContent = CpTagMessage::class, showReadState = true, showSummaryWithName = true)
class CpTagMessageProvider : IContainerItemProvider.MessageProvider<CpTagMessage>() {
    inner class ViewHolder(val binding: MsgCpTagItemBinding)

    override fun newView(context: Context, group: ViewGroup): View {
        MsgCpTagItemBinding.inflate(LayoutInflater.from(context), group, false).apply {
            // bindView finds the binding through this tag, so every view it receives must have
            // been created here.
            root.tag = ViewHolder(this)
            return root
        }
    }

    override fun bindView(view: View?, position: Int, content: CpTagMessage?, uiMessage: UIMessage?) {
        (view?.tag as ViewHolder).binding.run {
            // Views are recycled, so both layouts have their visibility set on every bind; sent
            // messages fill the self views and received ones fill the other views.
            if (uiMessage?.messageDirection == Message.MessageDirection.SEND) {
                selfLayout.visibility = View.VISIBLE
                otherLayout.visibility = View.GONE
                // The icon follows the stored status: 2 shows the success icon, while 0, 1 or null
                // content show the waiting icon.
                selfCpStatus.setImageResource(if (content?.upgradeStatus == 2) { R.mipmap.cp_status_ok_icon } else { R.mipmap.cp_status_wait_icon })
                // The text depends on the viewer's own gender, not on who sent the message: with
                // gender 1 both branches show boyDesc, otherwise girlDesc.
                selfCpDesc.text = if (Util.getSelfUserInfo().gender == 1) {
                    content?.boyDesc
                } else {
                    content?.girlDesc
                }
                selfGiftIcon.loadImage(content?.giftImgUrl)
            } else {
                selfLayout.visibility = View.GONE
                otherLayout.visibility = View.VISIBLE
                otherCpStatus.setImageResource(if (content?.upgradeStatus == 2) { R.mipmap.cp_status_ok_icon } else { R.mipmap.cp_status_wait_icon })
                otherCpDesc.text = if (Util.getSelfUserInfo().gender == 1) {
                    content?.boyDesc
                } else {
                    content?.girlDesc
                }
                otherGiftIcon.loadImage(content?.giftImgUrl)
            }
            // The counterpart is picked opposite to the viewer, so own gender 1 takes
            // girlMemberId. It is null only when content is null, and then 0 goes to the server.
            val variedMemberId: Int? = if (Util.getSelfUserInfo().gender == 1) {
                content?.girlMemberId
            } else {
                content?.boyMemberId
            }
            // Listeners are replaced on every bind so a recycled view acts on its current message.
            // Example: own gender 1, girlMemberId 42, declarationRecordId 7 requests (42, 7). A
            // reply with status 0 and cpMemberId 42 then opens details for (42, 7).
            otherLayout.setOnClickListener { view ->  // 接收到的消息
                tripleCpRelation(variedMemberId ?: 0, content?.declarationRecordId ?: 0) {
                    // Status 0: if the server's partner is this counterpart, open details. If a
                    // different non-zero partner exists, show that partner's card. With no
                    // partner, the invitation is reported as no longer valid.
                    if (it.upgradeStatus == 0) {  // 0-不是，
                        if (variedMemberId != null && it.cpMemberId == variedMemberId) {
                            CpDetailsActivity.start(view.context, variedMemberId ?: 0, content?.declarationRecordId ?: 0)
                        } else {
                            if (!Util.isNullOrZero(it.cpMemberId)) {
                                // CP名片
                                CpCardDialog(view.context).show(MemberCpCardBean(
                                    Util.getSelfUserInfo().profilePicture,
                                    it.cpProfilePicture,
                                    "",
                                    it.cpNameIcon,
                                    it.cpMemberId,
                                    0
                                ), 1)
                            } else {
                                Util.showToast("CP邀请已失效，请重新发起")
                            }
                        }
                    } else if (it.upgradeStatus == 1) { // 1-组cp申请中
                        // While the request is pending, an unknown sponsor or another user's
                        // sponsorship sends the viewer to the reply screen; the viewer's own
                        // request opens details.
                        if (it.sponsorMemberId == null || it.sponsorMemberId != Util.getSelfUserInfo().id) {
                            CpPrepareReplyActivity.start(view.context, variedMemberId ?: 0, content?.declarationRecordId ?: 0)
                        } else {
                            CpDetailsActivity.start(view.context, variedMemberId ?: 0, content?.declarationRecordId ?: 0)
                        }
                    } else if (it.upgradeStatus == 2) {
                        // Any status outside 0 to 2 leads to no action.
                        CpDetailsActivity.start(view.context, variedMemberId ?: 0, content?.declarationRecordId ?: 0)
                    }
                }
            }
            // Routing matches the received layout except for status 0 with no partner, where the
            // sender goes to the apply screen for the counterpart instead of seeing a toast.
            selfLayout.setOnClickListener { view ->  // 发出的消息
                tripleCpRelation(variedMemberId ?: 0, content?.declarationRecordId ?: 0) {
                    if (it.upgradeStatus == 0) {  // 0-不是，
                        if (variedMemberId != null && it.cpMemberId == variedMemberId) {
                            CpDetailsActivity.start(view.context, variedMemberId ?: 0, content?.declarationRecordId ?: 0)
                        } else {
                            if (!Util.isNullOrZero(it.cpMemberId)) {
                                // CP名片
                                CpCardDialog(view.context).show(MemberCpCardBean(
                                    Util.getSelfUserInfo().profilePicture,
                                    it.cpProfilePicture,
                                    "",
                                    it.cpNameIcon,
                                    it.cpMemberId,
                                    0
                                ), 1)
                            } else {
                                CpApplyReplyActivity.start(view.context, variedMemberId ?: 0)
                            }
                        }
                    } else if (it.upgradeStatus == 1) { // 1-组cp申请中
                        if (it.sponsorMemberId == null || it.sponsorMemberId != Util.getSelfUserInfo().id) {
                            CpPrepareReplyActivity.start(view.context, variedMemberId ?: 0, content?.declarationRecordId ?: 0)
                        } else {
                            CpDetailsActivity.start(view.context, variedMemberId ?: 0, content?.declarationRecordId ?: 0)
                        }
                    } else if (it.upgradeStatus == 2) {
                        CpDetailsActivity.start(view.context, variedMemberId ?: 0, content?.declarationRecordId ?: 0)
                    }
                }
            }

        }
    }

    override fun getContentSummary(content: CpTagMessage?): Spannable {
        // The preview uses the stored status: 2 gives the success-notice label, and anything else,
        // null content included, gives the invitation label.
        return if (content?.upgradeStatus == 2) {
            SpannableString("[组CP成功通知]")
        } else {
            SpannableString("[组CP邀请通知]")
        }
    }

    /**
     * Left empty because taps are handled by the layout listeners set in bindView.
     */
    override fun onItemClick(view: View?, position: Int, content: CpTagMessage?, message: UIMessage?) { }

    /**
     * Wraps the relation request; only onSuccess is overridden here, so result runs only from a
     * successful response.
     */
    private fun tripleCpRelation(memberId: Int, declarationRecordId: Int, result: (bean: CpRelationBean) -> Unit) {
        empty().requestTripleCpRelation(memberId, declarationRecordId, object : RequestHolder<CpRelationBean>(){
            override fun onSuccess(t: CpRelationBean) {
                result(t)
            }
        })
    }
}
