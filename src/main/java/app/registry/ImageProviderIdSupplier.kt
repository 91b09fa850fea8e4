/*
 * Each call registers a new ImageHolder factory and returns its fresh view type id.
 */
package app.registry

import app.holder.ImageHolder

internal object ImageProviderIdSupplier : () -> Int {
	override fun invoke(): Int {
		return ProviderRegistry.register(ImageHolder.Factory())
	}
}
