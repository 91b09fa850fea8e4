/*
 * Each call registers a new MemberListViewHolder factory and returns its fresh view type id.
 */
package app.registry

import app.memberlist.MemberListViewHolder

internal object MemberListProviderIdSupplier : () -> Int {
	override fun invoke(): Int {
		return ProviderRegistry.register(MemberListViewHolder.Factory())
	}
}
