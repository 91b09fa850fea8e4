/*
 * Specializes BaseResponseBean with a single UserGameLevelBean as its type argument.
 */
package zyx.unico.sdk.bean.audio.gameCard

import zyx.unico.sdk.basic.BaseResponseBean

class UserGameLevelBeanResp : BaseResponseBean<UserGameLevelBean>()
