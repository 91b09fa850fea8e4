/*
 * Turns an ApplyListInfo into memberId.toString(), the same form SuccessStateUpdate uses for data
 * keys.
 */
package app.room

import zyx.unico.sdk.bean.audio.ApplyListInfo

// 成员ID映射
class MemberIdMapper : (ApplyListInfo) -> String {
    override fun invoke(it: ApplyListInfo): String {
        return it.memberId.toString()
    }
}
