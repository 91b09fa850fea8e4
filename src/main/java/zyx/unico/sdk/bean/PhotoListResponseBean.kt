/*
 * Gives BaseResponseBean a payload type: a list of album photos. Each photo declares defaults of
 * 400 by 400 for its size, zero for its ids and codes, and an empty URL.
 */
package zyx.unico.sdk.bean

import com.google.gson.annotations.SerializedName

import zyx.unico.sdk.basic.BaseResponseBean

/**
 * @description 获取相册列表的返回示例
 */

class PhotoListResponseBean: BaseResponseBean<List<PhotoListResponseBean.Photo>>(){
    data class Photo(
        @SerializedName("headImageUrl")
        val headImageUrl: String = "",
        @SerializedName("height")
        val height: Int = 400,
        @SerializedName("imageId")
        val imageId: Int = 0,
        @SerializedName("status")
        val status: Int = 0,
        @SerializedName("width")
        val width: Int = 400,
        @SerializedName("type")
        val type: Int = 0,//0显示类型  1锁定类型
    ) {
        /**
         * Equality checks only imageId, so two photos with the same imageId but different URLs or
         * status are equal; hashCode returns imageId to match.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is Photo) return false
            return this.imageId == other.imageId
        }

        override fun hashCode(): Int {
            return imageId
        }
    }
}
