/*
 * Carries one task record; every field may be null, and only currLeftTime can be reassigned after
 * construction.
 */
package zyx.unico.sdk.bean

data class NewBoyTaskInfo(
    val buttonName: String?,
    val missionIconUrl: String?,
    val missionId: Int?,
    val missionType: Int?,
    val missionSort: String?,
    val missionStep: Long?,
    val missionTitle: String?,
    val missionContent: String?,
    val display: Int?,
    var currLeftTime: Long?
)
