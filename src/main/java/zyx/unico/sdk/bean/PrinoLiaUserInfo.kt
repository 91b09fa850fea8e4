package zyx.unico.sdk.bean

/**
 * 获取他人礼物墙
 */
data class PrinoLiaUserInfo(
    val profilePicture: String,
    val nickName: String,
    val giftGetTotalCount: Int,
    val giftTotalCount: Int,
    val prinoLiaList: MutableList<PrinoLiaInfo> = ArrayList(),
) {
    /**
     * One gift-type group in prinoLiaList. If giftList is not passed, it starts as an empty
     * mutable list.
     */
    data class PrinoLiaInfo(
        val giftType: Int,
        val giftTypeName: String,
        val giftTypeTotalCount: Int,
        val giftTypeGetCount: Int,
        val giftList: MutableList<PrinoLiaItemInfo> = ArrayList(),
    )
}
