package zyx.unico.sdk.bean.hd.jika

import zyx.unico.sdk.bean.ImageInfoV2

/**
 * 积卡对话框信息
 */
data class JiKaDialogInfo(

    /**
     * 规则URL
     */
    val ruleUrl: String?,

    /**
     * 活动名称
     */
    val activityName: String?,

    /**
     * 对话框图像
     */
    val dialogImageDetail: ImageInfoV2?,

)
