/*
 * Carries a CP level, names and picture; as a plain class it compares by identity.
 */
package zyx.unico.sdk.bean.audio

class TpRoomCpInfo (
    val cpLevel: Int?,

    val nickName: String?,

    val profilePicture: String?,

    val cpName: String?
)
