package app.profile.status

import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.tools.Util

/**
 * 用户状态文本格式化工具
 * 统一管理用户状态相关的文本转换和颜色选择逻辑
 */
object UserStatusFormatter {
    /**
     * 获取人脸实名状态文本
     * @param realPersonStatus 实名状态：0=未认证, 1=已认证, 2=审核中
     * @param premiumAvatarStatus 头像质量状态：0=普通, 1=优质
     * @return 格式化后的状态文本，如 "(已认证)", "(审核中)", "(优质)", "(未认证)"
     */
    fun getPersonStatusLabel(realPersonStatus: Int, premiumAvatarStatus: Int): String {
        // Avatar quality only matters when realPersonStatus is 1; any unknown value shows as
        // unverified.
        return when (realPersonStatus) {
            1 -> { // 已实名
                if (premiumAvatarStatus == 1) {
                    "(优质)"
                } else {
                    "(已认证)"
                }
            }
            2 -> "(审核中)" // 审核中
            else -> { // 未实名或其他状态
                "(未认证)"
            }
        }
    }

    /**
     * 获取实名认证状态文本
     * @param realNameStatus 实名状态：0=未认证, 1=认证中, 2=已认证, 3=认证失败
     * @return 格式化后的状态文本，如 "(已认证)", "(认证中)", "(认证失败)", "(未认证)"
     */
    fun getRealNameStatusLabel(realNameStatus: Int): String {
        // Values outside 1..3, negatives included, fall through to unverified.
        return when (realNameStatus) {
            1 -> "(认证中)"
            2 -> "(已认证)"
            3 -> "(认证失败)"
            else -> "(未认证)"
        }
    }

    /**
     * 获取绑定状态文本
     * @param flag 绑定标志：0=未绑定, 非0=已绑定
     * @return 绑定状态文本
     */
    fun getBindStatusText(flag: Int): String {
        // Any non-zero flag, negative included, counts as bound.
        return Util.getStringRes(if (flag != 0) R.string.bound else R.string.go_bind)
    }

    /**
     * 获取状态文本颜色
     * @param realPersonStatus 实名状态
     * @param premiumAvatarStatus 头像质量状态
     * @return 颜色值，如 "#FF5475", "#323333"
     */
    fun getStatusColor(realPersonStatus: Int, premiumAvatarStatus: Int): String {
        // Pink only where getPersonStatusLabel shows premium, e.g. (1, 1); (2, 1) stays grey.
        return if (realPersonStatus == 1 && premiumAvatarStatus == 1) {
            "#FF5475" // 优质用户粉色
        } else {
            "#323333" // 普通灰色
        }
    }
}
