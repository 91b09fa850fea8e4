/*
 * Holds a video path with width, height and duration that default to 640, 640 and 30.
 */
package zyx.unico.sdk.bean

data class DynamicVideoBean(
    val path:String,
    val width: Int = 640,
    val height:Int = 640,
    val duration:Int = 30
)
