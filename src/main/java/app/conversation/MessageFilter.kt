package app.conversation

import io.rong.imlib.model.MessageContent

/**
 * 消息内容过滤器接口
 * 用于判断消息是否符合特定条件
 */
interface MessageFilter {
    /**
     * 判断消息是否匹配条件
     * @param messageContent 消息内容
     * @return 如果匹配返回true，否则返回false
     */
    fun matches(messageContent: MessageContent): Boolean
}
