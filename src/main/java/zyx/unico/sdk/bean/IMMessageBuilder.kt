/*
 * Mutates the IMReqInfo it is given in place: the constructor sets channel, the setters chain, and
 * build returns that same object.
 */
package zyx.unico.sdk.bean

class IMMessageBuilder(private val data: IMReqInfo, channel: String) {

    init {
        data.channel = channel
    }

    fun setExtras(extras: Map<String, String>): IMMessageBuilder {
        // Skipped when data is null.
        data.data?.extras = extras
        return this
    }

    fun setMethod(method: String): IMMessageBuilder {
        data.method = method
        return this
    }

    fun build(): IMReqInfo {
        return data
    }
}
