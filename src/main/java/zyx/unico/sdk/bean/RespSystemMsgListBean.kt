/*
 * Binds BaseResponseBean to one SystemMsgListBean object, not a Kotlin List.
 */
package zyx.unico.sdk.bean

import zyx.unico.sdk.basic.BaseResponseBean

class RespSystemMsgListBean : BaseResponseBean<SystemMsgListBean>()
