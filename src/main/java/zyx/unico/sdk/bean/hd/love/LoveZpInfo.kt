/*
 * Pairs an image URL and description with a list mapping each angle value to an award id.
 */
package zyx.unico.sdk.bean.hd.love

data class LoveZpInfo(
    val zpUrl: String,
    val zpDesc: String,
    val angleList: List<AngleDataBean>
) {
    data class AngleDataBean(
        val coreAngle: Int,
        val awardId: Int
    )
}
