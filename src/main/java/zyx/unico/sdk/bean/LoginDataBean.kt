/*
 * Holds the login response, read through Gson with the JSON key "awardList" mapped onto
 * rewardList, and converts it to and from SelfUserInfo.
 */
package zyx.unico.sdk.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * remindBindPhone has no default, so every constructor call must pass it, even as null.
 */
data class LoginDataBean(
	var gender: Int=0,
	var id: Int=0,
	var nickName: String?=null,
  var phone: String?=null,
	var profilePicture: String?=null,
	var memberLevel: Int=0,
	var roomNo: Int=0,
	var sign: String?=null,
	var realNameStatus: Int=0,
	var superMember: Int=0,
	var token: String?=null,
	var firstFlag: Int = 0,
  var vipLevel: Int = 0,
	var financeLevel: Int?=0,
	var registerType: String? = "0",
	val pureBagFlag: Int = 0,
	val remindBindPhone: Int?, // 是否需要绑定手机号 1是 0否
	val awardGold: Int = 0, // 奖励的金额
	@SerializedName("awardList")
	var rewardList: List<RewardBean>? = null,
	var registerAward: ImageInfoV3? = null, // 注册奖励图标
	val channelSource: String = "",//渠道包名
	val feedbackFlag: Int = 1,// 反馈开关 0 关闭  1打开
	val appType: Int = 0,
) : Serializable {
  companion object {
	  /**
	   * Copies the identity and profile fields into SelfUserInfo: a null nickName or
	   * profilePicture becomes an empty string, and a null financeLevel becomes 0. Token, sign and
	   * the reward fields are not carried over.
	   */
	  fun convert(data: LoginDataBean) = SelfUserInfo(
		  id = data.id,
		  phone = data.phone,
		  roomNo = data.roomNo,
		  nickName = data.nickName ?: "",
		  profilePicture = data.profilePicture ?: "",
		  memberLevel = data.memberLevel,
		  realNameStatus = data.realNameStatus,
		  firstFlag = data.firstFlag,
		  gender = data.gender,
		  financeLevel = data.financeLevel ?: 0,
	  )

	  /**
	   * Every field not copied here takes its default, so token ends up null and registerType ends
	   * up "0".
	   */
	  fun from(data: SelfUserInfo) = LoginDataBean(
		  gender = data.gender,
		  id = data.id,
		  nickName = data.nickName,
		  phone = data.phone,
		  profilePicture = data.profilePicture,
		  memberLevel = data.memberLevel,
		  roomNo = data.roomNo,
		  realNameStatus = data.realNameStatus,
		  firstFlag = data.firstFlag,
		  remindBindPhone = data.remindBindPhone,
		  financeLevel = data.financeLevel,
	  )
  }
}
