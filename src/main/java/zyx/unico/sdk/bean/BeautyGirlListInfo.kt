/*
 * Wraps a nullable anchor list together with a nullable interval value.
 */
package zyx.unico.sdk.bean

data class BeautyGirlListInfo(
    val anchorList: List<BeautyGirlInfo>?,
    val intervalTime: Long?,
) {
}
