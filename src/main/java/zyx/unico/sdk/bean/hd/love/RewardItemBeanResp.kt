/*
 * Response type whose payload, through BaseResponseBean, is one reward item of a level box.
 */
package zyx.unico.sdk.bean.hd.love

import zyx.unico.sdk.basic.BaseResponseBean

class RewardItemBeanResp: BaseResponseBean<LoveLevelBoxBean.RewardItemBean>()
