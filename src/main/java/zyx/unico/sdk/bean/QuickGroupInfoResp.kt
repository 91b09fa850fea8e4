/*
 * Specializes the shared response base so its payload is a family's cover image URL, id and name,
 * each read from the JSON key of the same name.
 */
package zyx.unico.sdk.bean

import com.google.gson.annotations.SerializedName

import zyx.unico.sdk.basic.BaseResponseBean

class QuickGroupInfoResp: BaseResponseBean<QuickGroupInfoResp.QuickGroupInfo>() {
    data class QuickGroupInfo(
        @SerializedName("familyCoverUrl")
        val familyCoverUrl: String,
        @SerializedName("familyId")
        val familyId: Int,
        @SerializedName("familyName")
        val familyName: String
    )
}
