/*
 * Heartbeat modes, each with the integer sent as busType.
 */
package app.cache

enum class HeartbeatMode(val value: Int) {
    Normal(0),
    T1v1Calling(1),
    T1v1ReceiverMatching(2),
    T1v1SenderFateMatching(3),
    LivingAnchor(10),
    LivingUser(11),
    TpRoom(12)
}
