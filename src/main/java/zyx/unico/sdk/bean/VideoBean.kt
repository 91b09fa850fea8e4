/*
 * Serializable video record whose status starts at checking; Gson maps the videoHeight and
 * videoWidth JSON keys onto height and width.
 */
package zyx.unico.sdk.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 视频bean
 */
data class VideoBean(
    var id: Int=0,
    var type: Int = 101,
    var videoStatus: Int = STATUS_CHECKING,
    var videoUrl: String? = null,
    var isCoverVideo: Int = 0,//0否  1是
    @SerializedName(value = "videoHeight")
    var height: Int = 0,
    @SerializedName(value = "videoWidth")
    var width: Int = 0,
    var videoCheked: Boolean = false
) : Serializable{
    /**
     * Status codes for videoStatus: 0 checking (the default), 1 passed, 2 failed.
     */
    companion object {
        /**
         * 审核中
         */
        const val STATUS_CHECKING = 0
        /**
         * 审核通过
         */
        const val STATUS_PASS = 1
        /**
         * 审核不通过
         */
        const val STATUS_FAIL = 2

    }
}
