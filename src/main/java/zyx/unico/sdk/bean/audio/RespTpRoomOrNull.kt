/*
 * Response wrapper whose TpRoomInfo payload is nullable, so it may be absent.
 */
package zyx.unico.sdk.bean.audio

import zyx.unico.sdk.basic.BaseResponseBean

class RespTpRoomOrNull : BaseResponseBean<TpRoomInfo?>() {

}
