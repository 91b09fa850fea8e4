/*
 * Types a base response whose payload is a UserLabelBean.
 */
package zyx.unico.sdk.bean

import zyx.unico.sdk.basic.BaseResponseBean

class UserLabelBeanResp : BaseResponseBean<UserLabelBean>()
