/*
 * Holds a list of system message items in content, which defaults to null, beside three integer
 * counters that all default to zero.
 */
package zyx.unico.sdk.bean

data class SystemMsgListBean(
    var size: Int = 0,
    var number: Int = 0,
    var totalElements: Int = 0,
    var content: List<SystemMsgItem>? = null
) {


    /**
     * Every item field has a default, so any missing value reads as null or zero.
     */
    data class SystemMsgItem(
        val backgroundUrl: String? = null,
        var id: Int = 0,
        var linkUrl: String? = null,
        var linkType: Int = 0,
        var msgTitle: String? = null,
        var msgContent: String? = null,
        var paoDaoExtraDto: PaoDaoInfo? = null,
        var msgType: Int = 0,
        var releaseTime: Long = 0,
    )

}
