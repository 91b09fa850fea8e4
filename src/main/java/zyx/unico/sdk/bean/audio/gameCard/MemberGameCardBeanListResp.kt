/*
 * Specializes BaseResponseBean with a list of MemberGameCardBean as its type argument.
 */
package zyx.unico.sdk.bean.audio.gameCard

import zyx.unico.sdk.basic.BaseResponseBean

class MemberGameCardBeanListResp : BaseResponseBean<List<MemberGameCardBean>>()
