package app.registry

import app.holder.RowHolder

/**
 * Runs once through lazy, on the first read of rowViewType.
 */
internal object RowProviderIdSupplier : () -> Int {
	override fun invoke(): Int {
		return ProviderRegistry.register(RowHolder.Factory())
	}
}
