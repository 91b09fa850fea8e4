/*
 * Exposes the user's Alipay and bank-card bind flags and the real-name and face-verification
 * statuses as LiveData. Each value is a Transformations.map over one of UserManager's shared
 * sources, chargeData or userInfo, so it updates whenever that source emits, and the mapping runs
 * only while the result is observed. The companion's extract functions hold the mappings, using 0
 * where the user info is missing.
 */
package app.profile.status

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import app.cache.UserManager
import zyx.unico.sdk.bean.ChargeDataBean
import zyx.unico.sdk.bean.SelfUserInfo

/**
 * 用户状态统一管理ViewModel
 * 集中管理支付宝绑定、银行卡绑定、实名认证、人脸识别等状态
 *
 * 状态来源：
 * - ChargeDataBean: 支付宝绑定标志、银行卡绑定标志
 * - SelfUserInfo: 实名认证状态、人脸识别状态
 */
class UserStatusViewModel : ViewModel() {
    /**
     * 支付宝绑定标志
     * 0=未绑定, 非0=已绑定
     */
    val zfbBindFlag: LiveData<Int?> =
        Transformations.map(UserManager.instance.chargeData, ::extractZfbBindFlag)

    /**
     * 银行卡绑定标志
     * 0=未绑定, 非0=已绑定
     */
    val bankBindFlag: LiveData<Int?> =
        Transformations.map(UserManager.instance.chargeData, ::extractBankBindFlag)

    /**
     * 人脸识别状态
     * realPersonStatus: 0=未实名, 1=已实名, 2=审核中
     * premiumAvatarStatus: 0=普通, 1=优质
     */
    val personAndAvatarStatus: LiveData<Pair<Int, Int>> =
        Transformations.map(UserManager.instance.userInfo, ::extractPersonAndAvatarStatus)

    /**
     * 实名认证状态
     * realNameStatus: 0=未认证, 1=认证中, 2=已认证, 3=认证失败
     */
    val realNameStatus: LiveData<Int> =
        Transformations.map(UserManager.instance.userInfo, ::extractRealNameStatus)

    companion object {

        /**
         * 从ChargeDataBean提取支付宝绑定标志
         */
        private fun extractZfbBindFlag(chargeData: ChargeDataBean): Int? {
            // A null flag passes straight through, so observers must handle it before calling
            // UserStatusFormatter.getBindStatusText.
            return chargeData.bindZfbFlag
        }

        /**
         * 从ChargeDataBean提取银行卡绑定标志
         */
        private fun extractBankBindFlag(chargeData: ChargeDataBean): Int? {
            return chargeData.bindBankFlag
        }

        /**
         * 从SelfUserInfo提取实名认证状态
         */
        private fun extractRealNameStatus(userInfo: SelfUserInfo?): Int {
            // Null user info reads as 0, which is shown as unverified.
            return userInfo?.realNameStatus ?: 0
        }

        /**
         * 从SelfUserInfo提取人脸识别状态
         * 返回Pair(实名状态, 头像质量状态)
         */
        private fun extractPersonAndAvatarStatus(userInfo: SelfUserInfo?): Pair<Int, Int> {
            // Example: realPersonStatus 1 and premiumAvatarStatus 1 give Pair(1, 1), which
            // UserStatusFormatter labels "(优质)" in pink.
            return Pair(
                userInfo?.realPersonStatus ?: 0,
                userInfo?.premiumAvatarStatus ?: 0
            )
        }
    }
}
