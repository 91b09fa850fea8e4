/*
 * Holds an optional account record and config item list, both defaulting to null.
 */
package zyx.unico.sdk.bean

data class AccountConfigBean(
    val ucAccount: AccountInfoBean? = null,
    val configList: List<ConfigItemBean>? = null
)
