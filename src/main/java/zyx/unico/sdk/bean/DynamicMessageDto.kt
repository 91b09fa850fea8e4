/*
 * Holds one message record about a post (content, cover, sender, gift details) and returns its
 * message type as the item type, so a multi-type list adapter picks each row's layout from type.
 */
package zyx.unico.sdk.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class DynamicMessageDto(
    var content: String? = null,//帖子内容
    var createTime: Long = 0L,//消息创建时间
    var dynamicId: Long = 0L,
    var id: Long = 0L,
    var imgUrl: String? = null,//帖子封面
    var memberId: Long = 0L,
    var nickName: String? = null,
    var operationId: Long = 0L,
    var profilePicture: String? = null,
    var type: Int = 0, //消息类型，同时作为列表条目类型
    var commentStatus:Int = 0,
    var giftName: String? =  null,
    var giftAmount:Int = 0,//礼物数量,
    var giftUrl:String? = null,// 礼物图片
) : MultiItemEntity{
    /**
     * A getter rather than a stored copy, so any later change to type also changes the row kind.
     */
    override val itemType: Int
        get() = type
}
