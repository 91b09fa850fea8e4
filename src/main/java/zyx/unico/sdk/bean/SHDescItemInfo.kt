package zyx.unico.sdk.bean

/**
 *  特权描述
 */
data class SHDescItemInfo(
        val previewIconUrl: String?,   //  预览图标地址
        val privilegeName: String?,    //  特权名称
)
