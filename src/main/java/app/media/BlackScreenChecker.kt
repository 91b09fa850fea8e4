/*
 * Looks for a uniform-colour picture in a 1v1 call by sampling pixels of both stream views. When
 * either frame matches, it saves both frames and requests a log upload. scheduleTimeout arms or
 * cancels a single delayed message on a main-looper Handler. When that message fires,
 * checkStreamViews reads the two views on the main thread and moves bitmap capture and analysis to
 * Util.runAsync, where isSolidColor decides and saveAndUpload writes the files.
 */
package app.media

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.os.Message
import app.call.T1v1CallManager
import pa.imageutil.FileIo
import app.message2.MessageSender
import zyx.unico.sdk.bean.IMAppLogInfo
import zyx.unico.sdk.bean.T1v1StatusInfo
import zyx.unico.sdk.tools.Util
import java.io.File

/**
 * BlackScreenChecker 黑屏检测器
 *
 * 在画面加入房间10s后，对画面进行截图分析
 * 分析每个画面的颜色是否相同（相同视为黑屏）
 * 如果存在黑屏画面，保存当前画面，并且提交日志记录为特殊日志
 */
public object BlackScreenChecker {

    val shared get() = this

    /**
     * The handler is created on first use. Its callback ignores the message contents, runs the
     * check for any message it receives, and returns true to mark the message handled.
     */
    private val mainHandler: Handler by lazy {
        Handler(Looper.getMainLooper()) handler@{ msg: Message ->
            checkStreamViews()
            return@handler true
        }
    }

    /**
     * 10S后当房间状态没有任何变动，会进入该回调
     * 该回调内截取双方的房间视图，分析结果后自动保存并上传日志
     */
    private fun checkStreamViews() {
        val zegoRemoteStreamView = T1v1CallManager.previewStreamView.getZegoStreamView()
        val zegoLocalStreamView = T1v1CallManager.localStreamView.getZegoStreamView()
        Util.runAsync {
            val remoteBitmap = zegoRemoteStreamView.getBitmap()
            val localBitmap = zegoLocalStreamView.getBitmap()
            Util.logDebug("BlackScreenChecker check [自身图像:${remoteBitmap?.byteCount}][对方图像:${localBitmap?.byteCount}] ")
            // If either capture is null nothing is saved, even when the other frame is solid.
            if (remoteBitmap == null || localBitmap == null) {
                return@runAsync
            }
            val selfBlack = isSolidColor(remoteBitmap)
            val otherBlack = isSolidColor(localBitmap)
            Util.logDebug("BlackScreenChecker selfBlack $selfBlack otherBlack $otherBlack")
            if (!selfBlack && !otherBlack) {
                return@runAsync
            }
            saveAndUpload(remoteBitmap, localBitmap)
        }
    }

    /**
     * 判断图片是否是无效图片（例如纯色）
     */
    private fun isSolidColor(bitmap: Bitmap): Boolean {
        // A zero-sized bitmap counts as not solid. Otherwise five pixels are compared for exact
        // ARGB equality: 10 px in from each corner plus the centre, which for 720x1280 means
        // (10,10), (710,1270) and (360,640) among them. Any uniform colour matches, not only
        // black.
        if (bitmap.width <= 0 || bitmap.height <= 0) {
            return false
        }
        val color1 = bitmap.getPixel(10, 10)
        val color2 = bitmap.getPixel(10, bitmap.height - 10)
        val color3 = bitmap.getPixel(bitmap.width - 10, 10)
        val color4 = bitmap.getPixel(bitmap.width - 10, bitmap.height - 10)
        val color5 = bitmap.getPixel(bitmap.width / 2, bitmap.height / 2)
        val isSolid = color1 == color2 && color1 == color3 && color1 == color4 && color1 == color5
        Util.logDebug("BlackScreenChecker 图片为纯色[$isSolid]")
        return isSolid
    }

    private fun saveAndUpload(remoteBitmap: Bitmap, localBitmap: Bitmap) {
        Util.logDebug("BlackScreenChecker saveAndUpload")
        val externalCacheDir = Util.appContext.getExternalCacheDir()
        val cacheDir = File(externalCacheDir?.parent, "files/appLog1v1Capture")
        if (!cacheDir.exists()) {
            cacheDir.mkdirs()
        }
        // This drops the milliseconds, so 12345678 becomes 12345000. Names carry only HH_mm_ss, so
        // a second save within the same second reuses the same file names.
        val mil = System.currentTimeMillis() / 1000 * 1000
        val timeStr = TimeUtils.formatMillisWithPattern(mil, "HH_mm_ss")

        val info = T1v1CallManager.callStatusLiveData.value
        val remoteFile = File(cacheDir, "selfR_${Util.getSelfUserInfo().id}_${timeStr}.png")
        if (!remoteFile.exists()) {
            remoteFile.createNewFile()
        }
        FileIo.saveBitmapAsJpeg(remoteFile, remoteBitmap, 30)

        val localFile = File(cacheDir, "otherR_${info?.memberId}_${timeStr}.png")
        if (!localFile.exists()) {
            localFile.createNewFile()
        }
        FileIo.saveBitmapAsJpeg(localFile, localBitmap, 30)
        Util.logDebug("BlackScreenChecker saveAndUpload bitmap saved")
        MessageSender.uploadLog(info?.memberId, "blackScreen")
        FamilyManager.uploadSelectedModules(IMAppLogInfo(type = "api#1v1#zego", remark = "blackScreen"));
        Util.logDebug("BlackScreenChecker saveAndUpload invoke LogRecordUtil silentlyUploadToService")
    }

    /**
     * 通话进入进行中状态视为开始，当前任务定时10S，当10S内没有取消
     * 便进行检测；再次进入进行中状态会重新计时10S，状态归零则取消
     */
    fun scheduleTimeout(info: T1v1StatusInfo?) {
        // Message 234 marks the one pending check. Removing it first makes a repeat status 3
        // restart the wait: status 3 at 0 s and again at 4 s gives one check at 14 s. Any other
        // status, or a null info, leaves the timer unchanged.
        if (info?.callStatus == 3) {
            mainHandler.removeMessages(234)
            mainHandler.sendEmptyMessageDelayed(234, 10 * 1000L)
        } else if (info?.callStatus == 0) {
            mainHandler.removeMessages(234)
        }
    }
}
