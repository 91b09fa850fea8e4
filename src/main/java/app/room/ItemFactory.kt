package app.room

import app.adapter2.Cell
import app.registry.ProviderRegistry

// 根据key创建Cell
val ItemFactory = { key: String ->
    Cell(
        viewType = ProviderRegistry.aId,
        cellId = key,
        data = LantaRenManager.getMemberApplyListState().data[key]
    )
}
