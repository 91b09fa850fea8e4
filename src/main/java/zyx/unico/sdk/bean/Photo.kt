/*
 * Image entry with thumbnail and full URLs, Serializable for Java serialization.
 */
package zyx.unico.sdk.bean

import java.io.Serializable

data class Photo(
    val thumbUrl:String,
    val url:String,
    val imageId:Int,
    val lockThumb:Boolean,
    val showTime:Int
):Serializable {

}
