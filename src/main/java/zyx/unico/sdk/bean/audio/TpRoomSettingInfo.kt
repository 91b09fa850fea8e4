/*
 * Holds room settings; every field is nullable, so absent values stay null.
 */
package zyx.unico.sdk.bean.audio

data class TpRoomSettingInfo(
    val lantaRenName: String?,
    val applyReview: Int?,
    val teamMode: Int?,
    val enterLimit: Int?,
    val backgroundImage: String?,
)
