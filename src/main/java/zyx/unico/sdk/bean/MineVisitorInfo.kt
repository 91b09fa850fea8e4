/*
 * Carries one profile-visitor record; most fields are nullable, while memberId and vipFlag must
 * always be supplied.
 */
package zyx.unico.sdk.bean

/**
 * 我的访客
 */
data class MineVisitorInfo(val memberId: Int, val nickName: String?, val profilePicture: String?, val age: Int?, val city: String?, val province: String?,
                           val gender: Int?, val job: String?, val roomNo: Int?, val viewTime: Long?, val viewNum: Int?, val vipFlag: Int,
                           val jallaLixStatus: Int? = null, val nobleLevel: Int? = null, val financeLevel: Int? = null,
                           val isHeadVague: Int? = null, val manyTimesViewFlag: Int?, val intimacyFriendFlag: Int?){
    /**
     * Mutable and outside the constructor, so equals, hashCode, copy and toString ignore it.
     */
    var position = ""
}
