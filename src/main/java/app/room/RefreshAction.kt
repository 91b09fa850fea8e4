package app.room

// 不显示加载状态地请求申请列表
val RefreshAction = {
    LantaRenManager.loadApplyList(
        showLoading = false,
        roomId = LantaRenManager.getPendingRoomId()
    )
}
