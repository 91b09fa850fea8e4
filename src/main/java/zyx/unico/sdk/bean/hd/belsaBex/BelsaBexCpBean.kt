/*
 * Holds one couple's entry as parsed from a response: its id, both partners' pictures and
 * nicknames, a balloon count and a member number.
 */
package zyx.unico.sdk.bean.hd.belsaBex

data class BelsaBexCpBean(
    val cpId: String,                           // CP的编号
    val boyProfilePicture: String,              // 男方图片地址
    val girlProfilePicture: String,             // 女方头像地址
    val boyNickName: String,                    // 男方昵称
    val girlNickName: String,                   // 女方昵称
    val balloonCount: Int,                      // 气球数量
    val memberId: Int,                          // 用户编号
)
