package zyx.unico.sdk.bean

/**
 * Chat detail for one matched conversation. Only some fields default to null. The list, gift,
 * level text and today's intimacy counts are non-null with no default. The nullable background,
 * home and rule fields also have no default. A direct constructor call must pass all of these.
 * Flag fields are Int codes such as 1/0, not Boolean.
 */
data class PrivateDetailBean(
    val memberId: Int? = null, //我的ID
    val firstAddIntimacy:Int? = null, //首次匹配对方能得到的亲密度
    val intimacyLevel: Int? = null,//亲密度等级
    val intimacy: Long? = null,//亲密度
    val intimacyScore: Float? = null,//亲密度分值
    val intimacyPercent: Float? = null,//亲密度达到百分比
    val showIntimacy: Int? = null,//是否已达到心意相通
    val intimacyUrl: String? = null,//亲密度贴纸
    val intimacyLvUpBgUrl: String? = null,   //亲密度升级弹层背景
    val intimacyLvUpHeartUrl: String? = null,    //亲密度升级弹层心图标
    val nickName: String? = null,//匹配对象昵称
    val profilePicture: String? = null,//匹配对象头像
    val personInfos: List<String>? = null,//个人信息
    val personInfos2: List<CardItemColorBean>? = null,//个人信息(带色)
    val headImages: List<Pic>? = null,//头像背景url
    val correlation: String? = null,//相关
    val sameHobby: String? = null,//爱好
    val expLevelList: List<IntimacyLevel>,
    val conversationTip: String? = null, //聊天消息输入框顶部提醒
    val isCustomerService: Int, //是否客服，1:是，0:否
    val canSendType: Int, // 可以发送类型 1:图片 ，2:语音 3:视频
    val gift: GiftListBean,
    val levelDescribe: String,
    val quickReplys: List<QuickReplyInfo>? = null, //快捷回复
    val bubbleUrl9: String? = null,
    val bubbleTextColor: String? = null,
    val privateChatBackground: String?,  // 私聊背景 类型 1:本地小图片 2:本地大图片 3:网络大图片
    val privateChatBackgroundVague: Int?, // 0不包含模糊 , 1 包含模糊
    val homeUuid: String?, // 个人主页链接
    val homeOpenLevel: Int?, // 主页开放程度 0 不开放 1 精简开放 2 完全开放
    val isOpenLove: Int?, // 是否开放恋爱心愿 0否 1是
    val intimacyRuleDescUrl: String?, // 亲密度说明url
    val nextLevelIntimacy:Long?,

    //规则（单使等级，视频时长）
    val freeVideoUse: Int?,

    val todayAddIntimacy: Int,  // 今日双方增加亲密度
    val todayTotalAddIntimacy: Int, // 今日可以获得的总亲密度
    val reserveIntimacy: Int, // 预留亲密度

    val intimacyRuleDescUrlV2: ImageInfoV2?, // 亲密度说明url v2
    val reserveIntimacyDescUrlV2: ImageInfoV2?, // 预留亲密值说明v2

    val userType: Int?, //1：普通用户，2：向导师，3：VI用户

    val vId: Int?,

)
