/*
 * Groups selectable labels into age, objective and style lists, each mutable and empty by default.
 */
package zyx.unico.sdk.bean

data class UserLabelBean(
    val ageLabelList: MutableList<LabelItemBean> = mutableListOf(),
    val objectiveLabelList: MutableList<LabelItemBean> = mutableListOf(),
    val styleLabelList: MutableList<LabelItemBean> = mutableListOf(),
) {
    /**
     * labelSelect is a var, so a label's selection can change in place.
     */
    data class LabelItemBean(
        val labelId: Int,
        val labelName: String,
        val labelDesc: String?,
        var labelSelect: Int?,
    )
}
