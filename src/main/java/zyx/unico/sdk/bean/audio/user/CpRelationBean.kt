/*
 * Describes one CP relation; only upgradeStatus and cpMemberId are non-nullable, and the other
 * five fields may be null.
 */
package zyx.unico.sdk.bean.audio.user

data class CpRelationBean(

    val upgradeStatus: Int, // 升级状态。
    val sponsorMemberId: Int?,
    val cpLevel: Int?, // CP等级。
    val cpMemberId: Int, // 声明CP的另一方用户id。
    val cpNameIcon: String?, // CP名称的图标。
    val cpProfilePicture: String?, // 声明CP者另一方的头像。
    val declarationRecordId: Int? // CP记录id。

)
