/*
 * Each call registers a new app.friends FriendViewHolder factory and returns its id.
 */
package app.registry

import app.friends.FriendViewHolder

internal object FriendProviderIdSupplier : () -> Int {
	override fun invoke(): Int {
		return ProviderRegistry.register(FriendViewHolder.FriendViewHolderFactory())
	}
}
