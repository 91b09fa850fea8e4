package image

/** Turns an image URL into the URL of a resized (and optionally blurred) copy. */
interface ImageUrlProcessor {

    enum class ScaleType { BASED_ON_WIDTH, BASED_ON_HEIGHT, BASED_ON_WIDTH_HEIGHT }

    fun process(url: String, width: Int, height: Int, blurRadius: Int, scaleType: ScaleType): String
}
