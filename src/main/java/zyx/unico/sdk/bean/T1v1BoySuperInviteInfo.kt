/*
 * Wraps one nullable Long, nextPushTime, with no default, so callers pass it explicitly.
 */
package zyx.unico.sdk.bean

class T1v1BoySuperInviteInfo(
    val nextPushTime: Long?
)
