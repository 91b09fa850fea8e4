/*
 * Pairs an equipment type code with its non-null display name.
 */
package zyx.unico.sdk.bean

data class ZennoRaBean(val equipmentTypeName: String, val equipmentType: Int)
