package zyx.unico.sdk.bean

/**
 * jallaLixStatus and vipFlag have no default, so every construction must pass them; other fields
 * fall back to 0 or null, except nobleLevel and picCount, which are nullable yet default to 0.
 */
data class HomeFriendsBean(
    var memberId: Int = 0,
    var profilePicture: String? = null,
    var nickName: String? = null,
    var gender: Int = 0,
    var age: Int = 0,
    var position: String? = null,
    var areaId: Int = 0,
    var job: String? = null,
    val height: Int? = null,
    val moodState: String? = null,
    var onlineStatus: Int = 0,
    var onlineTimeAgo: Long = 0,
    var videoPrice: Int = 0,
    var memberDescribe: String? = null,
    var jallaLixStatus: Int,
    var constellation: String? = null,
    var financeLevel: Int = 0,
    val memberLevel: Int = 0,
    val intimacyScore: Float? = null,
    val realPersonStatus: Int = 0,
    val isNewMember: Int = 0,
    val vipFlag: Int,
    val nobleLevel: Int? = 0,
    val distance: Double? = null,
    val todayAddIntimacy: Int = 0,
    val picCount: Int? = 0,
    val chatFlagText: String? = null,
    val picList: List<String>? = null
)
