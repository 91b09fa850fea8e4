package zyx.unico.sdk.bean

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor, and a partial
 * payload leaves the other fields at 0, "", null or "home". Flags are Int codes rather than
 * Booleans: gender uses 1 for female and 0 for male, and realPersonStatus runs from -1 to 3, so
 * compare against the documented numbers instead of testing for non-zero. Many flags are nullable
 * Ints whose default is 0, so reading them must still handle null. The var fields such as id,
 * phone and the counts can change after construction, which changes equals and hashCode, so avoid
 * mutating an instance kept in a hash-based collection. copy() is shallow, so headframeUrlList and
 * quickJallaLixInfo stay shared with the original.
 */
data class SelfUserInfo(

    var id: Int = 0,
    var phone: String? = null,
    /********* 房间号 *********/
    val roomNo: Int = 0,
    /********* 年龄 *********/
    val age:Int = 0,

    /********* 用户昵称 *********/
    val nickName: String = "",
    /********* 头像保存路径 *********/
    val profilePicture:String = "",

    /********* 用户性别，1=女 0=男 *********/
    val gender:Int = 0,
    val memberLevel:Int = 0,//vip等级，0普通用户，1普通vip，2超级vip
    val financeLevel:Int = 0,//财富等级
    /********* vip支付超时时间用户0开通，>1过期 *********/
    val vipFlag:Int = 0,
    val remindBindPhone: Int? = null,
    var fanNum:Int = 0,//粉丝数量
    var followNum:Int = 0,//关注数量
    var dynamicNum:Int = 0,//动态数量
    var visitorNum:Int = 0,//访客数量
    var memberInviteCode:String? = null,// 邀请码
    var joinGroupFlag:Int = 0,
    var realNameStatus:Int = 0,
    val realName: String? = null,
    val idCardNumber: String? = null,
    val zfbAccount: String? = null,
    val bankCard: String? = null,
    val bankName: String? = null,  //提现账户：真实姓名、身份证号、用户账号、银行名称、银行卡号
    val verifyFlag: Int? = 0,// 是否实名认证 0 否，1 是
    val realPersonStatus: Int = 0,// -1=被禁 ，0=未认证，1=审核中，2=已通过，3=未通过
    val realPersonImg: String? = null,// 真人认证图片url
    var isShowMission: Int = 0,  //是否显示任务成就 0=否，1=是
    val profilePictureAudit:Int = 0,//头像审核状态
    val premiumAvatarStatus:Int = 0,//是否有靓照 0 否，1 是
    val premiumCoverVideo:Int = 0,//是否有宣传 0 否，1 是
    val anchorFlag:Int = 0,//是否是女神 0=不是（普通用户），1=是 （ 女神 ）
    val vipExpireTime:Long = 0,
    val channelSource:String = "",
    val positionEnable:Int = 0, // 新守护位（隐身、抢聊、隐贵）按钮： 1=显示，0=隐藏
    // 是否有视频骚扰权限：1有，0无
    val videoHarassStatus:Int = 0,
    val voiceHarassStatus:Int = 0,
    var firstFlag:Int = 0,
    val registerTime:Long? = 0,
    var rechargeAwardText:String? = null,
    val anchorType:Int = 0,
    val zpEnable:Int? = null,
    //是否开启马甲匹配权限 1=是 0=否
    val matchEnable:Int? = 0,
    //是否开启马甲语音匹配权限 1=是 0=否
    val matchVoiceEnable:Int? = 0,
//是否开启马甲推荐列表权限 1=是 0=否
    val fakeRecommendEnable:Int? = 0,
    val headframeUrl: String? = null, // 头像框url地址
    val headframeUrlList: List<String>? = null,  // 历史头像框，如果用户没有购买的头像框，需要展示的头像框
    val admissionUrl: String? = null, // 贵族座驾url地址
    val bubbleUrl: String? = null,  // 气泡url地址
    val bubbleUrl9: String? = null,  //  气泡.9url地址
    val bubbleTextColor: String? = null,  //  气泡文字颜色
    val carGiftId: Int? = null, // 礼物车车 礼物ID
    val carGiftUrl: String? = null, // 礼物车车 礼物url
    val nobleLevel: Int? = 0,// 贵族等级，0 不相干，1贵族、2、3、4、5、6、7、8、9、10贵族等级
    //虚拟女神动态权限状态 1、开启 0、未开启
    val virtualGirlEnable: Int? = 0,
    val invisibleEnable: Int = 0, // 是否开启隐身权限 1=开启 0=关闭
    val jallaLixEnable: Int = 0, // 是否开启抢聊权限 1=开启 0=关闭
    val nobleEnable: Int = 0, // 贵族守护权限  1=开启 0=关闭
    val financeLevelEnable: Int = 0, // 财富等级特权 1=开启 0=关闭
    val diamondNum: Int = 0, // 钻石
    val goldBeanNum: Int = 0,  // 金豆
    val inviteNum: Int = 0,
    val showHeartLevelNewMission: Int? = 0, // 是否显示新手心动等级任务，1 是 0 否
    val showMemberInvite: Int = 0, // 是否显示 VIP邀请码，有码头显示 1 是 0 否
    val inviteRoomNo: Int? = 0,
    val inviteNickName: String? = null,
    val signUI: Int? = 0, // 是否显示7天签到 ，已购买vip显示，1 是 0 否
    val withdrawVersion: Int? = 0, // 提现新老版本控制，1：新版本  0：老版本
    val anchorLevel: Int? = 0, // 女神端心动等级 0 未知
    val inInvitationEnable: Int = 0, // 激活码开关（0：关闭 1：开启）
    val beautyFlag: Int? = 0, // 萌妹子（0：未开通 1：开通中 2：到期）
    val svipRewardStatus: Int? = 0, // 超级VIP开关 1、开启 0、未开启
    val svipCallTimeDesc: String? = null,// 超级会员时间描述
    val onlineInvisibleEnable: Int? = 0,// 在线隐身权限 1、开启 0、未开启
    val quickJallaLixEnable: Int? = 0,// 极速抢聊权限 (1=开启；0=关闭）
    val quickJallaLixInfo: JallalixBean? = null,// 极速抢聊信息
    val freeVip: Int? = 0, //是否免费VIP1 是 0 否 （和重新购买vip按钮优先级：免费VIP > VIP首充优惠 > 正常购买）
    val hostFlag:Int?=0,// 是否是直播间管理员( 0 否 1是 )
    val cpLevel: Int?=0,// cp 等级 ( number 类型，默认 0(未组CP）
    //虚拟物品
    val starLightBalance: Int?=0, // 星光币
    val yellowDiamondsBalance:Int?=0,
    val micStatus:Int?=0,
    val inviteBindStatus:Int?=0,
    val showInviteEntrance:Int?=0,
    val charmIncomeEnable:Int?=0,
    val audioRoomEnable:Int?=0, // 是否开启语音房-数字
    val landingPage:String?="home", // "home":主页 "chat":聊天
)
