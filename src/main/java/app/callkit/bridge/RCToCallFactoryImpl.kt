package app.callkit.bridge

/** The RongCloud-call to app-call factory handed to CallKitManager by the IM layer. */
object RCToCallFactoryImpl
