/*
 * Immutable record pairing a member's profile fields with a call's start time and talk time; every
 * field has a default (null or zero), so it can be built with no arguments.
 */
package zyx.unico.sdk.bean

data class T1v1MatchedHistoryInfo(
    val profilePicture: String? = null,
    val nickName:String? = null,
    val id:Int = 0,
    val age:Int = 0,
    val memberId:Int = 0,
    val gender:Int = 0,
    val callStartTime:Long = 0,
    val talkTime:Long = 0,
)
