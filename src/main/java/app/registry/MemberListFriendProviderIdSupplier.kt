/*
 * Each call registers a new app.memberlist FriendViewHolder factory and returns its id.
 */
package app.registry

import app.memberlist.FriendViewHolder

internal object MemberListFriendProviderIdSupplier : () -> Int {
	override fun invoke(): Int {
		return ProviderRegistry.register(FriendViewHolder.Factory())
	}
}
