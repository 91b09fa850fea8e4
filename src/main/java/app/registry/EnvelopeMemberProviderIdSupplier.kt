/*
 * Each call registers a new EnvelopeMemberHolder factory and returns its fresh view type id.
 */
package app.registry

import app.envelope.EnvelopeMemberHolder

internal object EnvelopeMemberProviderIdSupplier : () -> Int {
	override fun invoke(): Int {
		return ProviderRegistry.register(EnvelopeMemberHolder.Factory())
	}
}
