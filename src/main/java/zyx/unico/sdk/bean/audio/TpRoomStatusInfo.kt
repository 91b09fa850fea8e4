/*
 * Holds a versioned room snapshot with its seats and kick and mute flags.
 */
package zyx.unico.sdk.bean.audio

data class TpRoomStatusInfo(
    val timestamp: Long, //版本号
    val lantaRenZegoId: String,
    val micList: List<SeatInfo>,
    val kickOutFlag: Int?, //1:被踢
    val muteFlag: Int?, //1:被禁言
    val applyStatus: Int?,
) {
    /**
     * Kick and mute tags print only when the flag is 1; applyStatus never prints.
     */
    override fun toString(): String {
        return "" +
            "[版本:$timestamp]" +
            "[ID:$lantaRenZegoId]" +
            "[座位:$micList]${if (kickOutFlag == 1) "[被踢]" else ""}${if (muteFlag == 1) "[被禁言]" else ""}"
    }

    companion object {
        /**
         * Empty status: given timestamp, empty ID, no seats, all flags 0.
         */
        fun none(timestamp: Long): TpRoomStatusInfo {
            return TpRoomStatusInfo(timestamp, "", listOf(), 0, 0, 0)
        }
    }
}
