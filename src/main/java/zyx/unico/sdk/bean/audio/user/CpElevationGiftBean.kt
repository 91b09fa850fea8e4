/*
 * Plain class with eleven nullable fields, prices kept as strings; unlike the data classes here,
 * it gets no generated equals, hashCode or copy.
 */
package zyx.unico.sdk.bean.audio.user

class CpElevationGiftBean(
    val profilePicture: String?,
    val otherProfilePicture: String?,
    val otherMemberId: Int?,
    val nextCpName: String?,
    val mySendGiftImgUrl: String?,
    val otherSendGiftImgUrl: String?,
    val giftImgUrl: String?,
    val giftName: String?,
    val normalPrice: String?,
    val showPrice: String?,
    val notice: String?
)
