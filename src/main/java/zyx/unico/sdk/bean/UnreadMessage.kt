package zyx.unico.sdk.bean

data class UnreadMessage(
    val count: Int = 0,
)
