package app.room

// 不显示加载状态地请求申请列表
val RefreshAction = {
    LantaRenManager.loadRoomMemberList(
        initial = false,
        roomId = LantaRenManager.pendingRoomId
    )
}
