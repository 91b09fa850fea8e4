package app.registry

import app.mining.history.SelfMiningPlayHistoryHolder

/**
 * Runs once through lazy, on the first read of selfMiningPlayHistoryViewType.
 */
internal object SelfMiningPlayHistoryProviderIdSupplier : () -> Int {
	override fun invoke(): Int {
		return ProviderRegistry.register(SelfMiningPlayHistoryHolder.Factory())
	}
}
