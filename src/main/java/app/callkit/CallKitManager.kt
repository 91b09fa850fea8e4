package app.callkit

import android.content.Context
import app.callkit.bridge.CommonCallClick
import app.callkit.bridge.RCToCallFactoryImpl

/**
 * What the RongCloud CallKit build is given by the IM layer: the app context, the call-click
 * handler, the call factory, the logged-in user id and the action run when the call config is
 * pulled.
 */
object CallKitManager {
    var APP_CONTEXT: Context? = null

    private var click: CommonCallClick? = null
    private var factory: RCToCallFactoryImpl? = null
    private var userId: String? = null
    private var pullCallConfigAction: (() -> Unit)? = null

    fun setCallClick(callClick: CommonCallClick) {
        click = callClick
    }

    fun setRCToCallFactory(callFactory: RCToCallFactoryImpl) {
        factory = callFactory
    }

    fun setAppUserId(appUserId: String) {
        userId = appUserId
    }

    fun clearAppUserId() {
        userId = null
    }

    fun getAppUserId(): String? = userId

    fun setPullCallConfig(action: () -> Unit) {
        pullCallConfigAction = action
    }
}
