/*
 * Produced for "app:1v1targetBadNetwork"; it carries only the base fields.
 */
package app.message2

import org.json.JSONObject

class NetworkBadMessage(
    data: JSONObject
) : BaseMessage(data)
