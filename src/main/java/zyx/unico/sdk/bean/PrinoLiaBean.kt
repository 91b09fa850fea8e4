package zyx.unico.sdk.bean

/**
 * 序列挂、勋章等
 */
data class PrinoLiaBean(
    val topList: MutableList<PaoDaoInfo>? = ArrayList(),
    val itemList: MutableList<PaoDaoInfo>? = ArrayList()
)
