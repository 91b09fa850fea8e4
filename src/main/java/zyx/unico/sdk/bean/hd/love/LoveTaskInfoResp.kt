/*
 * Response type whose payload, through BaseResponseBean, is a single LoveTaskInfo.
 */
package zyx.unico.sdk.bean.hd.love

import zyx.unico.sdk.basic.BaseResponseBean

class LoveTaskInfoResp: BaseResponseBean<LoveTaskInfo>()
