/*
 * Each call registers a new CardHolder factory and returns its fresh view type id.
 */
package app.registry

import app.holder.CardHolder

internal object CardProviderIdSupplier : () -> Int {
	override fun invoke(): Int {
		return ProviderRegistry.register(CardHolder.Factory())
	}
}
