/*
 * Fixes BaseResponseBean's type argument to a list of InvitationDetailedBean records.
 */
package zyx.unico.sdk.bean.hd.invitation

import zyx.unico.sdk.basic.BaseResponseBean

class InvitationDetailedListResp :BaseResponseBean<List<InvitationDetailedBean>>()
