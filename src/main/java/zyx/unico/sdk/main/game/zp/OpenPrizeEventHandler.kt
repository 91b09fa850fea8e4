/*
 * Event-bus listener that reloads prize results on a commonRoom:openPrize event and ignores other
 * types.
 */
package zyx.unico.sdk.main.game.zp

import app.game.prize.GamePrizeRepository

object OpenPrizeEventHandler: (String, String) -> Unit {
        override fun invoke(type: String, data: String) {
            when(type) {
                "commonRoom:openPrize" -> GamePrizeRepository.loadPrizeResult()
            }
        }
    }
