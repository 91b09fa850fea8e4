/*
 * Supplies one page to a ViewPager2, and the position passed to createFragment is never read. Each
 * call builds a new InviteRechargeLogFragment, which FragmentStateAdapter then owns and restores.
 */
package zyx.unico.sdk.main.hd.invitation

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import zyx.unico.sdk.main.hd.invitation.data.InviteRechargeLogFragment

class InviteRechargeLogAdapter(
    fa: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fa, lifecycle) {

    override fun getItemCount() = 1

    override fun createFragment(position: Int): InviteRechargeLogFragment {
        return InviteRechargeLogFragment()
    }

}
