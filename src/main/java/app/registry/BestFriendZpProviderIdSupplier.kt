/*
 * Each call registers a new BestFriendZpHolder factory and returns its fresh view type id.
 */
package app.registry

import app.holder.BestFriendZpHolder

internal object BestFriendZpProviderIdSupplier : () -> Int {
	override fun invoke(): Int {
		return ProviderRegistry.register(BestFriendZpHolder.Factory())
	}
}
