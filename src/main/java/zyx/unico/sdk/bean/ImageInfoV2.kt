/*
 * Holds an image URL together with its width and height.
 */
package zyx.unico.sdk.bean

data class ImageInfoV2(
    val imgUrl: String,
    val width: Int,
    val height: Int
)
