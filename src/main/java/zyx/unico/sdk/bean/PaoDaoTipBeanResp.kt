/*
 * Gives BaseResponseBean a payload type: a list of PaoDaoInfo bubble records.
 */
package zyx.unico.sdk.bean

import zyx.unico.sdk.basic.BaseResponseBean

class PaoDaoTipBeanResp: BaseResponseBean<List<PaoDaoInfo>>()
