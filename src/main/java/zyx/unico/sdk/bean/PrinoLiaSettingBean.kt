/*
 * Settings data defaulting to tvEnable 0 and an empty mutable rule list.
 */
package zyx.unico.sdk.bean

/**
 * 礼物墙设置页面相关数据
 */
data class PrinoLiaSettingBean(
    val tvEnable: Int = 0,
    val ruleList: MutableList<PrinoLiaRuleBean> = ArrayList(),
) {
    /**
     * Each rule carries only an icon string.
     */
    data class PrinoLiaRuleBean(
        val ruleIcon: String,
    )
}
