/*
 * Each call registers a new TpKickListFragment ApplyViewHolder factory and returns the fresh view
 * type id.
 */
package app.registry

import audio.lpt.room.block.TpKickListFragment

internal object KickListProviderIdSupplier : () -> Int {
	override fun invoke(): Int {
		return ProviderRegistry.register(TpKickListFragment.ApplyViewHolder.ApplyViewHolderFactory())
	}
}
