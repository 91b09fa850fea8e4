/*
 * Fixes BaseResponseBean's type argument to a single UnreadMessage object.
 */
package zyx.unico.sdk.bean

import zyx.unico.sdk.basic.BaseResponseBean

class RespUnreadMessage : BaseResponseBean<UnreadMessage>()
