package zyx.unico.sdk.bean.hd.love

/**
 * @Description: 历程列表
 */
data class LoveHistoryBean(val hisId: String, //历史id
                           val hisContent: String, //描述
                           val hisTime: Long, //时间
)
