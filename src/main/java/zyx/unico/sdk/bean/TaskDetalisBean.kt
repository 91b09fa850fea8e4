package zyx.unico.sdk.bean

import java.util.ArrayList

data class TaskDetalisBean(
    val buttonName: String,
    val clickAction: Int = 0,
    val currentStep: Int = 0,
    val giftDetail: ArrayList<GiftDetail>?,
    val jumpOperation: String?,
    val leftBroadcastCount: Int = 0,
    var missionFlag: Int = 0,
    val missionId: Int = 0,
    val missionIdentify: String?,
    val missionRecordId: Long = 0L,
    val missionSort: Int?,

    val missionStep: Int?,
    val missionTitle: String?,
    val roomJumpOption: String?,
    val iconUrl: String?,
    val giftDetailStr: String?,
    val missionContent: String?,
    val progressText: String?
)
