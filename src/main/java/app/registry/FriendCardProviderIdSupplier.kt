/*
 * Each call registers a new FriendCardHolder factory from app.ui.friends and returns its id.
 */
package app.registry

import app.ui.friends.FriendCardHolder

internal object FriendCardProviderIdSupplier : () -> Int {
	override fun invoke(): Int {
		return ProviderRegistry.register(FriendCardHolder.FriendCardHolderFactory())
	}
}
