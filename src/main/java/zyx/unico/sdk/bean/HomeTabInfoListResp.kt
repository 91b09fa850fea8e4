/*
 * Types a BaseResponseBean whose payload is a list of HomeTabInfo entries.
 */
package zyx.unico.sdk.bean

import zyx.unico.sdk.basic.BaseResponseBean

class HomeTabInfoListResp: BaseResponseBean<List<HomeTabInfo>>()
