package zyx.unico.sdk.bean

/**
 *  商品item
 */
data class SHProductItemInfo(
        val id: Int?,
        val guardName: String?,   //  守护名称
        val guardPrice: String?,   //   价格描述
        val privilegeList: List<SHDescItemInfo>?,
        var defaultSelected: Int?, // 表示默认选择的商品
)
