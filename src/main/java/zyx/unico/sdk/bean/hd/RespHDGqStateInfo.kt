/*
 * Specializes BaseResponseBean with HDGqStateInfo as its payload type.
 */
package zyx.unico.sdk.bean.hd

import zyx.unico.sdk.basic.BaseResponseBean

class RespHDGqStateInfo : BaseResponseBean<HDGqStateInfo>()
