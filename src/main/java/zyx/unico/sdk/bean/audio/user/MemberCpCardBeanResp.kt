/*
 * Gives a named response type whose BaseResponseBean payload is one MemberCpCardBean.
 */
package zyx.unico.sdk.bean.audio.user

import zyx.unico.sdk.basic.BaseResponseBean

class MemberCpCardBeanResp:BaseResponseBean<MemberCpCardBean>()
