package app.room

// 空操作占位符
val NoOpAction = {
    // 什么也不做
}
