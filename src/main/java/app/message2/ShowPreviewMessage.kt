/*
 * Produced for the "action_t1v1_sh_opened" peer action; it carries only the base fields.
 */
package app.message2

import org.json.JSONObject

class ShowPreviewMessage(
    data: JSONObject
) : BaseMessage(data)
