/*
 * A photo URL with its pixel size; infoType defaults to 0, and instances are Java-serializable.
 */
package zyx.unico.sdk.bean

import java.io.Serializable

data class UserInfoPhoto (
    val infoUrl: String,
    val infoType: Int = 0,
    val height: Int,
    val width: Int
): Serializable
