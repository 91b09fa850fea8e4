/*
 * Gives a named response type whose BaseResponseBean payload is a TpUserBean list.
 */
package zyx.unico.sdk.bean.audio.user

import zyx.unico.sdk.basic.BaseResponseBean

class TpUserBeanListResp : BaseResponseBean<List<TpUserBean>>()
