/*
 * Gson-mapped buy flag integer and nullable remind message, keyed by matching JSON names.
 */
package zyx.unico.sdk.bean

import com.google.gson.annotations.SerializedName

data class ArticleBuyPreBean(
    @SerializedName("buyFlag")
    val buyFlag: Int,
    @SerializedName("remindMag")
    val remindMag: String?
)
