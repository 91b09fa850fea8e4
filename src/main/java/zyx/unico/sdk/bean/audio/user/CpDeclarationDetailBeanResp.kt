/*
 * Subclasses BaseResponseBean with CpDeclarationDetailBean as its type argument and adds no
 * members.
 */
package zyx.unico.sdk.bean.audio.user

import zyx.unico.sdk.basic.BaseResponseBean

class CpDeclarationDetailBeanResp: BaseResponseBean<CpDeclarationDetailBean>()
