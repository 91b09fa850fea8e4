package zyx.unico.sdk.bean.hd

data class HDStyleInfo(
    val todo: String?
)
