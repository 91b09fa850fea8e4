/*
 * Specializes BaseResponseBean with GqImageInfo as its payload type.
 */
package zyx.unico.sdk.bean.hd

import zyx.unico.sdk.basic.BaseResponseBean

class RespGqImageInfo : BaseResponseBean<GqImageInfo>()
