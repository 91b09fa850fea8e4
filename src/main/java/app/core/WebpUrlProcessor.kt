/*
 * Rewrites http(s) image URLs by adding iopcmd query commands for WebP conversion, thumbnail
 * scaling and blur; other URLs are returned unchanged.
 */
package app.core

import image.ImageUrlProcessor

/**
 * 图片URL的处理器
 */
object WebpUrlProcessor : ImageUrlProcessor {

    override fun process(
        url: String,
        width: Int,
        height: Int,
        blurRadius: Int,
        scaleType: ImageUrlProcessor.ScaleType
    ): String {
        var url = url
        if (!url.startsWith("http", true)) {
            return url
        }
        if (width != 0 && height != 0 && blurRadius != 0) {
            val sb = StringBuilder(url)
            // Uses & if the URL already has a query string, otherwise starts one with ?.
            if (sb.contains("?")) {
                sb.append("&iopcmd=convert")
            } else {
                sb.append("?iopcmd=convert")
            }
            sb.append("&dst=webp")
            if (width > 0 && height > 0) {
                //压缩图
                sb.append("|iopcmd=thumbnail")
                // Any other scale type adds no type field but still appends width and height.
                when (scaleType) {
                    //按照宽度的参考变化缩放
                    ImageUrlProcessor.ScaleType.BASED_ON_WIDTH -> sb.append("&type=4")
                    //按照高度的参考变化缩放
                    ImageUrlProcessor.ScaleType.BASED_ON_HEIGHT -> sb.append("&type=5")
                    //根据实际比例伸缩到指定的width和height
                    ImageUrlProcessor.ScaleType.BASED_ON_WIDTH_HEIGHT -> sb.append("&type=8")
                    else -> {}
                }
                sb.append("&width=")
                    .append(width)
                    .append("&height=")
                    .append(height)
            }
            if (blurRadius > 0) {
                //添加模糊
                sb.append("|iopcmd=blur&type=2&radius=" + blurRadius + "&sigma=" + blurRadius / 2)
            }
            url = sb.toString()
        }
        return url
    }
}
