/*
 * Singleton hook for the Zego engine's custom video processing. The engine's onStart and onStop
 * drive processState. onStart moves it to 1 once a FaceUnity renderer's surface is set up, either
 * by reusing the existing renderer or by loading one through FaceBeautyHelper. onStop moves it to
 * 2 after destroying that surface. While the state is 1, each captured texture is run through the
 * renderer and the result is sent back to the engine. With no renderer, or under one package name,
 * textures are sent back unchanged.
 */
package app.video4

import android.content.Context
import android.util.Log
import app.beauty.BeautyDialog
import app.beauty.FaceBeautyHelper
import com.faceunity.FURenderer
import com.quaratia.xiaohuanle.R
import im.zego.zegoexpress.ZegoExpressEngine
import im.zego.zegoexpress.callback.IZegoCustomVideoProcessHandler
import im.zego.zegoexpress.constants.ZegoPublishChannel
import zyx.unico.sdk.tools.Util

class BeautyVideoFilter private constructor() :IZegoCustomVideoProcessHandler() {
    private var renderer: FURenderer? = null

    companion object {
        /**
         * Created lazily on first requireInstance, so every caller shares one renderer and one
         * state.
         */
        private val instance by lazy { BeautyVideoFilter() }
        fun requireInstance() = instance
    }

    /**
     * Updated from the renderer after every processed frame, and reset to 0 by onStop.
     */
    private var trackedFaceCount = 0
    private var beautificationOn = true

    /**
     * 状态值，0：未创建FURenderer对应GLSurface，1：已创建，2：已释放
     */
    private var processState = 0

    /**
     * 采集到的未处理视频帧回调
     * @param textureID 原始视频帧纹理 ID
     * @param width 视频帧纹理宽度
     * @param height 视频帧纹理高度
     * @param referenceTimeMillisecond 视频帧时间戳
     * @param channel  推流通道。
     */
    override fun onCapturedUnprocessedTextureData(
        textureID: Int,
        width: Int,
        height: Int,
        referenceTimeMillisecond: Long,
        channel: ZegoPublishChannel
    ) {
        // This pass-through comes before the state check, so frames keep flowing even before
        // onStart or while FaceUnity is still loading.
        if (renderer==null||Util.appContext.packageName=="com.dotc.huanxi") {
            ZegoExpressEngine.getEngine().sendCustomVideoProcessedTextureData(
                textureID, width, height, referenceTimeMillisecond
            )
            return
        }
        // Once a renderer exists, frames arriving while the state is 0 or 2 are dropped rather
        // than forwarded.
        if(processState!=1){
            return
        }
        val newTextureID = renderer!!.onDrawFrame(textureID, width, height)
        trackedFaceCount = renderer?.getTrackedFaceCount() ?: 0
        ZegoExpressEngine.getEngine().sendCustomVideoProcessedTextureData(
            newTextureID, width, height, referenceTimeMillisecond
        )
    }

    override fun onStart(channel: ZegoPublishChannel?) {
        Log.d("VideoFilterByProcess2", "onStart, threadName:${Thread.currentThread().name}")
        super.onStart(channel)

        if(Util.appContext.packageName=="com.dotc.huanxi"){
            return
        }

        // A repeated onStart while already running is ignored; otherwise the state goes back to 0
        // so the async load below may finish.
        if (processState == 1) return
        processState = 0
        // An existing renderer only needs its surface recreated after a stop, and no reload
        // happens.
        renderer?.run {
            onSurfaceCreated()
            processState = 1
            return
        }
        FaceBeautyHelper.loadFaceUnity {
            // The load is asynchronous. If onStop has set the state to 2 before it completes, no
            // renderer is created.
            if (processState == 0) {
                renderer = FaceBeautyHelper.createRenderer()
                renderer?.onSurfaceCreated()
                // Applies the flag last given to setBeautificationOn, even if that call came
                // before this renderer existed.
                renderer?.setBeautificationOn(beautificationOn)
                processState = 1
            }
        }

    }

    override fun onStop(channel: ZegoPublishChannel?) {
        Log.d("VideoFilterByProcess2", "onStop, threadName:${Thread.currentThread().name}")
        super.onStop(channel)
        if(Util.appContext.packageName=="com.dotc.huanxi"){
            return
        }
        // A repeated stop is ignored; otherwise frames are blocked first, and then the surface is
        // destroyed.
        if (processState == 2) return
        processState = 2
        renderer?.onSurfaceDestroyed()
        trackedFaceCount = 0
    }

    fun getRenderer(): FURenderer? = renderer

    fun getTrackedFaceCount(): Int = trackedFaceCount


    /**
     * Without a renderer, only a toast is shown instead of the dialog.
     */
    fun openPanel(context: Context) {
        getRenderer()?.run {
            BeautyDialog.Builder(context)
                .withRenderer(this)
                .show()
        } ?: Util.showToastRes(R.string.face_unity_downloading)
    }

    fun setBeautificationOn(isOn: Boolean) {
        getRenderer()?.setBeautificationOn(isOn)
        // Kept locally as well, so a renderer created later in onStart picks up this value.
        beautificationOn = isOn
    }
}
