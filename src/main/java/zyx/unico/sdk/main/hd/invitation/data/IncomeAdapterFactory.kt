/*
 * Supplies a new InviteIncomeAdapter on each call, for use as a lazy initializer.
 */
package zyx.unico.sdk.main.hd.invitation.data

import app.invite.InviteIncomeAdapter

object  IncomeAdapterFactory : () -> InviteIncomeAdapter {
    override fun invoke(): InviteIncomeAdapter {
        return InviteIncomeAdapter()
    }
}
