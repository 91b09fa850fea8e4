/*
 * Holds two nullable icon strings; isShow returns 1 only when iconUrl is non-empty, and
 * memorialIcon plays no part in it.
 */
package zyx.unico.sdk.bean.hd

data class HDGqStateInfo(
    val iconUrl: String?,
    val memorialIcon: String?,
) {
    fun isShow(): Int {
        return if(iconUrl.isNullOrEmpty()) 0 else 1
    }
}
