/*
 * Response type whose payload, through BaseResponseBean, is a list of OnlineUserBean entries.
 */
package zyx.unico.sdk.bean

import zyx.unico.sdk.basic.BaseResponseBean

class OnlineUserBeanResp :BaseResponseBean<List<OnlineUserBean>>()
