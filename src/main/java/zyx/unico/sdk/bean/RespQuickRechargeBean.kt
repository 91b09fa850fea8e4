/*
 * Fixes BaseResponseBean's type argument to a single QuickRechargeBean.
 */
package zyx.unico.sdk.bean

import zyx.unico.sdk.basic.BaseResponseBean

class RespQuickRechargeBean : BaseResponseBean<QuickRechargeBean>()
