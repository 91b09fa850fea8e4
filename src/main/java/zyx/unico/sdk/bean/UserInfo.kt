/*
 * Holds a user's profile as a data class in which every constructor parameter has a default, so
 * instances can be built from only a few known fields. Three computed properties derive display
 * values: a formatted birthday, a hobby list merged across groups column by column, and a flag
 * that is true when a set of profile-detail fields is all empty. The companion builds reduced
 * instances from a live-message user or from Util.getSelfUserInfo(). Both fill only identity, age,
 * gender and level fields and leave everything else at its default.
 */
package zyx.unico.sdk.bean

import app.media.TimeUtils
import zyx.unico.sdk.main.live.message.LiveMessage
import zyx.unico.sdk.tools.Util

/**
 * 主播详情
 */
data class UserInfo (

    var id: Int = 0,

    /**
     * memberId
     */
    var memberId: Int = 0,

    var roomNo: Int? = null,
    /**
     * 年龄
     */
    var age: Int = 0,
    /**
     * 昵称
     */
    var nickName: String? = null,
    /**
     * 头像
     */
    var profilePicture: String? = null,
    /**
     * 性别
     */
    var gender: Int = 0,
    /**
     * 财富等级
     */
    var financeLevel: Int = 0,
    /**
     * 会员普通等级
     */
    var memberLevel: Int = 0,
    /**
     * 视频价格
     */
    var videoPrice: Int = 0,

    /**
     * 语音价格
     */
    var voicePrice: Int = 0,

    /**
     * 是否已关注
     */
    var isFollowMember:Int = 0,

    /**
     * 是否已加入黑名单
     */
    var blackT2u:Int = 0,

    /**
     * 是否在线
     */
    var onlineStatus:Int = 0,

    /**
     * 爱好列表
     */
    val hobbyList: List<UserHobbyListInfo>? = null,

    /**
     * 标签列表
     */
    val labels: List<UserLabelInfo>? = null,

    /**
     * 自我描述 简介
     */
    var memberDescribe: String? = null,

    /**
     * 生日
     */
    var birthday: String? = null,

    var currentResidence: String? = null,

    var headImages: List<Pic>? = ArrayList(),
    val position: String? = null,

    var city: String? = null,

    var constellation: String? = null,

    var height: Int = 0,

    var job: String? = null,

    var phone: String? = null,

    var province: String? = null,

    var weight: Int = 0,

    var homeTown: String? = null,
    var livingSituation: String? = null,

    var attractivePart: String? = null,

    var moodState: String? = null,

    var marriageBefore: String? = null,

    var acceptAppointment: String? = null,
    /**
     * 月收入等级
     */
    val monthSalary: String? = null,
    /**
     * 是否有车
     */
    val hasCar: String ? = null,

    /**
     * 是否有房
     */
    val hasHouse: String? = null,

    /**
     * 守护勋章
     */
    val guardMedal: Int? = null,

    val loginSystem: Int? = null,
    /**
     * 亲密度
     */
    val intimacyScore: Float? = null,

    val intimacy: Long? = 0L,
    /**
     * 是否可以私聊
     */
    val jallaLixStatus: Int = 0,
    /**
     * 是否是真人
     */
    val realPersonStatus: Int = 0,

    val videoHarassStatus: Int = 0,

    val voiceHarassStatus: Int = 0,

    val vipFlag: Int = 0,

    val infoTopPhoto: List<UserInfoPhoto> = ArrayList(),
    /**
     * 头框 用户自定义头框
     */
    val headframeUrl:String? = null,

    /**
     * 头框 授权头像框
     */
    val headframeUrlList: List<String>?= null,

    val anchorType: Int = 0,

    val peText: String? = null,

    val guardMemberInfo: GuardMemberInfo? = null,
    /**
     * 用户可主动拨打视频
     */
    val matchEnable: Int? = 0,

    val nobleLevel: Int? = 0,

    val fakeRecommendEnable: Int? = 0,

    val superFateTag: Int? = 0,

    var voiceSignature: String? = null,

    var voiceSignatureStatus: Int? = null,

    /**
     * 是否有隐身特权包
     */
    val onlineInvisibleEnable:Int? = 0,

    /**
     * 是否开启快速私信
     */
    val quickJallaLixEnable: Int? = 0,

    val quickJallaLixInfo: JallalixBean? = null,

    val userType: Int? = 0,

    /**
     * 麦状态
     */
    val micStatus: Int? = 0,

    /**
     * cp等级
     */
    val cpLevel: Int? = 0,

    var chatFlagText: String? = null,

    var tpFlag: Int? = 0
){

    // Treats birthday as a string of epoch milliseconds and shows it as a yyyy-MM-dd date.
    val birthdayDesc: String
        get() {
            // Returns an empty string for a null or empty birthday, so the conversion below never
            // runs on missing data.
            if(birthday.isNullOrEmpty()) return ""
            return try {
                TimeUtils.formatMillisWithPattern(birthday?.toLong() ?: 0L, "yyyy-MM-dd")
            }catch (e: Exception) {
                // A non-numeric birthday such as "1990-01-01" makes toLong throw; the exception is
                // printed and the property yields "" instead of crashing.
                e.printStackTrace()
                ""
            } ?:""
        }

    /**
     * 按列交错合并各分组的爱好
     */
    val hobbyDataList: List<UserHobbyInfo> get() {
        // Interleaves the groups' hobbies by position. For groups [A1,A2,A3], [B1] and [C1,C2],
        // maxColumns is 3 and the result is A1,B1,C1,A2,C2,A3.
        val data: MutableList<UserHobbyInfo> = mutableListOf()

        val hobbyListGroup = mutableListOf<List<UserHobbyInfo>?>()
        // Length of the longest group's list; it sets how many columns are walked below.
        var maxColumns = 0
        hobbyList?.forEach {
            if((it.hobbyList?.size?:0) > maxColumns) maxColumns = it.hobbyList?.size ?: 0
            // A group whose inner list is null is stored as an empty list, so every entry in
            // hobbyListGroup is non-null and contributes nothing.
            hobbyListGroup.add(it.hobbyList ?: emptyList())
        }

        // When hobbyList is null or every group is empty, maxColumns stays 0, this range is empty,
        // and an empty list is returned.
        for (column in 0..< maxColumns) {
            hobbyListGroup.forEach {
                // The bounds check skips groups shorter than the current column, so the get and
                // the non-null assertion only run on an index that exists.
                if(column < it?.size ?:0) data.add(it?.get(column)!!)
            }
        }
        return data
    }


    val isUnderstandVis: Boolean
        get() {
            // True only when every field checked here is null or empty. One non-empty field makes
            // it false.
            return homeTown.isNullOrEmpty() &&
                    attractivePart.isNullOrEmpty() &&
                    marriageBefore.isNullOrEmpty() &&
                    marriageBefore.isNullOrEmpty() &&
                    acceptAppointment.isNullOrEmpty() &&
                    moodState.isNullOrEmpty()
        }


    companion object {


        /**
         * Returns null for null input. Otherwise it copies seven fields, mapping avatar to
         * profilePicture. id stays 0 while memberId is set.
         */
        fun parseByLiveIM(data: LiveMessage.UserInfo?): UserInfo? {
            data ?: return null
            return UserInfo(
                memberId = data.memberId,
                age = data.age,
                nickName = data.nickName,
                profilePicture = data.avatar,
                gender = data.gender,
                financeLevel = data.financeLevel,
                memberLevel = data.memberLevel
            )
        }

        /**
         * Builds a minimal UserInfo from the result of Util.getSelfUserInfo().
         */
        fun parseBySelf(): UserInfo {
            // The source object's id is stored as memberId here, not as id, which stays at its
            // default of 0.
            val memberId = Util.getSelfUserInfo().id
            val nickName = Util.getSelfUserInfo().nickName
            val avatar = Util.getSelfUserInfo().profilePicture
            val financeLevel = Util.getSelfUserInfo().financeLevel
            val memberLevel = Util.getSelfUserInfo().memberLevel
            val gender = Util.getSelfUserInfo().gender
            val age = Util.getSelfUserInfo().age

            // Only these seven fields are set. Prices, status flags and lists keep their
            // constructor defaults.
            return UserInfo(
                memberId = memberId,
                age = age,
                nickName = nickName,
                profilePicture = avatar,
                gender = gender,
                financeLevel = financeLevel,
                memberLevel = memberLevel
            )
        }
    }


}
