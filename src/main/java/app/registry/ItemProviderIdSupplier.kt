/*
 * Each call registers a new app.adapter2 ItemViewHolder factory and returns its id.
 */
package app.registry

import app.adapter2.ItemViewHolder

internal object ItemProviderIdSupplier : () -> Int {
	override fun invoke(): Int {
		return ProviderRegistry.register(ItemViewHolder.ItemViewHolderFactory())
	}
}
