/*
 * Fixes BaseResponseBean's type argument to a single InvitationInfoBean value.
 */
package zyx.unico.sdk.bean.hd.invitation

import zyx.unico.sdk.basic.BaseResponseBean

class InvitationInfoBeanResp:BaseResponseBean<InvitationInfoBean>()
