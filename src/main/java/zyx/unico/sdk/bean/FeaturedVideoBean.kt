/*
 * Response carrying a list of featured-video entries parsed by Gson, each with member, video size,
 * price and status fields. A decoded cover Bitmap can be attached to an entry afterwards, and
 * equality and hashing use memberId only.
 */
package zyx.unico.sdk.bean

import android.graphics.Bitmap

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import zyx.unico.sdk.basic.BaseResponseBean

class FeaturedVideoBean : BaseResponseBean<List<FeaturedVideoBean.FeaturedVideoDatasBean>>() {
    data class FeaturedVideoDatasBean(
        @SerializedName("memberId")
        val memberId: Int,
        @SerializedName("videoUrl")
        val videoUrl: String,
        @SerializedName("videoWidth")
        val videoWidth: Int,
        @SerializedName("videoHeight")
        val videoHeight: Int,
        @SerializedName("videoPrice")
        val price: Int,
        @SerializedName("nickName")
        val nickname: String,
        @SerializedName("age")
        val age: Int,
        @SerializedName("jallaLixStatus")
        var jallaLixStatus: Int,
        @SerializedName("peText")
        val peText: String?,
        @Expose
        var videoCover: Bitmap? = null
    ) {
        /**
         * Identity is memberId alone: entries with different videos or jallaLixStatus still compare
         * equal, and sets keep one per member.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Exact class match, so a subclass instance never equals this one; a null other also
            // fails here.
            if (FeaturedVideoDatasBean::class.java != other?.javaClass) return false

            other as FeaturedVideoDatasBean

            return memberId == other.memberId
        }

        override fun hashCode(): Int {
            // Returns memberId itself, consistent with equals, so equal entries share a hash;
            // memberId 42 hashes to 42.
            return memberId
        }
    }
}
