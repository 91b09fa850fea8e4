/*
 * Returns the given channel as it is; context is not used.
 */
package core.channel

import android.content.Context

/**
 * 合并渠道：本构建没有渠道合并表，路由渠道即合并后的渠道。
 */
object ChannelResolver {

    fun resolve(context: Context, channel: String): String? = channel
}
