/*
 * Fixes BaseResponseBean's type parameter to a single VersionInfoBean.
 */
package zyx.unico.sdk.bean

import zyx.unico.sdk.basic.BaseResponseBean

class RespVersionInfoBean : BaseResponseBean<VersionInfoBean>()
