/*
 * Holds a cover's URL, type and size, with width and height defaulting to zero.
 */
package zyx.unico.sdk.bean

data class JallaLixCoverBean(
    val coverUrl: String? = "",
    val coverType: Int,
    val width: Int = 0,
    val height: Int = 0
) {

    //选中状态，不参与 equals/hashCode
    var checkStatus: Boolean = false

}
