/*
 * Response class that fixes BaseResponseBean's payload type to LoveZpInfo.AngleDataBean.
 */
package zyx.unico.sdk.bean.hd.love

import zyx.unico.sdk.basic.BaseResponseBean

class AngleDataBeanResp : BaseResponseBean<LoveZpInfo.AngleDataBean>()
