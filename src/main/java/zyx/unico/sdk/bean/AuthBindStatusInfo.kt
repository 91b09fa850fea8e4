package zyx.unico.sdk.bean

//{"bankStatus":0,"idCardNumStatus":0,"zfbStatus":0}
data class AuthBindStatusInfo(
    val bankStatus: Int,
    val idCardNumStatus: Int,
    val zfbStatus: Int
)
