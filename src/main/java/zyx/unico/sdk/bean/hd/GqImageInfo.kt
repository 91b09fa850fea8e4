/*
 * Holds four optional ImageInfoV2 values as one image set; any may be null.
 */
package zyx.unico.sdk.bean.hd

import zyx.unico.sdk.bean.ImageInfoV2

data class GqImageInfo(
    val backgroundUrl: ImageInfoV2?,
    val ruleUrl: ImageInfoV2?,
    val awardRuleUrl: ImageInfoV2?,
    val awardRuleUrl2: ImageInfoV2?
)
