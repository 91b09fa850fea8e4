/*
 * A concrete subclass that fixes NoblePrivilegeBean as BaseResponseBean's type argument.
 */
package zyx.unico.sdk.bean

import zyx.unico.sdk.basic.BaseResponseBean

class NoblePrivilegeBeanResp : BaseResponseBean<NoblePrivilegeBean>()
