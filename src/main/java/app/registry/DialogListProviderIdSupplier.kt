/*
 * Returns a fresh view type id mapped to a newly created TpApplyDialogListFragment ApplyViewHolder
 * factory, registering it on every call.
 */
package app.registry

import audio.lpt.room.dialogs.TpApplyDialogListFragment

internal object DialogListProviderIdSupplier : () -> Int {
	override fun invoke(): Int {
		return ProviderRegistry.register(TpApplyDialogListFragment.ApplyViewHolder.Factory())
	}
}
