/*
 * Equipment item record whose image, price text, name and id may be null.
 */
package zyx.unico.sdk.bean

data class EquipmentInfo(
    val imgUrl: String?,
    val equipmentBasePrice: String?,
    val equipmentName: String?,
    val equipmentId: Int?
)
