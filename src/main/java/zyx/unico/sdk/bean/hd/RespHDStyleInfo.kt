/*
 * Specializes BaseResponseBean with HDStyleInfo as its payload type.
 */
package zyx.unico.sdk.bean.hd

import zyx.unico.sdk.basic.BaseResponseBean

class RespHDStyleInfo : BaseResponseBean<HDStyleInfo>()
