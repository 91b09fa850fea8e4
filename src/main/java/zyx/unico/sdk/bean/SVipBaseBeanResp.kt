/*
 * Subclasses BaseResponseBean with a single SVipBaseBean as its type argument.
 */
package zyx.unico.sdk.bean

import zyx.unico.sdk.basic.BaseResponseBean

class SVipBaseBeanResp : BaseResponseBean<SVipBaseBean>()
