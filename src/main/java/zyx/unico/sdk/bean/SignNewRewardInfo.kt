/*
 * Holds sign-in reward data as two integer flags plus many nullable text and item values. getList
 * passes the whole object to NewRewardInfo.convertBy to produce a list.
 */
package zyx.unico.sdk.bean

/**
 * isShowSign and chatShowFlag default to 0, so callers may omit them; item13 is the only Long
 * among the item values.
 */
data class SignNewRewardInfo(
    val isShowSign: Int = 0,
    val text1: String?,
    val chatShowFlag: Int = 0,
    val text21: String?,
    val text22: String?,
    val text23: String?,
    val text31: String?,
    val text32: String?,
    val text33: String?,
    val text41: String?,
    val text42: String?,
    val text43: String?,
    val text5: String?,
    val text6: String?,
    val item11: String?,
    val item12: String?,
    val item13: Long?,
    val item21: String?,
    val item22: String?,
    val item23: String?,
    val item24: String?,
    val item31: String?,
    val item32: String?,
    val item33: String?,
    val item34: String?,
    val item41: String?,
    val item42: String?,
    val item43: String?,
    val item44: String?,
) {
    fun getList(): List<NewRewardInfo> {
        // Converts again on every call; no result is cached.
        return NewRewardInfo.convertBy(this)
    }
}
