/*
 * A live message that adds nothing to LiveMessage's own behavior.
 */
package app.live.message

import org.json.JSONObject
import zyx.unico.sdk.main.live.message.LiveMessage

class PlainLiveMessage(data: JSONObject) : LiveMessage(data)
