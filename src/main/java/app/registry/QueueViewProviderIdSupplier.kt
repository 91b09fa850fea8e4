package app.registry

import audio.lpt.room.TpQueueView

/**
 * Runs once through lazy, on the first read of queueViewType.
 */
internal object QueueViewProviderIdSupplier : () -> Int {
	override fun invoke(): Int {
		return ProviderRegistry.register(TpQueueView.QueueViewHolder.QueueViewHolderFactory())
	}
}
