/*
 * Each call registers a new GameMiningHistoryHolder factory and returns its fresh view type id.
 */
package app.registry

import app.mining.history.GameMiningHistoryHolder

internal object GameMiningHistoryProviderIdSupplier : () -> Int {
	override fun invoke(): Int {
		return ProviderRegistry.register(GameMiningHistoryHolder.Factory())
	}
}
