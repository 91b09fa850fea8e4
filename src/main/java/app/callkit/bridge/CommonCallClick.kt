package app.callkit.bridge

/** The call-click handler handed to CallKitManager by the IM layer. */
object CommonCallClick
