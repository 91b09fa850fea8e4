/*
 * Immutable local video description in which path, duration, width and height are all required and
 * non-null.
 */
package zyx.unico.sdk.bean

data class LocalVideoBean (
    val duration: Int,
    val width: Int,
    val height: Int,
    val videoPath: String
)
