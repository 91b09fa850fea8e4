/*
 * Serves one eagerly created settings object. Its client type is fixed, and its chat room id is
 * read from AppConfig on every call, so it may be null.
 */
package app.settings

import app.media.AppConfig

/**
 * Client settings read by the IM layer. Client type 1 is the build that bundles RongCloud CallKit;
 * this build has no CallKit, so it is type 0. The chat room joined once IM is connected is the game
 * chat room of the server config.
 */
class AppSettings private constructor() {

    companion object {
        private val INSTANCE = AppSettings()
        fun getInstance(): AppSettings = INSTANCE
    }

    fun getClientType(): Int = 0

    fun getChatRoomId(): String? = AppConfig.instance.gameChatRoomId
}
