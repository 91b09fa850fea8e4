/*
 * Holds three integer counters that default to zero and a nullable list of member entries.
 */
package zyx.unico.sdk.bean

data class BlackListBean(
    var number: Int = 0,
    var size: Int = 0,
    var totalElements: Int = 0,
    var content: List<ContentBean>? = null
) {

    /**
     * Every field except headframeUrl has a default, so any caller creating an entry must pass it.
     */
    data class ContentBean(
        var memberId: Int = 0,
        var nickName: String? = null,
        var profilePicture: String? = null,
        var gender: Int = 0,
        var age: Int = 0,
        var memberDescribe: String? = null,
        var financeLevel: Int = 0,
        var vipFlag: Int = 0,
        val memberLevel: Int = 0,
        val headframeUrl: String?
    )

}
