/*
 * Holds nullable version fields and an integer form of versionNo.
 */
package zyx.unico.sdk.bean

data class VersionInfoBean(
    val versionNo: String? = null,
    val minVersion: String? = null,
    val remark: String? = null,
    val title: String? = null,
    val linkUrl: String? = null,
    val isCheckChannel: Int? = 0,
    val move: String? = null,
    val moveUrl: String? = null
){
    /**
     * Null gives 0; text like "1.2" fails toInt, prints its stack trace, and also gives 0.
     */
    val versionNum: Int
        get() = try { versionNo?.toInt() ?:0 }catch (e: Exception) {e.printStackTrace();0}
}
