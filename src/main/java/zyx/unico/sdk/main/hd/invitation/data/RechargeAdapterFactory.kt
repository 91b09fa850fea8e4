/*
 * Supplies a new InviteRechargeAdapter on each call, for use as a lazy initializer.
 */
package zyx.unico.sdk.main.hd.invitation.data

import app.invite.InviteRechargeAdapter

object RechargeAdapterFactory : () -> InviteRechargeAdapter {
    override fun invoke(): InviteRechargeAdapter {
        return InviteRechargeAdapter()
    }

}
