/*
 * Specializes BaseResponseBean with GqDetailInfo as its payload type.
 */
package zyx.unico.sdk.bean.hd

import zyx.unico.sdk.basic.BaseResponseBean

class RespGqDetailInfo : BaseResponseBean<GqDetailInfo>()
