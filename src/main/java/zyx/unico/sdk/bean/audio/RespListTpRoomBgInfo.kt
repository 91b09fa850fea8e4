/*
 * Response wrapper whose payload type is a list of TpRoomBgInfo entries.
 */
package zyx.unico.sdk.bean.audio

import zyx.unico.sdk.basic.BaseResponseBean

class RespListTpRoomBgInfo : BaseResponseBean<List<TpRoomBgInfo>>() {
}
