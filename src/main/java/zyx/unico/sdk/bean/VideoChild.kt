/*
 * Wraps one required, non-null path string as a data class.
 */
package zyx.unico.sdk.bean

data class VideoChild (
    var path: String
)
