/*
 * Holds privilege counts and a list of entries, each with an icon, an optional title and content,
 * and an isLight flag.
 */
package zyx.unico.sdk.bean

data class NoblePrivilegeBean(
    val privilegeTotal: Int,
    val privilegeLevelCount: Int,
    val privilegeList: List<NoblePrivilegeContentBean> = arrayListOf()
) {
    data class NoblePrivilegeContentBean(
        val privilegeIcon: String,
        val privilegeTitle: String?,
        val privilegeContent: String?,
        val isLight: Int
    )
}
