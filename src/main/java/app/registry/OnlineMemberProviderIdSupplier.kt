/*
 * Each call registers a new OnlineMemberViewHolder factory and returns the fresh view type id it
 * was given.
 */
package app.registry

import app.chat.adapter.OnlineMemberViewHolder

internal object OnlineMemberProviderIdSupplier : () -> Int {
	override fun invoke(): Int {
		return ProviderRegistry.register(OnlineMemberViewHolder.OnlineMemberViewHolderFactory())
	}
}
