/*
 * Sends a cancelInvite request for a host, identified by user id and room id, with a cancel type.
 * A log record is written before the request, and another when it succeeds or fails.
 */
package app.call

import app.api.RequestHolder
import app.api.empty
import app.media.FamilyManager

object HostInviteApi {

    /**
     * userId and cancelType are kept only so the result log lines can name them.
     */
    private class HostInviteCallback(
        private val userId: Int,
        private val cancelType: Int,
    ) : RequestHolder<Any?>() {
        override fun onSuccess(t: Any?) {
            FamilyManager.logRecord("appLog1v1", "1v1 UI 邀请忙碌主播. api 成功 [uid:${userId}] [关闭type:${cancelType}]")
        }
        override fun onFailure(e: Throwable) {
            // The base RequestHolder failure handling runs before the failure is logged.
            super.onFailure(e)
            FamilyManager.logRecord("appLog1v1", "1v1 UI 邀请忙碌主播. api 失败 [uid:${userId}] [关闭type:${cancelType}]")
        }
    }

    /**
     * 邀请忙碌主播，cancelType 为关闭类型
     */
    fun cancelHostInvite(userId: Int, roomId: Int, cancelType: Int) {
        FamilyManager.logRecord("appLog1v1", "1v1 UI 邀请忙碌主播. [uid:${userId}] [关闭type:${cancelType}]")
        empty().cancelInvite(cancelType, userId, roomId, HostInviteCallback(userId, cancelType))
    }
}
