package zyx.unico.sdk.bean

/**
 * All three fields are non-null; colors are kept as plain strings.
 */
data class CardItemColorBean(
    val text:String,//卡片文案
    val textColor: String,//文字颜色
    val bgColor: String,//背景色
)
