package zyx.unico.sdk.bean.hd.jika

import zyx.unico.sdk.basic.BaseResponseBean

/**
 *
 * 积卡对话框信息返回
 */
class JiKaDialogInfoResp : BaseResponseBean<JiKaDialogInfo>()
