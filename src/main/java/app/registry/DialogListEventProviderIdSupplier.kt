/*
 * Each call registers a new TpApplyDialogListFragment ApplyViewHolder factory and returns the
 * fresh view type id it got.
 */
package app.registry

import audio.lpt.room.dialogs.TpApplyDialogListFragment

internal object DialogListEventProviderIdSupplier : () -> Int {
	override fun invoke(): Int {
		return ProviderRegistry.register(TpApplyDialogListFragment.ApplyViewHolder.Factory())
	}
}
