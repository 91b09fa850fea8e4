/*
 * Binds BaseResponseBean's type parameter to a list of VirtualSceneBean entries.
 */
package zyx.unico.sdk.bean

import zyx.unico.sdk.basic.BaseResponseBean

class VirtualSceneBeanListResp : BaseResponseBean<List<VirtualSceneBean>>()
