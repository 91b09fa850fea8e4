package app.room

import app.adapter2.CellItem

/**
 * Selecting a cell stores it as the pending room handle.
 */
val ItemConsumer = { it: CellItem ->
    LantaRenManager.setPendingRoomHandle(roomHandle = it)
}
