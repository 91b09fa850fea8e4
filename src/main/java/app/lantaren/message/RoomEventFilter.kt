/*
 * Tells whether a method name is one of the handled room events.
 */
package app.lantaren.message

/**
 * 房间事件过滤器
 */
object RoomEventFilter {
    fun isRoomEvent(method: String): Boolean {
        return RoomMessage.eventNames.contains(method)
    }
}
