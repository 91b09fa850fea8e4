package app.media

import android.content.Context
import android.graphics.Bitmap

/**
 * 对 [BlurProcessor] 的轻量包装：创建时配置一次，之后可反复模糊。
 */
class BitmapBlur private constructor(
    context: Context,
    width: Int,
    height: Int,
    sampleFactor: Int,
    private val blurRadius: Float,
    saturation: Float,
) {

    /** 底层模糊处理器，创建后立即按尺寸与降采样倍数配置。 */
    private val blurEngine: BlurProcessor = BlurProcessor.createWithSaturation(
        context = context,
        parallelCount = 1,
        saturation = saturation,
    ).also {
        // Size and sample factor are fixed here once, so every blur call reuses them; a different
        // size needs a new instance from create.
        it.configure(width, height, sampleFactor)
    }

    /**
     * 对 [source] 做模糊，结果通过 [callback] 回调出去。
     *
     * @param source 原始 Bitmap
     * @param callback 处理结果回调，结果可能为 null
     */
    fun blur(source: Bitmap, callback: (Bitmap?) -> Unit) {
        // The callback gets whatever the engine delivers, which may be null; blurAsync decides
        // which thread it runs on.
        blurEngine.blurAsync(source, blurRadius) { callback(it) }
    }

    /**
     * 释放底层处理器。
     */
    fun release() {
        blurEngine.releaseAll()
    }

    /**
     * The constructor is private, so create is the only way to build an instance.
     */
    companion object {

        /**
         * 创建一个新的 [BitmapBlur]。
         *
         * @param context 上下文
         * @param width 目标宽度（Px）
         * @param height 目标高度（Px）
         * @param sampleFactor 降采样倍数
         * @param blurRadius 模糊半径
         * @param saturation 饱和度
         */
        fun create(
            context: Context,
            width: Int,
            height: Int,
            sampleFactor: Int,
            blurRadius: Float,
            saturation: Float,
        ): BitmapBlur = BitmapBlur(
            context = context,
            width = width,
            height = height,
            sampleFactor = sampleFactor,
            blurRadius = blurRadius,
            saturation = saturation,
        )
    }
}
