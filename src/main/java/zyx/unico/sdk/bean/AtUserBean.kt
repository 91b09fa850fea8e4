package zyx.unico.sdk.bean

/**
 * 文章@用户 用户数据
 * @param memberId 用户id
 * @param spannableString 文章高亮内容
 * @param startIndex 起始位置
 * @param endIndex 结束位置
 */
class AtUserBean(
    val memberId: Int,
    val spannableString: String,
    var startIndex: Int = 0,
    var endIndex: Int = 0
) {
    override fun toString(): String {
        return "$memberId $spannableString $startIndex $endIndex"
    }
}
