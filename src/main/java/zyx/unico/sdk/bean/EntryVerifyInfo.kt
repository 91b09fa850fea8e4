/*
 * Pairs a file path with its md5 string; as a data class, two instances are equal when both values
 * match.
 */
package zyx.unico.sdk.bean

data class EntryVerifyInfo(
    val path: String,
    val md5: String
)
