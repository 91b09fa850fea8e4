/*
 * Each call registers a new BestFriendRankHolder factory and returns its fresh view type id.
 */
package app.registry

import app.holder.BestFriendRankHolder

internal object BestFriendRankProviderIdSupplier : () -> Int {
	override fun invoke(): Int {
		return ProviderRegistry.register(BestFriendRankHolder.Factory())
	}
}
