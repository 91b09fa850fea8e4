/*
 * Specializes BaseResponseBean to carry a List of T1v1FemaleOnlineBoyInfo entries.
 */
package zyx.unico.sdk.bean

import zyx.unico.sdk.basic.BaseResponseBean

class RespListT1v1FemaleOnlineBoyInfo : BaseResponseBean<List<T1v1FemaleOnlineBoyInfo>>()
