/*
 * Response subclass that fixes the BaseResponseBean type parameter to InviteDialogRemindInfo.
 */
package zyx.unico.sdk.bean

import zyx.unico.sdk.basic.BaseResponseBean

class InviteDialogRemindInfoResp: BaseResponseBean<InviteDialogRemindInfo>()
