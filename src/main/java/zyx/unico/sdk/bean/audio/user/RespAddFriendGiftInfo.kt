/*
 * Gives a named response type whose BaseResponseBean payload is one AddFriendGiftInfo.
 */
package zyx.unico.sdk.bean.audio.user

import zyx.unico.sdk.basic.BaseResponseBean

class RespAddFriendGiftInfo : BaseResponseBean<AddFriendGiftInfo>()
