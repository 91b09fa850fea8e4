/*
 * Carries nullable verification status codes for a user.
 */
package zyx.unico.sdk.bean

data class UserStreamVerifyInfo(
    val verifyFlag: Int?,
    val realNameFlag: Int?,
    val photoStatus: Int?,
    val videoStatus: Int?,
    val verifyNumber: Int?,
    val showMemberInvite: Int?
) {
    /**
     * True only when verifyFlag is 1; null or any other value gives false.
     */
    val isOk: Boolean
        get() =
            verifyFlag == 1

}
