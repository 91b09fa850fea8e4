/*
 * Wraps a nullable list of equipment items that defaults to an empty list.
 */
package zyx.unico.sdk.bean

data class ZennoRaDetailsBean(
    val content: List<ZennoRaContentBean>? = arrayListOf()
)
