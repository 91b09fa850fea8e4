/*
 * Holds one snapshot of a one-to-one call's state. Companion constants give the integer codes for
 * status, source, call type, balance and show mode, and simpleInfo builds a short log string from
 * the key fields. Only the status code is required; every other field defaults to null, so a
 * snapshot can carry just the parts that are known.
 */
package zyx.unico.sdk.bean

data class T1v1StatusInfo(
    val callStatus: Int,

    val callSource: Int? = null,

    val callId: Int? = null,

    val callType: Int? = null,

    val callTime: Long? = null,

    // 通话开始时间
    val callStartTime: Long? = null,

    val autoAccept: Int? = null,

    val roomNo: Int? = null,

    val memberId: Int? = null,

    val nickName: String? = null,

    val profilePicture: String? = null,

    val balanceStatus: Int? = null,

    /** 剩余通话时间 */
    val timeLeft: Long? = null,

    val deductionMemberId: Int? = null,

    /** 费率 */
    val callPrice: String? = null,

    val videoUrl: String? = null,

    /** 邀请过期时间 */
    val inviteExpireTime: Long? = null,

    val forbiddenMemberIds: List<Int>? = null,

    val forbiddenTimestamp: Long? = null,

    val hideCamera: Int? = null,

    val chatRoomList: List<String>? = null,

    val callFreeTime: Long? = null,

    val callRemindText: String? = null,

    val buttonText: String? = null,

) {
    /**
     * Status codes run from 0 to 3. Source codes skip 2, so a source of 2 matches none of the
     * constants here.
     */
    companion object {
        /**
         * The idle snapshot: its status is 0, the same as T1v1_STATUS_NONE, and every other field
         * is null.
         */
        val NONE = T1v1StatusInfo(0)

        /** 当前状态-无 */
        const val T1v1_STATUS_NONE: Int = 0
        /** 当前状态-等待中 */
        const val T1v1_STATUS_WAITING: Int = 1
        /** 当前状态-通话准备中 */
        const val T1v1_STATUS_PREPARING: Int = 2
        /** 当前状态-通话中 */
        const val T1v1_STATUS_CONNECTED: Int = 3

        /** 通话来源-邀请 */
        const val T1v1_SOURCE_INVITE = 0
        /** 通话来源-匹配 */
        const val T1v1_SOURCE_MATCH = 1
        /** 通话来源-选择 */
        const val T1v1_SOURCE_SELECT = 3
        /** 通话来源-订单 */
        const val T1v1_SOURCE_ORDER = 4
        /** 通话来源-假单 */
        const val T1v1_SOURCE_FAKE_ORDER = 5
        /** 通话来源-男性匹配V3 */
        const val T1v1_SOURCE_BOY_MATCH_V3 = 6
        /** 通话来源-美女推送 */
        const val T1v1_SOURCE_BEAUTY_GIRL = 7
        /** 通话来源-超级缘分 */
        const val T1v1_SOURCE_SUPER_FATE = 8
        /** 通话来源-聊天消息提醒 */
        const val T1v1_SOURCE_CHAT_MSG_REMIND = 9
        /** 通话来源-首次美女推送 */
        const val T1v1_SOURCE_FIRST_BEAUTY_GIRL = 10
        /** 通话来源-视频页 */
        const val T1v1_SOURCE_VIDEO_PAGE = 11

        /** 通话类型-语音 */
        const val CALL_TYPE_AUDIO = 1
        /** 通话类型-视频 */
        const val CALL_TYPE_VIDEO = 2

        /** 余额不足 */
        const val BALANCE_INSUFFICIENT = 1
        /** 对端余额不足 */
        const val BALANCE_OTHER_INSUFFICIENT = 2
        /** 余额满足 */
        const val BALANCE_OK = 0

        /** 展示方式-全屏展示 */
        const val SHOW_MODE_FULL_SCREEN = 0
        /** 展示方式-弹窗展示 */
        const val SHOW_MODE_SUPER_DIALOG = 1
    }

    /**
     * Builds a bracketed summary from status, source, call id, room and peer id, where a null
     * field prints as the text null. The nickname part is added only when the nickname is non-null
     * and non-empty. For example, status 3, source 0, callId 12, room null, peer 7 and nickname ""
     * give [状态:3][来源:0][callId:12][房间:null][对方Id:7].
     */
    val simpleInfo: String
        get() = "[状态:$callStatus][来源:$callSource][callId:$callId][房间:$roomNo][对方Id:$memberId]${
            nickName?.run { if (this.isNotEmpty()) "[对方昵称:$nickName]" else "" } ?: ""}"
}
