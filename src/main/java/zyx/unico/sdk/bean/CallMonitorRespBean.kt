/*
 * Response wrapper whose payload type is CallMonitorRespData; it adds no members.
 */
package zyx.unico.sdk.bean

import zyx.unico.sdk.basic.BaseResponseBean

class CallMonitorRespBean : BaseResponseBean<CallMonitorRespData>()
