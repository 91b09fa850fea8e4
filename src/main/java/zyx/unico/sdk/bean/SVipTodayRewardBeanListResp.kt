/*
 * Subclasses BaseResponseBean with a list of SVipTodayRewardBean as its type argument.
 */
package zyx.unico.sdk.bean

import zyx.unico.sdk.basic.BaseResponseBean

class SVipTodayRewardBeanListResp : BaseResponseBean<List<SVipTodayRewardBean>>()
