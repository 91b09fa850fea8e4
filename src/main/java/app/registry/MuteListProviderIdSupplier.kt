/*
 * Each call registers a new TpMuteListFragment ApplyViewHolder factory and returns the fresh view
 * type id.
 */
package app.registry

import audio.lpt.room.block.TpMuteListFragment

internal object MuteListProviderIdSupplier : () -> Int {
	override fun invoke(): Int {
		return ProviderRegistry.register(TpMuteListFragment.ApplyViewHolder.ApplyViewHolderFactory())
	}
}
