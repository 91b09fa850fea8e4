/*
 * Binds BaseResponseBean's type parameter to a WXPayEntry of payment fields.
 */
package zyx.unico.sdk.bean

import zyx.unico.sdk.basic.BaseResponseBean

class WxPayBean : BaseResponseBean<WXPayEntry>()
