package app.call

import app.api.ApiService
import app.api.RequestHolder
import app.media.LogUploader

object HostInviteApi {

    /**
     * Keeps userId and cancelType only so both log lines can name the request.
     */
    private class HostInviteCallback(
        private val userId: Int,
        private val cancelType: Int,
    ) : RequestHolder<Any>() {
        override fun onSuccess(t: Any?) {
            LogUploader.logRecord("appLog1v1", "1v1 UI 邀请忙碌主播. api 成功 [uid:${userId}] [关闭type:${cancelType}]")
        }
        override fun onFailure(e: Throwable) {
            // super keeps the base failure handling before the failure is logged.
            super.onFailure(e)
            LogUploader.logRecord("appLog1v1", "1v1 UI 邀请忙碌主播. api 失败 [uid:${userId}] [关闭type:${cancelType}]")
        }
    }

    /**
     * 邀请忙碌主播，cancelType 为关闭类型
     */
    fun cancelHostInvite(userId: Int, roomId: Int, cancelType: Int) {
        LogUploader.logRecord("appLog1v1", "1v1 UI 邀请忙碌主播. [uid:${userId}] [关闭type:${cancelType}]")
        // cancelInvite takes cancelType first, then userId and roomId, unlike this method's
        // parameter order.
        ApiService.instance().cancelInvite(cancelType, userId, roomId, HostInviteCallback(userId, cancelType))
    }
}
