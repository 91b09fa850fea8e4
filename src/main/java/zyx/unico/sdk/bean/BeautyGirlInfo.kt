/*
 * Holds one anchor's video, price, profile and status fields, all nullable.
 */
package zyx.unico.sdk.bean

data class BeautyGirlInfo(
    val videoHeight: Int?,
    val videoWidth: Int?,
    val videoPrice: Int?,
    val videoUrl: String?,
    val nickName: String?,
    val jallaLixStatus: Int?,
    val job: String?,
    val profilePicture: String?,
    val age: String?,
    val height: Int?,
    val memberId: Int?,
    val moodState: String?,
) {
}
