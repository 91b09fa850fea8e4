/*
 * Fixes BaseResponseBean's type argument to List<UserLabelBean.LabelItemBean> as a named,
 * non-generic class.
 */
package zyx.unico.sdk.bean

import zyx.unico.sdk.basic.BaseResponseBean

class LabelItemBeanListResp : BaseResponseBean<List<UserLabelBean.LabelItemBean>>()
