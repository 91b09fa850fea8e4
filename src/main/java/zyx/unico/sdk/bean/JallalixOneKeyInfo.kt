/*
 * Groups a nullable anchorNumber, freeJallaLixAmount and member list into one result.
 */
package zyx.unico.sdk.bean

data class JallalixOneKeyInfo(
    val anchorNumber: Int?,
    val freeJallaLixAmount: Int?,
    val memberList: List<JallalixOneKeyUserInfo>?
)
