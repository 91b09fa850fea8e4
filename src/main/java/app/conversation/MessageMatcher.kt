package app.conversation

import io.rong.imlib.model.MessageContent

/**
 * 消息内容匹配器接口
 * 用于判断消息内容是否匹配特定条件
 */
interface MessageMatcher {
    /**
     * 判断消息是否匹配条件
     * @param id ID
     * @param message 消息对象
     * @return 如果匹配返回true，否则返回false
     */
    fun matches(id: String, message: MessageContent?): Boolean
}
