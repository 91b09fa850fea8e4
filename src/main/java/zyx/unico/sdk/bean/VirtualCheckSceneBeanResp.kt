/*
 * Binds the shared response base type to VirtualCheckSceneBean as its payload.
 */
package zyx.unico.sdk.bean

import zyx.unico.sdk.basic.BaseResponseBean

class VirtualCheckSceneBeanResp : BaseResponseBean<VirtualCheckSceneBean>()
