/*
 * Holds nullable style info, award and rule explanation image strings, and a top image.
 */
package zyx.unico.sdk.bean.hd.belsaBex

import zyx.unico.sdk.bean.ImageInfoV2

data class BelsaBexInfoBean(
    val styleInfo: StyleInfo?,
    val awardExplainImg: String?,
    val ruleExplainImg: String?,
    val topImage: ImageInfoV2?,
)
