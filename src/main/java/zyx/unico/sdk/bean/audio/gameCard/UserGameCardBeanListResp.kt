/*
 * Specializes BaseResponseBean with a list of UserGameCardBean as its type argument.
 */
package zyx.unico.sdk.bean.audio.gameCard

import zyx.unico.sdk.basic.BaseResponseBean

class UserGameCardBeanListResp : BaseResponseBean<List<UserGameCardBean>>()
