package app.videoplayer

/**
 * 播放器视频画面缩放方式
 */
enum class ResizeMode{

    /**
     * 根据手势缩放画面，可整体平移
     */
    RESIZE_MODE_ZOOM,

    /**
     * 让视频的每一帧都能完全显示，长边顶满屏，短边等比缩放
     */
    RESIZE_MODE_FIT,

    /**
     * 固定视频画面的宽度，视频画面高度将根据比例缩放
     */
    RESIZE_MODE_FIXED_WIDTH,

    /**
     * 固定视频画面的高度，视频画面宽度将根据比例缩放
     */
    RESIZE_MODE_FIXED_HEIGHT,

    /**
     * 让视频的每一帧都能完全充满窗口，可能会裁剪视频的一部分
     */
    RESIZE_MODE_FILL

}
