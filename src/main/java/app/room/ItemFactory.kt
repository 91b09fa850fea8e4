package app.room

import app.adapter2.Cell
import app.registry.ProviderRegistry

// 根据key创建Cell
val ItemFactory = { key: String ->
    Cell(
        ProviderRegistry.micQueueViewType,
        key,
        LantaRenManager.micQueueList.data[key]
    )
}
