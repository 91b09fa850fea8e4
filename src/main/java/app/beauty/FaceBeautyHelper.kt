/*
 * Sets up FaceUnity beauty support. init prepares the preference store and the shared
 * BeautyParameterModel. createRenderer builds an FURenderer on the application context and copies
 * the current model values into it. loadFaceUnity and isFaceUnityReady start and query loading of
 * the FaceUnity native library through ResourceLoader. applyBeautyParams reads every value from
 * BeautyParameterModel, so that model should be initialised through init before renderers are
 * created. It can also be called again on an existing renderer to push the latest stored values.
 */
package app.beauty

import android.content.Context
import app.zenriro.EntryId
import app.wallet.events.ResourceLoader
import com.faceunity.FURenderer
import com.faceunity.fulivedemo.entity.BeautyParameterModel
import com.faceunity.utils.PreferenceUtil
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.tools.Util

/**
 * 美颜功能初始化和管理帮助类。
 */
object FaceBeautyHelper {

    /**
     * Returns the object itself, for callers that use instance-style access.
     */
    val instance get() = this

    /**
     * 全局初始化美颜偏好设置和参数模型。
     *
     * @param context 全局上下文。
     */
    fun init(context: Context) {
        PreferenceUtil.init(context)
        BeautyParameterModel.init()
    }

    /**
     * 创建并初始化 FaceUnity 渲染器。
     *
     * @return [FURenderer] 实例。
     */
    fun createRenderer(): FURenderer {
        // Builder settings are fixed here: up to four faces, with the texture type, external input
        // type and image orientation passed as the numeric codes shown.
        val renderer = FURenderer.Builder(Util.appContext)
            .maxFaces(4)
            .inputTextureType(0)
            .setExternalInputType(1)
            .inputImageOrientation(0)
            .build()

        // The renderer already carries the stored beauty values when it is returned.
        applyBeautyParams(renderer)

        return renderer
    }

    /**
     * 异步加载 FaceUnity 相关 SO 资源。
     *
     * @param callback 资源加载完成后的回调。
     */
    fun loadFaceUnity(callback: (Any) -> Unit) {
        // Completion is forwarded to callback with a new Any(), which has no content to read; the
        // caller only learns that loading finished.
        ResourceLoader.instance.loadResource(EntryId.SO_FACE_UNITY) {
            callback(Any())
        }
    }

    /**
     * 将美颜参数应用到 FU 渲染器。
     *
     * @param renderer [FURenderer] 实例。
     */
    fun applyBeautyParams(renderer: FURenderer) {
        // 磨皮
        renderer.onBlurLevelSelected(BeautyParameterModel.getValue(R.id.beauty_box_blur_level))
        // 美白
        renderer.onColorLevelSelected(BeautyParameterModel.getValue(R.id.beauty_box_color_level))
        // 红润
        renderer.onRedLevelSelected(BeautyParameterModel.getValue(R.id.beauty_box_red_level))
        // 去眼袋
        renderer.setRemovePouchStrength(BeautyParameterModel.getValue(R.id.beauty_box_pouch))
        // 去法令纹
        renderer.setRemoveNasolabialFoldsStrength(BeautyParameterModel.getValue(R.id.beauty_box_nasolabial))
        // 亮眼
        renderer.onEyeBrightSelected(BeautyParameterModel.getValue(R.id.beauty_box_eye_bright))
        // 美牙
        renderer.onToothWhitenSelected(BeautyParameterModel.getValue(R.id.beauty_box_tooth_whiten))
        // 大眼
        renderer.onEyeEnlargeSelected(BeautyParameterModel.getValue(R.id.beauty_box_eye_enlarge))
        // 瘦脸
        renderer.onCheekThinningSelected(BeautyParameterModel.getValue(R.id.beauty_box_cheek_thinning))
        // 窄脸
        renderer.onCheekNarrowSelected(BeautyParameterModel.getValue(R.id.beauty_box_cheek_narrow))
        // V脸
        renderer.onCheekVSelected(BeautyParameterModel.getValue(R.id.beauty_box_cheek_v))
        // 小脸
        renderer.onCheekSmallSelected(BeautyParameterModel.getValue(R.id.beauty_box_cheek_small))
        // 下巴
        renderer.onIntensityChinSelected(BeautyParameterModel.getValue(R.id.beauty_box_intensity_chin))
        // 额头
        renderer.onIntensityForeheadSelected(BeautyParameterModel.getValue(R.id.beauty_box_intensity_forehead))
        // 鼻子
        renderer.onIntensityNoseSelected(BeautyParameterModel.getValue(R.id.beauty_box_intensity_nose))
        // 嘴巴
        renderer.onIntensityMouthSelected(BeautyParameterModel.getValue(R.id.beauty_box_intensity_mouth))
        // 开眼角
        renderer.setCanthusIntensity(BeautyParameterModel.getValue(R.id.beauty_box_canthus))
        // 眼距
        renderer.setEyeSpaceIntensity(BeautyParameterModel.getValue(R.id.beauty_box_eye_space))
        // 眼睛角度
        renderer.setEyeRotateIntensity(BeautyParameterModel.getValue(R.id.beauty_box_eye_rotate))
        // 长鼻
        renderer.setLongNoseIntensity(BeautyParameterModel.getValue(R.id.beauty_box_long_nose))
        // 人中
        renderer.setPhiltrumIntensity(BeautyParameterModel.getValue(R.id.beauty_box_philtrum))
        // 微笑
        renderer.setSmileIntensity(BeautyParameterModel.getValue(R.id.beauty_box_smile))

        // 滤镜
        val filterName = BeautyParameterModel.sFilter?.name ?: "origin"
        // Falls back in two steps: no selected filter gives the name origin, and no level map or
        // no entry for that name gives 0.4. For example, with sFilter null and no origin entry,
        // the renderer gets origin at 0.4.
        val filterLevel = BeautyParameterModel.sFilterLevel?.get(filterName) ?: 0.4f
        renderer.onFilterNameSelected(filterName)
        renderer.onFilterLevelSelected(filterLevel)
    }

    /**
     * 检查 FaceUnity 资源是否已就绪。
     *
     * @return 资源加载完成返回 true。
     */
    fun isFaceUnityReady(): Boolean {
        // Uses the same entry id that loadFaceUnity loads.
        return ResourceLoader.instance.isResourceReady(EntryId.SO_FACE_UNITY)
    }
}
