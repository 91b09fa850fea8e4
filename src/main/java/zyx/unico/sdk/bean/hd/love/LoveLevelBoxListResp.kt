/*
 * Response type whose payload, through BaseResponseBean, is the list of level boxes.
 */
package zyx.unico.sdk.bean.hd.love

import zyx.unico.sdk.basic.BaseResponseBean

class LoveLevelBoxListResp: BaseResponseBean<List<LoveLevelBoxBean>>()
