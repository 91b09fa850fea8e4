package app.room

import zyx.unico.sdk.bean.audio.ApplyListInfo

// 将列表中每个 ApplyListInfo 转为成员 ID 的转换器
class MemberIdSelector : (ApplyListInfo) -> String {
    /**
     * Produces the same string key that SuccessStateUpdate uses for the data map.
     */
    override fun invoke(it: ApplyListInfo): String {
        return it.memberId.toString()
    }
}
