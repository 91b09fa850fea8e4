/*
 * Binds BaseResponseBean to the SuperFateBean payload, adding no members of its own.
 */
package zyx.unico.sdk.bean

import zyx.unico.sdk.basic.BaseResponseBean

class SuperFateBeanResp: BaseResponseBean<SuperFateBean>(){
}
