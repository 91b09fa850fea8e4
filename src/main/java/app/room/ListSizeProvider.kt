package app.room

/**
 * Reads the size on every call, so it follows the latest state.
 */
val ListSizeProvider = {
    LantaRenManager.getMemberApplyListState().list.size
}
