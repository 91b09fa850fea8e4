/*
 * Holds one reward entry; @SerializedName maps JSON keys such as awardImgUrl onto the renamed
 * properties icon and title.
 */
package zyx.unico.sdk.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Only awardType has a default, so Kotlin callers may omit it; Serializable allows Java
 * serialization.
 */
data class RewardBean(
    @SerializedName("awardType")
    val awardType: Int = 0,
    @SerializedName("awardImgUrl")
    val icon: String,
    @SerializedName("awardName")
    val title: String,
    @SerializedName("awardNum")
    val count: Int,
    @SerializedName("awardDescribe")
    val description: String
) : Serializable
