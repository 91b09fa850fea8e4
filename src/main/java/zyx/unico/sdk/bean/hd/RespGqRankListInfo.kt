/*
 * Specializes BaseResponseBean with GqRankListInfo as its payload type.
 */
package zyx.unico.sdk.bean.hd

import zyx.unico.sdk.basic.BaseResponseBean

class RespGqRankListInfo : BaseResponseBean<GqRankListInfo>()
