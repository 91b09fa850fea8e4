/*
 * Response type whose payload, through BaseResponseBean, is a list of OpenHistoryBean levels.
 */
package zyx.unico.sdk.bean

import zyx.unico.sdk.basic.BaseResponseBean

class OpenHistoryBeanResp :BaseResponseBean<List<OpenHistoryBean>>(){

}
