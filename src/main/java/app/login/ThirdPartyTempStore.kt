/*
 * Writes and reads the avatar, nickname and gender under fixed keys in the "thirdTempInfo"
 * preference store. The getters never return null.
 */
package app.login

import zyx.unico.sdk.tools.Util

/**
 * 缓存第三方登录的头像、昵称和性别
 */
object ThirdPartyTempStore {

    val instance get() = this

    private const val SP_KEY = "thirdTempInfo"
    fun clearThirdPartyInfo() {
        Util.writePref("thirdAvatar", "", SP_KEY)
        Util.writePref("thirdNickname", "", SP_KEY)
        // 0 is both the cleared gender and the default from getThirdGender, so a cleared store and
        // one never written read the same.
        Util.writePref("thirdGender", 0, SP_KEY)
    }

    fun saveThirdPartyInfo(remoteUrl: String, nickname: String, gender: Int) {
        Util.writePref("thirdAvatar", remoteUrl, SP_KEY)
        Util.writePref("thirdNickname", nickname, SP_KEY)
        Util.writePref("thirdGender", gender, SP_KEY)
    }

    fun getThirdNickname(): String {
        return Util.readStringPref("thirdNickname", SP_KEY) ?: ""
    }

    fun getThirdAvatar(): String {
        return Util.readStringPref("thirdAvatar", SP_KEY) ?: ""
    }

    fun getThirdGender(): Int {
        return Util.readIntPref("thirdGender", 0, SP_KEY)
    }

}
