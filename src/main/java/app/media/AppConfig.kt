/*
 * Holds the start-up init data and the account config derived from it, and exposes named settings
 * read from that config. setStartInitSysBean stores the init bean, replaces accountConfig from the
 * bean's sysAccountConfig signature text, then calls GrayscaleManager.init. The setting getters go
 * through findConfigItem, which scans accountConfig's configList on each read, so they always
 * reflect the latest call. Until a config with a matching item is set, or when a value fails to
 * parse, the getters fall back to a built-in default, an empty string or null. One shared instance
 * is reached through the companion's instance property.
 */
package app.media

import app.core.GrayscaleManager
import zyx.unico.sdk.basic.App
import zyx.unico.sdk.bean.AccountConfigBean
import zyx.unico.sdk.bean.AccountInfoBean
import zyx.unico.sdk.bean.ConfigItemBean
import zyx.unico.sdk.bean.StartInitSysBean
import zyx.unico.sdk.tools.Util

/** Server-side configuration items, read from the account config carried in the start-up init data. */
class AppConfig private constructor() {
    @JvmField var startInitSysBean: StartInitSysBean? = null
    @JvmField var accountConfig: AccountConfigBean? = null

    /**
     * Recomputed on each read, so it stays null until accountConfig holds a value.
     */
    val accountInfo: AccountInfoBean? get() = accountConfig?.ucAccount
    /**
     * Numeric settings share one pattern: a missing item, a null value or text that does not parse
     * gives the default. Here "90" gives 90 and "abc" gives 60.
     */
    val noReplyMessageInterval: Long get() = findConfigItem("NO_REPLYMESSAGE_INTERVAL")?.value?.let(String::toLongOrNull) ?: 60L
    val noReplyMessageSyncTime: Long get() = findConfigItem("NO_REPLYMESSAGE_SYNC_TIME")?.value?.let(String::toLongOrNull) ?: 5L
    /**
     * Flag pattern: the value must parse to exactly 1. An absent item maps to -1, so it reads
     * false, just like "0" or "2".
     */
    val nobleOpenEnabled: Boolean get() = (findConfigItem("NOBLE_OPEN_ENABLE")?.value?.let(String::toIntOrNull) ?: -1) == 1
    val fakeInviteEnabled: Boolean get() = (findConfigItem("FAKE_INVITE_ENABLE")?.value?.let(String::toIntOrNull) ?: -1) == 1
    /**
     * String settings return an empty string rather than null when the item or its value is
     * missing.
     */
    val notAutoAgreeAgreementChannels: String get() = findConfigItem("NOT_AUTO_AGREE_AGREEMENT_CHANNELS")?.value.orEmpty()
    val conversationListVersion: Int get() = findConfigItem("CONVERSATION_LIST_VERSION")?.value?.let(String::toIntOrNull) ?: 1
    val notReplyIntimacyScoreLimit: Int get() = findConfigItem("NOT_REPLY_INTIMACY_SCORE_LIMIT")?.value?.let(String::toIntOrNull) ?: 0
    val boyMatchDuration: Long get() = findConfigItem("BOY_MATCH_DURATION")?.value?.let(String::toLongOrNull) ?: 6000L
    /**
     * The fallback here is 0 rather than -1, but the result is the same: only a parsed 1 enables
     * it.
     */
    val openInstallEnabled: Boolean get() = (findConfigItem("OPEN_INSTALL_ENABLE")?.value?.let(String::toIntOrNull) ?: 0) == 1
    val callQuickMatchEnable: Int get() = findConfigItem("CALL_QUICK_MATCH_ENABLE")?.value?.let(String::toIntOrNull) ?: 0
    /**
     * Enabled only when the value parses to exactly 11, so "1" or "12" reads false.
     */
    val isRecommendAnchorFakeVideoEnabled: Boolean get() = (findConfigItem("RECOMMEND_ANCHOR_FAKE_VIDEO_VERSION")?.value?.let(String::toIntOrNull) ?: 0) == 11
    val svipCallBgUrl: String get() = findConfigItem("SVIP_CALL_BG_URL")?.value.orEmpty()
    val scriptBlackList: String get() = findConfigItem("SCRIPT_BLACK_LIST")?.value.orEmpty()
    val scriptCheckerEnable: Int get() = findConfigItem("SCRIPT_CHECKER_ENABLE")?.value?.let(String::toIntOrNull) ?: 0
    val dataFinderReportEnable: Int get() = findConfigItem("DATA_FINDER_REPORT_ENABLE")?.value?.let(String::toIntOrNull) ?: 1
    val scriptCheckerPromptText: String get() = findConfigItem("SCRIPT_CHECKER_PROMPT_TEXT")?.value.orEmpty()
    val shOpenUrl: String get() = findConfigItem("SH_OPEN_URL")?.value.orEmpty()
    val shOpenUrlType: String get() = findConfigItem("SH_OPEN_URL_TYPE")?.value.orEmpty()
    val femalePageTab: String get() = findConfigItem("FEMALE_PAGE_TAB")?.value ?: "recommend"
    /**
     * Shares its key with superRecommendFirstInterval. Only a value parsing to -1 disables it, so
     * a missing item or unparseable text reads true.
     */
    val isSuperRecommendFirstIntervalEnabled: Boolean get() = (findConfigItem("SUPER_RECOMMEND_FIRST_INTERVAL")?.value?.let(String::toIntOrNull) ?: 0) != -1
    /**
     * Parsed as Long from the same item, so "-1" yields -1 here rather than the default. A missing
     * or unparseable value gives 120000.
     */
    val superRecommendFirstInterval: Long get() = findConfigItem("SUPER_RECOMMEND_FIRST_INTERVAL")?.value?.let(String::toLongOrNull) ?: 120_000L
    val jallaLixSetLimit: Int get() = findConfigItem("CHAT_UP_SET_LIMIT")?.value?.let(String::toIntOrNull) ?: 5
    val t1v1ViolationCheckTimeMs: Long get() = findConfigItem("T1V1_VIOLATION_CHECK_TIME_MS")?.value?.let(String::toLongOrNull) ?: 20_000L
    val timeGiftPackReqInterval: Long get() = findConfigItem("TIME_GIFT_PACK_REQ_INTERVAL")?.value?.let(String::toLongOrNull) ?: 60_000L
    /**
     * Nullable, with no default: the raw value is returned. chatRoom reads through this getter.
     */
    val commonChatRoom: String? get() = findConfigItem("COMMON_CHAT_ROOM")?.value
    val msgTooManyUnreadCount: Int get() = findConfigItem("MSG_TOO_MANY_UNREAD_COUNT")?.value?.let(String::toIntOrNull) ?: 5
    val tpXyMp4: String get() = findConfigItem("TP_XY_MP4")?.value.orEmpty()
    val ufileVideoUploadMaxSize: Long get() = findConfigItem("UFILE_VIDEO_UPLOAD_MAX_SIZE")?.value?.let(String::toLongOrNull) ?: 10_240L
    /**
     * The value is parsed as Int and multiplied by 1000L, so the product is Long. "12" gives
     * 12000, and a missing item gives 8000.
     */
    val lantaRenInviteNewBoyTimeLimit: Long get() = (findConfigItem("VOICE_ROOM_INVITE_NEW_BOY_TIME_LIMIT")?.value?.let(String::toIntOrNull) ?: 8) * 1000L
    val lantaRenInviteOldBoyTimeLimit: Long get() = (findConfigItem("VOICE_ROOM_INVITE_OLD_BOY_TIME_LIMIT")?.value?.let(String::toIntOrNull) ?: 10) * 1000L
    val callTopTip: String? get() = findConfigItem("CALL_TOP_TIP")?.value

    /**
     * Order matters: startInitSysBean is stored first, and accountConfig is replaced with the
     * result of Util.fromJson2. Only then does GrayscaleManager.init run, so anything it reads
     * from this instance sees the new config.
     */
    fun setStartInitSysBean(bean: StartInitSysBean?) {
        startInitSysBean = bean
        // A null bean or a missing sysAccountConfig passes null to fromJson2. The previous
        // accountConfig is overwritten either way.
        accountConfig = Util.fromJson2(bean?.sysAccountConfig?.aseSignature, AccountConfigBean::class.java)
        GrayscaleManager.init(App.getInstance())
    }
    /**
     * Uses the same seconds-to-milliseconds scaling as the voice-room limits: the default 7
     * becomes 7000.
     */
    val firstPageInviteOldBoyTimeLimit: Long get() = (findConfigItem("FISRT_PAGE_INVITE_OLD_BOY_TIME_LIMIT")?.value?.let(String::toIntOrNull) ?: 7) * 1000L
    val isAnchorRecommendJallalixEnabled: Boolean get() = (findConfigItem("ANCHOR_RECOMMEND_JALLALIX_ENABLE")?.value?.let(String::toIntOrNull) ?: 0) == 1
    val isFraudTipEnabled: Boolean get() = (findConfigItem("FRAUD_TIP_ENABLE")?.value?.let(String::toIntOrNull) ?: 0) == 1
    val fateJallalixRecommendReqInterval: Long get() = findConfigItem("FATE_JALLALIX_RECOMMEND_REQ_INTERVAL")?.value?.let(String::toLongOrNull) ?: 300_000L
    val gameChatRoomId: String? get() = findConfigItem("GAME_CHAT_ROOM_ID")?.value
    val isGameTypeEnabled: Boolean get() = (findConfigItem("GAME_TYPE_ENABLE")?.value?.let(String::toIntOrNull) ?: 0) == 1
    val isGiftEffectV2Enabled: Boolean get() = (findConfigItem("GIFT_EFFECT_V2")?.value?.let(String::toIntOrNull) ?: 0) == 1
    val isGirlSeeBoyResortEnabled: Boolean get() = (findConfigItem("GIRL_SEE_BOY_RESORT_ENABLE")?.value?.let(String::toIntOrNull) ?: 0) == 1
    val conversationListVersionMiyou: Int get() = findConfigItem("CONVERSATION_LIST_VERSION_MIYOU")?.value?.let(String::toIntOrNull) ?: 1
    val isGlamourStartTaskEnabled: Boolean get() = (findConfigItem("GLAMOUR_START_TASK_ENABLE")?.value?.let(String::toIntOrNull) ?: 0) == 1
    val conversationListVersionDratenix: Int get() = findConfigItem("CONVERSATION_LIST_VERSION_DRATENIX")?.value?.let(String::toIntOrNull) ?: 1
    val h5ActivityHost: String get() = findConfigItem("H5_ACTIVITY_HOST")?.value.orEmpty()
    val isCpRankingEnabled: Boolean get() = (findConfigItem("CP_RANKING_ENABLE")?.value?.let(String::toIntOrNull) ?: 0) == 1
    val isHdGiftTabEnabled: Boolean get() = (findConfigItem("HD_GIFT_TAB_ENABLE")?.value?.let(String::toIntOrNull) ?: 0) == 1
    val isChatFraudTipDisable: Boolean get() = (findConfigItem("CHAT_FRAUD_TIP_DISABLE")?.value?.let(String::toIntOrNull) ?: 0) == 1
    val hideDynamicChannelKey: String? get() = findConfigItem("HIDE_DYNAMIC_CHANNEL_KEY")?.value
    /**
     * Falls back to a fixed id when the item is absent or not an integer.
     */
    val customerMemberId: Int get() = findConfigItem("CUSTOMER_MEMBER_ID")?.value?.let(String::toIntOrNull) ?: 19496
    /**
     * The value is split on "#" and checked for the exact token "109". "108#109" gives true,
     * "1090" gives false, and a missing item gives false.
     */
    val isHideQqEnter: Boolean get() = findConfigItem("HIDE_QQ_ENTER")?.value?.split("#")?.contains("109") == true
    val isHideWxEnter: Boolean get() = findConfigItem("HIDE_WX_ENTER")?.value?.split("#")?.contains("109") == true
    val enableNativeTryCatch: Int get() = findConfigItem("ENABLE_NATIVE_TRY_CATCH")?.value?.let(String::toIntOrNull) ?: 0
    val hobbyCountLimit: Int get() = findConfigItem("HOBBY_COUNT_LIMIT")?.value?.let(String::toIntOrNull) ?: 10
    val firstPageInviteNewBoyTimeLimit: Long get() = (findConfigItem("FISRT_PAGE_INVITE_NEW_BOY_TIME_LIMIT")?.value?.let(String::toIntOrNull) ?: 5) * 1000L
    val homeBannerPosition: Int get() = findConfigItem("HOME_BANNER_POSITION")?.value?.let(String::toIntOrNull) ?: 5
    val homeHgText: String? get() = findConfigItem("HOME_HG_TEXT")?.value
    val jallalixHideTime: Int get() = findConfigItem("JALLALIX_HIDE_TIME")?.value?.let(String::toIntOrNull) ?: 0
    val isHomeTodayFateDisabled: Boolean get() = (findConfigItem("HOME_TODAY_FATE_DISABLE")?.value?.let(String::toIntOrNull) ?: 0) == 1
    val isHomeVideoButton: Boolean get() = (findConfigItem("HOME_VIDEO_BUTTON")?.value?.let(String::toIntOrNull) ?: 0) == 1
    val isInviteActivity: Boolean get() = (findConfigItem("INVITE_ACTIVITY")?.value?.let(String::toIntOrNull) ?: 0) == 1
    val notRequestReadPhoneStateChannels: String get() = findConfigItem("NOT_REQUEST_READ_PHONE_STATE_CHANNELS")?.value.orEmpty()
    val callInviteOrderMinLimit: Int get() = findConfigItem("CALL_INVITE_ORDER_MIN_LIMIT")?.value?.let(String::toIntOrNull) ?: 3
    val interceptorMessages: String? get() = findConfigItem("INTERCEPTOR_MESSAGES")?.value
    /**
     * Alias of commonChatRoom; both read COMMON_CHAT_ROOM.
     */
    val chatRoom: String? get() = commonChatRoom
    val isCallRefuseRemindWuraoEnabled: Boolean get() = (findConfigItem("CALL_REFUSE_REMIND_WURAO_ENABLE")?.value?.let(String::toIntOrNull) ?: 0) == 1
    val keyPolicyText4: String get() = findConfigItem("KEY_POLICY_TEXT4")?.value.orEmpty()
    val isCallVoiceEnabled: Boolean get() = (findConfigItem("CALL_VOICE_ENABLE")?.value?.let(String::toIntOrNull) ?: 0) == 1
    val malePageTab: String get() = findConfigItem("MALE_PAGE_TAB")?.value ?: "recommend_face"
    val commonFakeRecommendIntervalV2: Long get() = findConfigItem("COMMON_FAKE_RECOMMEND_INTERVAL_V2")?.value?.let(String::toLongOrNull) ?: 180_000L
    val memberVideoNumLimit: Int get() = findConfigItem("MEMBER_VIDEO_NUM_LIMIT")?.value?.let(String::toIntOrNull) ?: 1
    val appBackgroundTipTime: Int get() = findConfigItem("APP_BACKGROUND_TIP_TIME")?.value?.let(String::toIntOrNull) ?: 10
    val isMessageQuickMatchEnabled: Boolean get() = (findConfigItem("MESSAGE_QUICK_MATCH_ENABLE")?.value?.let(String::toIntOrNull) ?: 0) == 1
    val commonJallalixV3Interval: Long get() = findConfigItem("COMMON_CHATUPV3_INTERVAL")?.value?.let(String::toLongOrNull) ?: 0L
    val isMessageRedPoint: Boolean get() = (findConfigItem("MESSAGE_RED_POINT")?.value?.let(String::toIntOrNull) ?: 0) == 1
    /**
     * Defaults to the text "{}" rather than an empty string.
     */
    val mournColorRemovalConfig: String get() = findConfigItem("MOURN_COLOR_REMOVAL_CONFIG")?.value ?: "{}"
    val exposureCardShowtime: Long get() = findConfigItem("EXPOSURE_CARD_SHOWTIME")?.value?.let(String::toLongOrNull) ?: 5_000L

    /**
     * Runs a linear scan on every call and returns the first item whose type equals the argument.
     * A duplicated type therefore resolves to its first entry. It returns null when accountConfig
     * or configList is null or nothing matches, and a null argument matches an item whose type is
     * null.
     */
    fun findConfigItem(type: String?): ConfigItemBean? = accountConfig?.configList?.firstOrNull { it.type == type }

    companion object {
        @JvmStatic
        val instance: AppConfig get() = Holder.sharedInstance

        /**
         * The private constructor runs once, when Holder is first initialized. JVM class
         * initialization makes that construction lazy and single even across threads.
         */
        object Holder { val sharedInstance = AppConfig() }
    }
}
