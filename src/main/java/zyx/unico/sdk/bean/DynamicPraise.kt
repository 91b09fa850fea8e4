/*
 * Pairs a member id with a nickname, and is Serializable so standard Java serialization can write
 * and read it.
 */
package zyx.unico.sdk.bean

import java.io.Serializable

data class DynamicPraise(
    var memberId: Int = 0,
    var nickName: String? = null
) : Serializable
