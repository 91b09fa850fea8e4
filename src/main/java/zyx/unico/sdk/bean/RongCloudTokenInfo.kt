package zyx.unico.sdk.bean

/**
 * 融云token
 */
data class RongCloudTokenInfo(
        val rongCloudToken2: String?
)
