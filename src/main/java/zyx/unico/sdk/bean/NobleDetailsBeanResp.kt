/*
 * A concrete subclass that binds BaseResponseBean's type argument to NobleDetailsBean.
 */
package zyx.unico.sdk.bean

import zyx.unico.sdk.basic.BaseResponseBean

class NobleDetailsBeanResp: BaseResponseBean<NobleDetailsBean>()
