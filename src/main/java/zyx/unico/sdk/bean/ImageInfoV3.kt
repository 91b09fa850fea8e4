/*
 * Holds the same image fields as a data class, and implementing Serializable lets Java
 * serialization write instances.
 */
package zyx.unico.sdk.bean

import java.io.Serializable

data class ImageInfoV3(
    val imgUrl: String,
    val width: Int,
    val height: Int
): Serializable
