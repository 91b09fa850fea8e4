/*
 * Enumerates playback events: error, rendering start, completion, resume and pause.
 */
package app.videoplayer

enum class PlayerEvent{
    ON_ERROR,
    ON_RENDERING_START,
    ON_COMPLETION,
    ON_RESUME,    ///  视频恢复播放
    ON_PAUSE,     ///  视频停止播放
}
