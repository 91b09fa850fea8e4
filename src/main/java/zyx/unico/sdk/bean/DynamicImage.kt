/*
 * Holds an image URL with its width and height, both 0 when unset.
 */
package zyx.unico.sdk.bean

import java.io.Serializable

data class DynamicImage(
    var imgUrl: String? = null,
    var width: Int = 0,
    var height: Int = 0,
) : Serializable
