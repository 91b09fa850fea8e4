/*
 * Holds one configuration entry whose type, value and description stay mutable.
 */
package zyx.unico.sdk.bean

data class ConfigItemBean(
    val id: Int = 0,
    var type: String = "",
    var value: String = "",
    val busType: Int? = null,
    var description: String = "",

    val client: Int = 0
)
