/*
 * User id, nickname and picture, all defaulted; only id is mutable.
 */
package zyx.unico.sdk.bean

data class ExposureUserInfo(
    var id: Int = 0,
    val nickName: String = "",
    val profilePicture: String = ""
)
