/*
 * Response type whose payload, through BaseResponseBean, is a single LoveZpInfo.
 */
package zyx.unico.sdk.bean.hd.love

import zyx.unico.sdk.basic.BaseResponseBean

class LoveZpInfoResp: BaseResponseBean<LoveZpInfo>()
